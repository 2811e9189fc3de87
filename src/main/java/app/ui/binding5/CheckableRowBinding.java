/*
 * Holds typed references to the views of the checkable row layout so callers can reach them
 * without repeated lookups. inflate expands ResourceIds.checkableRowLayout and hands the root to
 * bind. bind finds each required child by id and either returns a populated binding or throws,
 * naming the first id it could not find. The date and icon fields point at the same views as
 * caption and imageView, not at separate views.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class CheckableRowBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final View divider;
    public final TextView title;
    public final TextView subtitle;
    public final TextView caption;

    // AppSelectAdapter names the date text and app icon date, icon.
    public final TextView date;

    public final ImageView icon;

    /**
     * The seven views found by bind arrive in lookup order. date and icon are filled from the same
     * arguments as caption and imageView, so setting text through date changes what caption shows.
     */
    public CheckableRowBinding(RelativeLayout root, CheckBox checkBox, ImageView imageView, View view, TextView textView, TextView textView2, TextView textView3) {
        this.root = root;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.divider = view;
        this.title = textView;
        this.subtitle = textView2;
        this.caption = textView3;
        this.date = textView3;
        this.icon = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static CheckableRowBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // the view is added by hand only when requested. A true flag with a null parent fails in
        // addView.
        View root = inflater.inflate(ResourceIds.checkableRowLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckableRowBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before calling findViewById, so any null result falls through
        // to the break with id still holding that view's id. For example, a row with no divider
        // leaves id equal to ResourceIds3.dividerId, and the exception names that resource. Later
        // views are not searched, so only the first missing one is reported.
        missingId:
        {
            id = ResourceIds3.resId2131230877;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox != null) {
                id = ResourceIds3.boxImageId;
                ImageView imageView = rootView.findViewById(id);
                if (imageView != null) {
                    id = ResourceIds3.dividerId;
                    View divider = rootView.findViewById(id);
                    if (divider != null) {
                        id = ResourceIds3.rowTitleId;
                        TextView title = rootView.findViewById(id);
                        if (title != null) {
                            id = ResourceIds3.rowSubtitleId;
                            TextView subtitle = rootView.findViewById(id);
                            if (subtitle != null) {
                                id = ResourceIds3.rowCaptionId;
                                TextView caption = rootView.findViewById(id);
                                if (caption != null) {
                                    // The cast requires the layout's top view to be a
                                    // RelativeLayout; any other root type throws
                                    // ClassCastException here instead of the NullPointerException
                                    // below.
                                    return new CheckableRowBinding((RelativeLayout) rootView, checkBox, imageView, divider, title, subtitle, caption);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(missingId));
    }
}
