/*
 * Binds the gallery layout: a content container, five image views and a Lottie animation view.
 * inflate expands ResourceIds.RES_ID_2131427431 and delegates to bind. bind searches for the seven
 * children in field order and builds the binding only when every one is found. A missing child
 * makes bind throw a NullPointerException whose message ends with that child's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class GalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final LottieAnimationView lottie;

    /**
     * Every argument is kept in its own field, so image1 through image5 follow the order in which
     * bind found them.
     */
    public GalleryBinding(ConstraintLayout root, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LottieAnimationView lottieAnimationView) {
        this.root = root;
        this.contentLayout = constraintLayout;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
        this.image5 = imageView5;
        this.lottie = lottieAnimationView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent and no attachment, so the caller adds getRoot() to a container itself.
     */
    public static GalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root, which bind needs;
        // addView runs only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(ResourceIds.RES_ID_2131427431, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is updated before each search so a null result leaves it pointing at the missing
            // view. For example, a layout lacking the third image breaks out with id equal to
            // ResourceIds3.imageThreeId, and neither the fourth and fifth images nor the animation
            // is searched.
            id = ResourceIds3.galleryContentId;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout != null) {
                id = ResourceIds3.imageOneId;
                ImageView image1 = rootView.findViewById(id);
                if (image1 != null) {
                    id = ResourceIds3.resId2131231101;
                    ImageView image2 = rootView.findViewById(id);
                    if (image2 != null) {
                        id = ResourceIds3.imageThreeId;
                        ImageView image3 = rootView.findViewById(id);
                        if (image3 != null) {
                            id = ResourceIds3.imageFourId;
                            ImageView image4 = rootView.findViewById(id);
                            if (image4 != null) {
                                id = ResourceIds3.imageFiveId;
                                ImageView image5 = rootView.findViewById(id);
                                if (image5 != null) {
                                    id = ResourceIds3.resId2131231166;
                                    LottieAnimationView lottie = rootView.findViewById(id);
                                    if (lottie != null) {
                                        // The cast requires the layout's top view to be a
                                        // ConstraintLayout; any other root throws
                                        // ClassCastException.
                                        return new GalleryBinding((ConstraintLayout) rootView, contentLayout, image1, image2, image3, image4, image5, lottie);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry,
        // which would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
