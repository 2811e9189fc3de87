/*
 * Binds a two-image layout whose root is a RelativeLayout. inflate builds
 * ResourceIds.LAYOUT_RELATIVE_IMAGES and passes it to bind, which needs both first_image and
 * second_image to be present. imageView and moreView are second names for firstImage and
 * secondImage.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ViewIds;
import app.crash.util.StringDecoder;

public final class RelativeImagesBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   // The thumbnail tile (app.shelf.adapter.ThumbnailRowAdapter) names the picture and its "more" overlay imageView, moreView.
   public final ImageView imageView;

   public final ImageView moreView;

   /**
    * imageView receives the same object as firstImage, and moreView the same as secondImage, so
    * changing either name of a pair changes one view.
    */
   public RelativeImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
       @NonNull ImageView secondImage) {
     this.rootView = rootView;
     this.firstImage = firstImage;
     this.secondImage = secondImage;
     this.imageView = firstImage;
     this.moreView = secondImage;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static RelativeImagesBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating against parent gives the root layout parameters from it without attaching. A true
     // attachToParent then requires a non-null parent for addView.
     View root = inflater.inflate(ResourceIds.LAYOUT_RELATIVE_IMAGES, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RelativeImagesBinding bind(@NonNull View rootView) {
     int id;
     // first_image is checked before second_image; when a lookup fails, id still holds that view's
     // id, so the exception names it.
     missingId: {
       id = ViewIds.first_image;
       ImageView firstImage = rootView.findViewById(id);
       if (firstImage == null) {
         break missingId;
       }

       id = ViewIds.second_image;
       ImageView secondImage = rootView.findViewById(id);
       if (secondImage == null) {
         break missingId;
       }

       // The root view must be a RelativeLayout, or this cast throws a ClassCastException.
       return new RelativeImagesBinding((RelativeLayout) rootView, firstImage, secondImage);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==")
         .concat(missingId));
   }
 }
