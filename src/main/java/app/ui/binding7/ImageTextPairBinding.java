/*
 * Binds the ConstraintLayout from LayoutIds.imageTextPairLayout, requiring an image view and a
 * text view but keeping only the root and the text view. bind checks the image first, then the
 * text. If either is absent, it throws a NullPointerException whose message ends with that view's
 * resource name.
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

public final class ImageTextPairBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView text;

    public ImageTextPairBinding(ConstraintLayout rootView, ImageView image, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(LayoutIds.imageTextPairLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextPairBinding bind(View rootView) {
        int id = ViewIds.pairImage;
        ImageView image = (ImageView) rootView.findViewById(id);
        if (image != null) {
            // Reaching here means the image was found, so if the text is missing, id names
            // ViewIds.pairText for the message.
            id = ViewIds.pairText;
            TextView text = (TextView) rootView.findViewById(id);
            if (text != null) {
                return new ImageTextPairBinding((ConstraintLayout) rootView, image, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                        .concat(missingId));
    }
}
