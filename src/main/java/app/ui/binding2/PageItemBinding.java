/*
 * Wraps one inflated list-row layout and exposes its divider and three text views as fields.
 * `bind` resolves each child by id and fails with the resource name of the first id it cannot
 * find. `inflate` creates the row view and then hands it to `bind`.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.main.ui.page.Ids;
import app.main.ui.page.Layouts;
import app.crash.util.StringDecoder;

public final class PageItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final TextView rankText;
    public final TextView rangeText;
    public final TextView valueText;
    public final View divider;

    public PageItemBinding(LinearLayout root, View divider, TextView rankText, TextView rangeText, TextView valueText) {
        this.root = root;
        this.rankText = rankText;
        this.rangeText = rangeText;
        this.valueText = valueText;
        this.divider = divider;
    }

    /**
     * Looks up the divider and the three text views in that order and stops at the first one that
     * is null, leaving `id` pointing at it. The casts assume those ids name TextViews and that the
     * row root is a LinearLayout.
     */
    public static PageItemBinding bind(View itemView) {
        // Holds the id of the view currently being looked up, reported if it is missing.
        int id = Ids.dividerId;
        View dividerView = itemView.findViewById(id);
        if (dividerView != null) {
            id = Ids.titleId;
            TextView rankText = (TextView) itemView.findViewById(id);
            if (rankText != null) {
                id = Ids.subtitleId;
                TextView rangeText = (TextView) itemView.findViewById(id);
                if (rangeText != null) {
                    id = Ids.valueId;
                    TextView valueText = (TextView) itemView.findViewById(id);
                    if (valueText != null) {
                        return new PageItemBinding((LinearLayout) itemView, dividerView, rankText, rangeText, valueText);
                    }
                }
            }
        }
        // Reached only when some lookup came back null, so the exception message ends with the
        // resource name of that missing id.
        String missingId = StringDecoder.decode("").concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public static PageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned view is the row itself. Inflating with attach
        // set would return the parent instead, and `bind` would search the wrong view. Attaching,
        // when requested, is done by hand afterwards.
        View root = inflater.inflate(Layouts.layoutItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
