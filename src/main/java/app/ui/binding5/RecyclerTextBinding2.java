/*
 * Binds the recycler text layout: inflate builds ResourceIds.LAYOUT_RECYCLER_TEXT and hands the
 * root to bind. bind resolves six views by id in order and throws a NullPointerException naming
 * the first one it cannot find. Three extra fields expose views already held by the binding under
 * the names its caller uses, so each pair shares one view object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ViewIds;
import app.crash.util.StringDecoder;

public final class RecyclerTextBinding2
     implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView badge;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView status;

   @NonNull
   public final TextView title;

   // CartActivity names the back bar, total size and empty text topBar, totalText, emptyView.
   public final ImageView topBar;

   public final TextView totalText;

   public final TextView emptyView;

   /**
    * topBar is assigned badge, so both fields refer to the ImageView with id ViewIds.badge. bind
    * requires an icon view to exist, but the constructor keeps no reference to it. totalText holds
    * timeText, and emptyView holds the same TextView as status.
    */
   public RecyclerTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
       @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull TextView timeText,
       @NonNull TextView status, @NonNull TextView title) {
     this.rootView = rootView;
     this.badge = badge;
     this.recyclerView = recyclerView;
     this.status = status;
     this.title = title;
     this.topBar = badge;
     this.totalText = timeText;
     this.emptyView = status;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout parameters during inflation. When attachToParent is true, the
     // addView call that follows needs a non-null parent.
     View root = inflater.inflate(ResourceIds.LAYOUT_RECYCLER_TEXT, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RecyclerTextBinding2 bind(@NonNull View rootView) {
     int id;
     // The search stops at the first null lookup, and id is left at that view's id. If
     // recycler_view is missing, for instance, id equals ViewIds.recycler_view and the three text
     // views are never looked up.
     missingId: {
       id = ViewIds.badge;
       ImageView badge = rootView.findViewById(id);
       if (badge == null) {
         break missingId;
       }

       id = ViewIds.icon;
       ImageView icon = rootView.findViewById(id);
       if (icon == null) {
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

       id = ViewIds.title;
       TextView title = rootView.findViewById(id);
       if (title == null) {
         break missingId;
       }

       // The root must be a ConstraintLayout for this cast to succeed; otherwise a
       // ClassCastException is thrown.
       return new RecyclerTextBinding2((ConstraintLayout) rootView, badge, icon, recyclerView,
           timeText, status, title);
     }
     // The exception message is a fixed decoded prefix followed by the full resource name of the
     // view that was missing.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==")
         .concat(missingId));
   }
 }
