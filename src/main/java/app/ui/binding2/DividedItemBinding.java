/*
 * Holds references to a small item layout made of a ConstraintLayout root with a title and two
 * dividers. inflate creates the view from LayoutIds.layoutDividedItem, optionally adds it to the
 * parent, and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing id, or casts the root and builds the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.main.page.ViewIds;
import app.ui.main.page.LayoutIds;
import app.crash.util.StringDecoder;

public final class DividedItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final View dividerTop;
    public final View dividerBottom;

    public DividedItemBinding(ConstraintLayout constraintLayout, TextView titleText, View dividerTop, View dividerBottom) {
        this.rootView = constraintLayout;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only this three-argument form exists here; viewGroup must be non-null when z is true,
     * because addView is then called on it before bind runs.
     */
    public static DividedItemBinding inflate(LayoutInflater layoutInflater,
                                             ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layoutDividedItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DividedItemBinding bind(View view) {
        // The title field is filled from ViewIds.sectionTitle, not from an id named titleText.
        int i = ViewIds.sectionTitle;
        TextView titleText = view.findViewById(i);
        if (titleText != null) {
            i = ViewIds.dividerTop;
            View dividerTop = view.findViewById(i);
            if (dividerTop != null) {
                i = ViewIds.dividerBottom;
                View dividerBottom = view.findViewById(i);
                if (dividerBottom != null) {
                    return new DividedItemBinding((ConstraintLayout) view, titleText, dividerTop, dividerBottom);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(i)));
    }
}
