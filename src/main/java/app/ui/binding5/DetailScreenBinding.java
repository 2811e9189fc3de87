/*
 * Binds the detail screen layout. inflate expands ResourceIds.RES_ID_2131427413 and passes the
 * root to bind, which looks up fourteen child views by id in a fixed order. If all are found, the
 * root is cast to ConstraintLayout and the views go to the constructor. If any is absent, bind
 * throws a NullPointerException carrying that view's resource name. The binding exposes the root
 * plus nine of the found views as public final fields.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class DetailScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ImageView backButton;
    public final ImageView iconView;
    public final LinearLayout actionBar;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    public final TextView title;
    public final TextView subtitle;
    public final TextView note;

    /**
     * Arguments arrive in bind's lookup order. The subtitle field takes the fourth TextView, found
     * by subtitleId, and note takes the sixth, found by noteId. Reordering either the lookups or
     * the parameters therefore shifts which view each field points at, with no error.
     */
    public DetailScreenBinding(ConstraintLayout root, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.root = root;
        this.contentLayout = constraintLayout;
        this.backButton = imageView;
        this.iconView = imageView2;
        this.actionBar = linearLayout;
        // list is the view found by primaryListId and secondaryList the one found by listId;
        // RecyclerLayoutBinding looks up its own RecyclerView under that same listId.
        this.list = recyclerView;
        this.secondaryList = recyclerView2;
        this.title = textView;
        this.subtitle = textView4;
        this.note = textView6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attachment, so the root gets no parent layout params and the
     * caller must add getRoot() to a container itself.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScreenBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated view rather than the parent;
        // attaching happens separately and only when attachToParent is true.
        View root = inflater.inflate(ResourceIds.RES_ID_2131427413, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScreenBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path. If the Lottie view exists but contentId does not, id still equals
        // ResourceIds3.contentId at the break, the message ends with that resource's name, and the
        // thirteen remaining lookups are skipped.
        missingId:
        {
            id = ResourceIds3.lottieId;
            // findViewById's generic result is cast to the declared variable type, so a view of a
            // different class under this id throws ClassCastException at this assignment.
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView != null) {
                id = ResourceIds3.contentId;
                ConstraintLayout contentLayout = rootView.findViewById(id);
                if (contentLayout != null) {
                    id = ResourceIds3.backId;
                    ImageView backButton = rootView.findViewById(id);
                    if (backButton != null) {
                        id = ResourceIds3.iconId;
                        ImageView iconView = rootView.findViewById(id);
                        if (iconView != null) {
                            id = ResourceIds3.actionsId;
                            LinearLayout actionBar = rootView.findViewById(id);
                            if (actionBar != null) {
                                id = ResourceIds3.primaryListId;
                                RecyclerView list = rootView.findViewById(id);
                                if (list != null) {
                                    id = ResourceIds3.listId;
                                    RecyclerView secondaryList = rootView.findViewById(id);
                                    if (secondaryList != null) {
                                        id = ResourceIds3.titleId;
                                        TextView title = rootView.findViewById(id);
                                        if (title != null) {
                                            id = ResourceIds3.descriptionId;
                                            TextView description = rootView.findViewById(id);
                                            if (description != null) {
                                                id = ResourceIds3.captionId;
                                                TextView caption = rootView.findViewById(id);
                                                if (caption != null) {
                                                    id = ResourceIds3.subtitleId;
                                                    TextView subtitle = rootView.findViewById(id);
                                                    if (subtitle != null) {
                                                        id = ResourceIds3.hintId;
                                                        TextView hint = rootView.findViewById(id);
                                                        if (hint != null) {
                                                            id = ResourceIds3.noteId;
                                                            TextView note = rootView.findViewById(id);
                                                            if (note != null) {
                                                                id = ResourceIds3.resId2131231576;
                                                                TextView placeholder = rootView.findViewById(id);
                                                                if (placeholder != null) {
                                                                    // Reached only when all fourteen lookups succeed;
                                                                    // the cast requires the layout's top view to be a
                                                                    // ConstraintLayout.
                                                                    return new DetailScreenBinding((ConstraintLayout) rootView, lottieView, contentLayout, backButton, iconView, actionBar, list, secondaryList, title, description, caption, subtitle, hint, note, placeholder);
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
            break missingId;
        }
        // Reached only through the break above, with id naming the first lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
