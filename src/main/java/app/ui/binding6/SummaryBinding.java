/*
 * Binds the summary card layout, whose root is a ConstraintLayout, to typed fields, either from an
 * existing view or by inflating AppConfig.summaryLayout. bind walks nineteen ids in a fixed order,
 * each lookup nested inside the previous null check, and throws as soon as one returns null. Only
 * after every lookup succeeds is the root cast and the constructor called. The constructor keeps
 * eleven of the twenty views it receives as public fields.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.common.stats.AppConfig;
import app.stats.ResourceIds;
import app.crash.util.StringDecoder;

public final class SummaryBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    public final ConstraintLayout root;
    public final LinearLayout infoLayout;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView rateText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView timeText;

    /**
     * Takes the views in the order bind finds them. frameLayout, headerLayout, bodyLayout,
     * statusLayout, deltaText, footerText, noteText, hintText and extraText only have to exist and
     * are not kept as fields.
     */
    public SummaryBinding(
            ConstraintLayout rootView,
            FrameLayout frameLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout,
            LinearLayout infoLayout,
            ImageView iconView,
            LinearLayout statusLayout,
            ProgressBar progressBar,
            TextView titleText,
            TextView subtitleText,
            TextView detailText,
            TextView deltaText,
            TextView rateText,
            TextView footerText,
            TextView amountText,
            TextView noteText,
            TextView statusText,
            TextView hintText,
            TextView timeText,
            TextView extraText
    ) {
        // Apart from root, the ten other fields are the kept children, each assigned from the
        // parameter of the same name.
        this.root = rootView;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.rateText = rateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * The argument must be the inflated root: findViewById searches it and its descendants, and
     * the final cast needs it to be a ConstraintLayout. Each id is written to id before its
     * lookup, so when a lookup fails id still holds that view's id.
     */
    public static SummaryBinding bind(View view) {
        // frameLayout is checked first; if it is missing, none of the later eighteen lookups run.
        int id = ResourceIds.frameLayout;
        FrameLayout frameLayout = view.findViewById(id);
        if(frameLayout != null){
            id = ResourceIds.headerLayout;
            ConstraintLayout headerLayout = view.findViewById(id);
            if(headerLayout != null){
                id = ResourceIds.bodyLayout;
                ConstraintLayout bodyLayout = view.findViewById(id);
                if(bodyLayout != null){
                    id = ResourceIds.infoLayout;
                    LinearLayout infoLayout = view.findViewById(id);
                    if(infoLayout != null){
                        id = ResourceIds.iconView;
                        ImageView iconView = view.findViewById(id);
                        if(iconView != null){
                            // statusLayout is only checked and never stored, but its absence still
                            // stops binding just as a stored view's would.
                            id = ResourceIds.statusLayout;
                            LinearLayout statusLayout = view.findViewById(id);
                            if(statusLayout != null){
                                id = ResourceIds.progressBar;
                                // progressBar is checked after statusLayout and before every text
                                // view, so a missing progress bar is reported ahead of any missing
                                // text.
                                ProgressBar progressBar = view.findViewById(id);
                                if(progressBar != null){
                                    id = ResourceIds.titleText;
                                    TextView titleText = view.findViewById(id);
                                    if(titleText != null){
                                        id = ResourceIds.subtitleText;
                                        TextView subtitleText = view.findViewById(id);
                                        if(subtitleText != null){
                                            id = ResourceIds.detailText;
                                            TextView detailText = view.findViewById(id);
                                            if(detailText != null){
                                                // deltaText comes between detailText and rateText in
                                                // the chain, so a layout missing both deltaText and
                                                // rateText reports deltaText.
                                                id = ResourceIds.deltaText;
                                                TextView deltaText = view.findViewById(id);
                                                if(deltaText != null){
                                                    id = ResourceIds.rateText;
                                                    TextView rateText = view.findViewById(id);
                                                    if(rateText != null){
                                                        id = ResourceIds.footerText;
                                                        TextView footerText = view.findViewById(id);
                                                        if(footerText != null){
                                                            id = ResourceIds.amountText;
                                                            TextView amountText = view.findViewById(id);
                                                            if(amountText != null){
                                                                id = ResourceIds.noteText;
                                                                TextView noteText = view.findViewById(id);
                                                                if(noteText != null){
                                                                    id = ResourceIds.statusText;
                                                                    TextView statusText = view.findViewById(id);
                                                                    if(statusText != null){
                                                                        id = ResourceIds.hintText;
                                                                        TextView hintText = view.findViewById(id);
                                                                        if(hintText != null){
                                                                            id = ResourceIds.timeText;
                                                                            TextView timeText = view.findViewById(id);
                                                                            if(timeText != null){
                                                                                // extraText is the last required view; once it is
                                                                                // found, every id in the chain has matched.
                                                                                id = ResourceIds.extraText;
                                                                                TextView extraText = view.findViewById(id);
                                                                                if(extraText != null){
                                                                                    // The cast to ConstraintLayout happens only here,
                                                                                    // after all nineteen lookups. A root of another type
                                                                                    // with every child present fails with
                                                                                    // ClassCastException instead of the missing-view
                                                                                    // exception.
                                                                                    return new SummaryBinding(
                                                                                            (ConstraintLayout) view,
                                                                                            frameLayout,
                                                                                            headerLayout,
                                                                                            bodyLayout,
                                                                                            infoLayout,
                                                                                            iconView,
                                                                                            statusLayout,
                                                                                            progressBar,
                                                                                            titleText,
                                                                                            subtitleText,
                                                                                            detailText,
                                                                                            deltaText,
                                                                                            rateText,
                                                                                            footerText,
                                                                                            amountText,
                                                                                            noteText,
                                                                                            statusText,
                                                                                            hintText,
                                                                                            timeText,
                                                                                            extraText
                                                                                    );
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message is a decoded prefix followed by
        // the resource name of the first missing view, taken from id.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(id)));

    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
     * hierarchy.
     */
    public static SummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // false is always passed to the inflater so the returned view is this layout's root, which
        // is what bind must receive. Attaching is done by hand afterwards.
        View root = inflater.inflate(AppConfig.summaryLayout, parent, false);
        // parent must be non-null on this path, or addView throws NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns ConstraintLayout rather than View, narrowing the ViewBinding return type for
     * callers.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
