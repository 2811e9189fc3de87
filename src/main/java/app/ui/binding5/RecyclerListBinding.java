/*
 * Binds the recycler list layout: inflate builds ResourceIds.LAYOUT_RECYCLER_LIST and passes its
 * root to bind. bind looks up six child views by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Besides the fields named after the
 * layout ids, three extra fields expose some of the same views under other names.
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

public final class RecyclerListBinding implements ViewBinding {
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

   // SummaryListFragment names the back icon, total size and empty text backButton, totalSizeText, emptyView.
   public final ImageView backButton;

   public final TextView totalSizeText;

   public final TextView emptyView;

   /**
    * icon and timeText are kept only through their aliases backButton and totalSizeText. emptyView
    * and status hold the same TextView, so hiding emptyView also hides status.
    */
   public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
       @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull TextView timeText,
       @NonNull TextView status, @NonNull TextView title) {
     this.rootView = rootView;
     this.badge = badge;
     this.recyclerView = recyclerView;
     this.status = status;
     this.title = title;
     this.backButton = icon;
     this.totalSizeText = timeText;
     this.emptyView = status;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is used here only to produce layout parameters. Attaching happens in the next step
     // when requested, and it needs parent to be non-null.
     View root = inflater.inflate(ResourceIds.LAYOUT_RECYCLER_LIST, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RecyclerListBinding bind(@NonNull View rootView) {
     int id;
     // id keeps the id tried most recently, so a break leaves it at the first view that was not
     // found. For example, a layout without time_text exits with id equal to ViewIds.time_text,
     // and status and title are never searched.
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

       // Casting requires the layout root to be a ConstraintLayout; any other type throws a
       // ClassCastException.
       return new RecyclerListBinding((ConstraintLayout) rootView, badge, icon, recyclerView,
           timeText, status, title);
     }
     // getResourceName gives the full resource name of the missing id, and the exception message
     // ends with that name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException(StringDecoder.decode("")
         .concat(missingId));
   }
 }
