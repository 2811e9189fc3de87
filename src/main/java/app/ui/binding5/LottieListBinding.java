/*
 * Holds typed references to the views of the Lottie list layout so callers can use them without
 * repeated lookups. inflate builds the layout from ResourceIds.LAYOUT_LOTTIE_LIST and passes its
 * root to bind. bind finds nine child views by id and throws a NullPointerException naming the
 * first one it cannot find. The constructor stores each view under its layout name and again under
 * a second name, so both fields of a pair point at the same view object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ViewIds;
import app.crash.util.StringDecoder;

public final class LottieListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView badge;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final LottieAnimationView lottieAnimation;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView timeText;

   @NonNull
   public final TextView status;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView title;

   // PageListActivity's names for the views above.
   public final LottieAnimationView lottieView;

   public final ImageView closeButton;

   public final LinearLayout loadingContainer;

   public final ImageView cleanSummary;

   public final TextView sizeText;

   public final TextView tipView;

   public final TextView emptyText;

   /**
    * Assigns the ten views, then points seven alias fields at the same objects. For example,
    * sizeText and title both hold the TextView found under ViewIds.title, so text set through one
    * shows through the other.
    */
   public LottieListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
       @NonNull ImageView icon, @NonNull LinearLayout container,
       @NonNull LottieAnimationView lottieAnimation, @NonNull RecyclerView recyclerView,
       @NonNull TextView timeText, @NonNull TextView status, @NonNull TextView subtitle,
       @NonNull TextView title) {
     this.rootView = rootView;
     this.badge = badge;
     this.icon = icon;
     this.container = container;
     this.lottieAnimation = lottieAnimation;
     this.recyclerView = recyclerView;
     this.timeText = timeText;
     this.status = status;
     this.subtitle = subtitle;
     this.title = title;
     this.lottieView = lottieAnimation;
     this.closeButton = icon;
     this.loadingContainer = container;
     this.cleanSummary = badge;
     this.sizeText = title;
     this.tipView = subtitle;
     this.emptyText = status;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static LottieListBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static LottieListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent lets the inflated root get layout parameters from that parent, while false
     // keeps inflate from attaching it; attaching is a separate step below.
     View root = inflater.inflate(ResourceIds.LAYOUT_LOTTIE_LIST, parent, false);
     // A true attachToParent needs a non-null parent, because addView is called on it directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static LottieListBinding bind(@NonNull View rootView) {
     // id always holds the id looked up most recently, so when a lookup returns null and the block
     // is left early, it identifies exactly the view that was missing.
     int id;
     // Lookups run in a fixed order and stop at the first missing view. If badge is present but
     // icon is not, id equals ViewIds.icon when the block is left, and the later views are never
     // searched.
     missingId: {
       id = ViewIds.badge;
       // findViewById searches rootView and its descendants. A view that has this id but another
       // type fails the assignment with a ClassCastException.
       ImageView badge = rootView.findViewById(id);
       if (badge == null) {
         break missingId;
       }

       id = ViewIds.icon;
       ImageView icon = rootView.findViewById(id);
       if (icon == null) {
         break missingId;
       }

       id = ViewIds.container;
       LinearLayout container = rootView.findViewById(id);
       if (container == null) {
         break missingId;
       }

       id = ViewIds.lottie_animation;
       LottieAnimationView lottieAnimation = rootView.findViewById(id);
       if (lottieAnimation == null) {
         break missingId;
       }

       id = ViewIds.recycler_view;
       RecyclerView recyclerView = rootView.findViewById(id);
       if (recyclerView == null) {
         break missingId;
       }

       id = ViewIds.time_text;
       TextView timeText = rootView.findViewById(id);
       if (timeText == null) {
         break missingId;
       }

       id = ViewIds.status;
       TextView status = rootView.findViewById(id);
       if (status == null) {
         break missingId;
       }

       id = ViewIds.subtitle;
       TextView subtitle = rootView.findViewById(id);
       if (subtitle == null) {
         break missingId;
       }

       id = ViewIds.title;
       TextView title = rootView.findViewById(id);
       if (title == null) {
         break missingId;
       }

       // The cast needs the layout's root to be a ConstraintLayout; any other root type throws a
       // ClassCastException, even after all nine views were found.
       return new LottieListBinding((ConstraintLayout) rootView, badge, icon, container,
           lottieAnimation, recyclerView, timeText, status, subtitle, title);
     }
     // Reached only through a break. getResourceName turns the numeric id into its full
     // package:type/entry name, which ends the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException(StringDecoder.decode("")
         .concat(missingId));
   }
 }
