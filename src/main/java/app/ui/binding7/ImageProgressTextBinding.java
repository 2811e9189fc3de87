/*
 * Wraps the ConstraintLayout inflated from LayoutIds.imageProgressTextLayout, exposing its image,
 * progress bar and three text views as fields. inflate builds the tree and passes its root to
 * bind. bind looks the five children up in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException whose message ends with the resource
 * name of the first missing view.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ui.startup3.LayoutIds;
import app.ui.ui.startup3.ViewIds;
import app.crash.util.StringDecoder;

public final class ImageProgressTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView image;

    public final ProgressBar progress;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detailView;

    public ImageProgressTextBinding(ConstraintLayout rootView, ImageView image, ProgressBar progress, TextView title, TextView subtitle, TextView detailView) {
        this.rootView = rootView;
        this.image = image;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.detailView = detailView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageProgressTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can derive layout params
        // from it. Adding the view happens by hand below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.imageProgressTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageProgressTextBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found; for example, a missing progress bar leaves id at ViewIds.progressBar.
        int id = ViewIds.imageView;
        ImageView image = (ImageView) rootView.findViewById(id);
        if (image != null) {
            id = ViewIds.progressBar;
            ProgressBar progress = (ProgressBar) rootView.findViewById(id);
            if (progress != null) {
                id = ViewIds.titleText;
                TextView title = (TextView) rootView.findViewById(id);
                if (title != null) {
                    id = ViewIds.subtitleText;
                    TextView subtitle = (TextView) rootView.findViewById(id);
                    if (subtitle != null) {
                        id = ViewIds.detailText;
                        TextView detailView = (TextView) rootView.findViewById(id);
                        if (detailView != null) {
                            return new ImageProgressTextBinding((ConstraintLayout) rootView, image, progress, title, subtitle, detailView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
