/*
 * Binds the shimmer placeholder layout: inflate builds ResourceIds.LAYOUT_SHIMMER_LIST and bind
 * checks that five views exist under it. Only the root and the title TextView are kept as fields,
 * so callers reach the other views through the root. A missing view makes bind throw a
 * NullPointerException whose message ends with that view's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ViewIds;
import app.crash.util.StringDecoder;

public final class ShimmerListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView shimmerTitle;

   /**
    * The three inner layouts and the image arrive as arguments, but only rootView and shimmerTitle
    * are assigned to fields.
    */
   public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
       @NonNull ConstraintLayout shimmerTop, @NonNull ConstraintLayout shimmerBottom,
       @NonNull ImageView shimmerImage, @NonNull TextView shimmerTitle) {
     this.rootView = rootView;
     this.shimmerTitle = shimmerTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(ResourceIds.LAYOUT_SHIMMER_LIST, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ShimmerListBinding bind(@NonNull View rootView) {
     int id;
     // All five lookups must succeed, even though only the title is stored. If shimmer_top is
     // absent, id stops at ViewIds.shimmer_top, and shimmer_bottom, shimmer_image and
     // shimmer_title are never searched.
     missingId: {
       id = ViewIds.shimmer_container;
       ConstraintLayout container = rootView.findViewById(id);
       if (container == null) {
         break missingId;
       }

       id = ViewIds.shimmer_top;
       ConstraintLayout shimmerTop = rootView.findViewById(id);
       if (shimmerTop == null) {
         break missingId;
       }

       id = ViewIds.shimmer_bottom;
       ConstraintLayout shimmerBottom = rootView.findViewById(id);
       if (shimmerBottom == null) {
         break missingId;
       }

       id = ViewIds.shimmer_image;
       ImageView shimmerImage = rootView.findViewById(id);
       if (shimmerImage == null) {
         break missingId;
       }

       id = ViewIds.shimmer_title;
       TextView shimmerTitle = rootView.findViewById(id);
       if (shimmerTitle == null) {
         break missingId;
       }

       // The layout root must be a ConstraintLayout for this cast; any other root type fails with
       // a ClassCastException.
       return new ShimmerListBinding((ConstraintLayout) rootView, container, shimmerTop,
           shimmerBottom, shimmerImage, shimmerTitle);
     }
     // Reached only after a break. getResourceName turns the failing id into its full resource
     // name for the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException(StringDecoder.decode("")
         .concat(missingId));
   }
 }
