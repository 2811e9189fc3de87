/*
 * Binds the ConstraintLayout from LayoutIds.progressTextLayout, which holds a container layout, a
 * progress bar and six text views. inflate builds the tree and passes its root to bind, which
 * looks the eight children up in order and builds the binding only when all of them exist. The
 * container is required by bind but not kept by the constructor, so the binding exposes the root,
 * the bar and the six text views. A missing child causes a NullPointerException whose message ends
 * with that child's resource name.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ui.startup3.LayoutIds;
import app.ui.ui.startup3.ViewIds;
import app.crash.util.StringDecoder;

public final class ProgressTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    public final TextView captionText;

    public final TextView footer;

    public final TextView extra;

    public ProgressTextBinding(ConstraintLayout rootView, ConstraintLayout topDecorLayout, ProgressBar progressBar, TextView title, TextView subtitle, TextView detail, TextView captionText, TextView footer, TextView extra) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.captionText = captionText;
        this.footer = footer;
        this.extra = extra;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the view is added to it
        // here rather than by the inflater.
        View root = inflater.inflate(LayoutIds.progressTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressTextBinding bind(View rootView) {
        // The eight lookups are nested, so each runs only after the one before it succeeded. id
        // follows the current lookup, so a missing footer, for instance, leaves id at
        // ViewIds.footer after six successful finds.
        int id = ViewIds.container;
        ConstraintLayout topDecorLayout = (ConstraintLayout) rootView.findViewById(id);
        if (topDecorLayout != null) {
            id = ViewIds.loadingBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar != null) {
                id = ViewIds.title;
                TextView title = (TextView) rootView.findViewById(id);
                if (title != null) {
                    id = ViewIds.subtitle;
                    TextView subtitle = (TextView) rootView.findViewById(id);
                    if (subtitle != null) {
                        id = ViewIds.detail;
                        TextView detail = (TextView) rootView.findViewById(id);
                        if (detail != null) {
                            id = ViewIds.caption;
                            TextView captionText = (TextView) rootView.findViewById(id);
                            if (captionText != null) {
                                id = ViewIds.footer;
                                TextView footer = (TextView) rootView.findViewById(id);
                                if (footer != null) {
                                    id = ViewIds.extra;
                                    TextView extra = (TextView) rootView.findViewById(id);
                                    if (extra != null) {
                                        // The root must itself be a ConstraintLayout; otherwise
                                        // this cast throws ClassCastException.
                                        return new ProgressTextBinding((ConstraintLayout) rootView, topDecorLayout, progressBar, title, subtitle, detail, captionText, footer, extra);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // identifies the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                        .concat(missingId));
    }
}
