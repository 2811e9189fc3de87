/*
 * Binds the ConstraintLayout from LayoutIds.imageTextLayout, checking seven child views but
 * keeping only the image and the caption text as fields. inflate builds the tree and calls bind,
 * which looks the children up in a fixed order and returns a binding only when every one of them
 * exists. The first missing view stops the lookups and causes a NullPointerException naming that
 * view's resource.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ui.startup3.LayoutIds;
import app.ui.ui.startup3.ViewIds;
import app.crash.util.StringDecoder;

public final class ImageTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView image;

    public final TextView text;

    /**
     * Only rootView, image and captionText are stored, the last one under the field name text.
     */
    public ImageTextBinding(ConstraintLayout rootView, ConstraintLayout leftLayout, ConstraintLayout rightLayout, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView image, ImageView decorLeftImage, TextView captionText) {
        this.rootView = rootView;
        this.image = image;
        this.text = captionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // When attachToParent is true, parent must not be null because addView is called on it.
        View root = inflater.inflate(LayoutIds.imageTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextBinding bind(View rootView) {
        // Each lookup runs only after the previous one succeeded, and id tracks the current one.
        // If the icon is absent, the first five lookups succeed and id is ViewIds.icon when the
        // message is built.
        int id = ViewIds.frame;
        ConstraintLayout leftLayout = (ConstraintLayout) rootView.findViewById(id);
        if (leftLayout != null) {
            id = ViewIds.rightPanel;
            ConstraintLayout rightLayout = (ConstraintLayout) rootView.findViewById(id);
            if (rightLayout != null) {
                id = ViewIds.column;
                ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
                if (topLayout != null) {
                    id = ViewIds.bottomPanel;
                    ConstraintLayout bottomLayout = (ConstraintLayout) rootView.findViewById(id);
                    if (bottomLayout != null) {
                        id = ViewIds.image;
                        ImageView image = (ImageView) rootView.findViewById(id);
                        if (image != null) {
                            id = ViewIds.icon;
                            ImageView decorLeftImage = (ImageView) rootView.findViewById(id);
                            if (decorLeftImage != null) {
                                id = ViewIds.text;
                                TextView captionText = (TextView) rootView.findViewById(id);
                                if (captionText != null) {
                                    // The cast requires the root itself to be a ConstraintLayout;
                                    // otherwise a ClassCastException is thrown.
                                    return new ImageTextBinding((ConstraintLayout) rootView, leftLayout, rightLayout, topLayout, bottomLayout, image, decorLeftImage, captionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                        .concat(missingId));
    }
}
