/*
 * Wraps one inflated card layout and keeps direct references to its child views, so callers reach
 * them without repeated lookups. inflate turns the layout resource AppConfigView.cardView into a
 * view tree and hands the new root to bind. bind finds each required child by an id taken from
 * Strings2, and only when every lookup succeeds does it pass the views to the constructor. The
 * constructor stores them in public final fields, and getRoot exposes the root ConstraintLayout as
 * the content to show. A layout that lacks any required child makes bind throw rather than return
 * a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.core.main.ui.AppConfigView;
import app.core.main.ui.Strings2;
import app.crash.util.StringDecoder;

/**
 * The field references never change after construction, though the views they point to stay
 * mutable. Callers read them directly, as in binding.button, instead of calling findViewById again
 * on the tree.
 */
public final class CardViewBinding implements ViewBinding {

    /**
     * This is the very object passed to bind, cast to ConstraintLayout, not a child found inside
     * it. So it is also what inflate added to the parent when attaching was requested.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final LottieAnimationView animationView;

    @NonNull public final Button button;

    @NonNull public final LinearLayout layoutOne;

    @NonNull public final ConstraintLayout constraintOne;

    /**
     * bind fills this from the id Strings2.drawableIcon26, not from an id named after the field.
     * Renaming either the field or the id must keep that pairing inside bind intact.
     */
    @NonNull public final ImageView iconPrimary;

    @NonNull public final ImageView iconTwo;

    @NonNull public final ImageView iconThree;

    /**
     * bind fills this from Strings2.dialogMenuId, so the field name and the id name do not match.
     */
    @NonNull public final ImageView iconQuaternary;

    @NonNull public final ImageView iconFive;

    /**
     * bind fills this from Strings2.drawableIcon03 rather than from an id named like the field.
     */
    @NonNull public final ImageView iconSix;

    @NonNull public final ImageView iconSeven;

    @NonNull public final ImageView iconEight;

    @NonNull public final LinearLayout layoutTwo;

    @NonNull public final LinearLayout layoutThree;

    @NonNull public final LinearLayout layoutFive;

    /**
     * Despite the layout prefix in its name, this is a FrameLayout found by
     * Strings2.drawableIcon34. The cast in bind requires the layout to hold a FrameLayout, or a
     * subclass, under that id.
     */
    @NonNull public final FrameLayout layoutSix;

    @NonNull public final FrameLayout frameOne;

    @NonNull public final FrameLayout frameThree;

    /**
     * bind fills this from Strings2.drawableIcon02. It is declared before textOne, matching the
     * order in which the constructor receives the two.
     */
    @NonNull public final TextView textTwo;

    @NonNull public final TextView textOne;

    @NonNull public final TextView textFour;

    @NonNull public final TextView textFive;

    /**
     * bind fills this from Strings2.drawableIcon15, and there is no textSeven-named id involved.
     */
    @NonNull public final TextView textSeven;

    @NonNull public final TextView textEleven;

    @NonNull public final TextView textSix;

    @NonNull public final TextView textThirteen;

    /**
     * The five View fields are never cast in bind, so any view type under their ids satisfies the
     * binding; only their presence is checked.
     */
    @NonNull public final View viewOne;

    @NonNull public final View viewTwo;

    /**
     * bind fills this from Strings2.drawableIcon13 rather than an id named after the field.
     */
    @NonNull public final View viewThree;

    @NonNull public final View viewFour;

    @NonNull public final View viewFive;

    public CardViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull Button button,
            @NonNull LinearLayout layoutOne,
            @NonNull ConstraintLayout constraintOne,
            @NonNull FrameLayout frameTwo,
            @NonNull ImageView iconPrimary,
            @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree,
            @NonNull ImageView iconQuaternary,
            @NonNull ImageView iconFive,
            @NonNull ImageView iconSix,
            @NonNull ImageView iconSeven,
            @NonNull ImageView iconEight,
            @NonNull LinearLayout layoutTwo,
            @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutFour,
            @NonNull LinearLayout layoutFive,
            @NonNull FrameLayout layoutSix,
            @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameThree,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textOne,
            @NonNull TextView textFour,
            @NonNull TextView textFive,
            @NonNull TextView textSeven,
            @NonNull TextView textNine,
            @NonNull TextView textTen,
            @NonNull TextView textEleven,
            @NonNull TextView textSix,
            @NonNull TextView textTwelve,
            @NonNull TextView textThirteen,
            @NonNull View viewOne,
            @NonNull View viewTwo,
            @NonNull View viewThree,
            @NonNull View viewFour,
            @NonNull View viewFive) {
        // Six parameters have no field here: frameTwo, layoutFour, textThree, textNine, textTen
        // and textTwelve. bind still requires those views to exist before it ever reaches this
        // constructor.
        this.root = rootView;
        this.animationView = animationView;
        this.button = button;
        this.layoutOne = layoutOne;
        this.constraintOne = constraintOne;
        this.iconPrimary = iconPrimary;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconQuaternary = iconQuaternary;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.frameOne = frameOne;
        this.frameThree = frameThree;
        this.textTwo = textTwo;
        this.textOne = textOne;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSeven = textSeven;
        this.textEleven = textEleven;
        this.textSix = textSix;
        this.textThirteen = textThirteen;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
    }

    /**
     * Satisfies ViewBinding with a covariant return type. Callers holding a CardViewBinding get
     * the ConstraintLayout without casting, while code that sees only ViewBinding gets a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the card layout and binds it in one step. When attachToParent is true, parent must
     * be non-null, because the root is added to it by hand. When attachToParent is false, parent
     * may be null, and it is used only during inflation.
     */
    @NonNull
    public static CardViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the newly inflated root instead of parent, so bind
        // receives and casts the card's own ConstraintLayout. A non-null parent still lets the
        // root's layout params be built for that parent type.
        View root = inflater.inflate(AppConfigView.cardView, parent, false);
        if (attachToParent) {
            // The root is attached separately after inflation, so it joins parent exactly once.
            // bind searches only inside root, so attaching first does not change which views it
            // finds.
            parent.addView(root);
        }
        // Any missing child makes bind throw here. When attachToParent was true, the root has
        // already been added to parent by that point and stays there.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one made by inflate. rootView itself must be a
     * ConstraintLayout, but that cast happens only after all 37 children are found. So a missing
     * child is reported before a wrong root type would be.
     */
    @NonNull
    public static CardViewBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first one not found ends up in the exception.
        int id;
        // id is overwritten before every lookup, so at any failure it holds exactly the id that
        // came back null.
        id = Strings2.animationView;
        // findViewById checks rootView and its descendants and returns the first view it meets
        // with this id. The cast throws ClassCastException if that view has the wrong type, which
        // is a different failure from a missing view.
        LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
        if (animationView != null) {
            id = Strings2.button;
            Button button = (Button) rootView.findViewById(id);
            if (button != null) {
                id = Strings2.layoutOne;
                LinearLayout layoutOne = (LinearLayout) rootView.findViewById(id);
                if (layoutOne != null) {
                    // For example, suppose animationView, button and layoutOne are found but
                    // constraintOne is not. Then id was last set to Strings2.constraintOne, every
                    // enclosing if ends without returning, and the exception names that resource.
                    id = Strings2.constraintOne;
                    ConstraintLayout constraintOne = (ConstraintLayout) rootView.findViewById(id);
                    if (constraintOne != null) {
                        id = Strings2.frameTwo;
                        // frameTwo must be present for bind to succeed even though no field keeps
                        // it. Removing it from the layout makes every bind call throw.
                        FrameLayout frameTwo = (FrameLayout) rootView.findViewById(id);
                        if (frameTwo != null) {
                            id = Strings2.drawableIcon26;
                            // Uses Strings2.drawableIcon26 for the iconPrimary field. This is
                            // where that pairing between id and field is defined.
                            ImageView iconPrimary = (ImageView) rootView.findViewById(id);
                            if (iconPrimary != null) {
                                id = Strings2.iconTwo;
                                ImageView iconTwo = (ImageView) rootView.findViewById(id);
                                if (iconTwo != null) {
                                    id = Strings2.iconThree;
                                    ImageView iconThree = (ImageView) rootView.findViewById(id);
                                    if (iconThree != null) {
                                        id = Strings2.dialogMenuId;
                                        // The id for iconQuaternary is Strings2.dialogMenuId, so
                                        // the view in the layout must be an ImageView under that
                                        // id.
                                        ImageView iconQuaternary = (ImageView) rootView.findViewById(id);
                                        if (iconQuaternary != null) {
                                            id = Strings2.iconFive;
                                            ImageView iconFive = (ImageView) rootView.findViewById(id);
                                            if (iconFive != null) {
                                                id = Strings2.drawableIcon03;
                                                // The id for iconSix is Strings2.drawableIcon03.
                                                ImageView iconSix = (ImageView) rootView.findViewById(id);
                                                if (iconSix != null) {
                                                    id = Strings2.iconSeven;
                                                    ImageView iconSeven = (ImageView) rootView.findViewById(id);
                                                    if (iconSeven != null) {
                                                        id = Strings2.iconEight;
                                                        ImageView iconEight = (ImageView) rootView.findViewById(id);
                                                        if (iconEight != null) {
                                                            id = Strings2.layoutTwo;
                                                            LinearLayout layoutTwo = (LinearLayout) rootView.findViewById(id);
                                                            if (layoutTwo != null) {
                                                                id = Strings2.layoutThree;
                                                                LinearLayout layoutThree = (LinearLayout) rootView.findViewById(id);
                                                                if (layoutThree != null) {
                                                                    id = Strings2.layoutFour;
                                                                    // layoutFour is required like frameTwo: it must
                                                                    // exist as a LinearLayout, yet only the check, not
                                                                    // the view, outlives bind.
                                                                    LinearLayout layoutFour = (LinearLayout) rootView.findViewById(id);
                                                                    if (layoutFour != null) {
                                                                        id = Strings2.layoutFive;
                                                                        LinearLayout layoutFive = (LinearLayout) rootView.findViewById(id);
                                                                        if (layoutFive != null) {
                                                                            id = Strings2.drawableIcon34;
                                                                            // layoutSix is cast to FrameLayout, so the view
                                                                            // under Strings2.drawableIcon34 must be a
                                                                            // FrameLayout or subclass despite the field's name.
                                                                            FrameLayout layoutSix = (FrameLayout) rootView.findViewById(id);
                                                                            if (layoutSix != null) {
                                                                                id = Strings2.frameOne;
                                                                                FrameLayout frameOne = (FrameLayout) rootView.findViewById(id);
                                                                                if (frameOne != null) {
                                                                                    id = Strings2.frameThree;
                                                                                    FrameLayout frameThree = (FrameLayout) rootView.findViewById(id);
                                                                                    if (frameThree != null) {
                                                                                        id = Strings2.drawableIcon02;
                                                                                        // The id for textTwo is Strings2.drawableIcon02. The
                                                                                        // cast requires a TextView, and a Button also passes
                                                                                        // because it extends TextView.
                                                                                        TextView textTwo = (TextView) rootView.findViewById(id);
                                                                                        if (textTwo != null) {
                                                                                            id = Strings2.textThree;
                                                                                            // textThree is required here and passed on, but it
                                                                                            // is not kept in a field afterwards.
                                                                                            TextView textThree = (TextView) rootView.findViewById(id);
                                                                                            if (textThree != null) {
                                                                                                id = Strings2.textOne;
                                                                                                TextView textOne = (TextView) rootView.findViewById(id);
                                                                                                if (textOne != null) {
                                                                                                    id = Strings2.textFour;
                                                                                                    TextView textFour = (TextView) rootView.findViewById(id);
                                                                                                    if (textFour != null) {
                                                                                                        id = Strings2.textFive;
                                                                                                        TextView textFive = (TextView) rootView.findViewById(id);
                                                                                                        if (textFive != null) {
                                                                                                            id = Strings2.drawableIcon15;
                                                                                                            // The id for textSeven is Strings2.drawableIcon15.
                                                                                                            TextView textSeven = (TextView) rootView.findViewById(id);
                                                                                                            if (textSeven != null) {
                                                                                                                id = Strings2.textNine;
                                                                                                                // textNine and the textTen lookup after it are both
                                                                                                                // required to be TextViews, though neither is kept
                                                                                                                // in a field.
                                                                                                                TextView textNine = (TextView) rootView.findViewById(id);
                                                                                                                if (textNine != null) {
                                                                                                                    id = Strings2.textTen;
                                                                                                                    TextView textTen = (TextView) rootView.findViewById(id);
                                                                                                                    if (textTen != null) {
                                                                                                                        id = Strings2.textEleven;
                                                                                                                        TextView textEleven = (TextView) rootView.findViewById(id);
                                                                                                                        if (textEleven != null) {
                                                                                                                            id = Strings2.textSix;
                                                                                                                            TextView textSix = (TextView) rootView.findViewById(id);
                                                                                                                            if (textSix != null) {
                                                                                                                                id = Strings2.textTwelve;
                                                                                                                                // textTwelve is required like textThree and
                                                                                                                                // textNine, with the same outcome: it is checked and
                                                                                                                                // passed but not stored.
                                                                                                                                TextView textTwelve = (TextView) rootView.findViewById(id);
                                                                                                                                if (textTwelve != null) {
                                                                                                                                    id = Strings2.textThirteen;
                                                                                                                                    TextView textThirteen = (TextView) rootView.findViewById(id);
                                                                                                                                    if (textThirteen != null) {
                                                                                                                                        id = Strings2.viewOne;
                                                                                                                                        // No cast here or for the next four views, so a view
                                                                                                                                        // of any type under these ids is accepted.
                                                                                                                                        View viewOne = rootView.findViewById(id);
                                                                                                                                        if (viewOne != null) {
                                                                                                                                            id = Strings2.viewTwo;
                                                                                                                                            View viewTwo = rootView.findViewById(id);
                                                                                                                                            if (viewTwo != null) {
                                                                                                                                                id = Strings2.drawableIcon13;
                                                                                                                                                // The id for viewThree is Strings2.drawableIcon13.
                                                                                                                                                View viewThree = rootView.findViewById(id);
                                                                                                                                                if (viewThree != null) {
                                                                                                                                                    id = Strings2.viewFour;
                                                                                                                                                    View viewFour = rootView.findViewById(id);
                                                                                                                                                    if (viewFour != null) {
                                                                                                                                                        id = Strings2.viewFive;
                                                                                                                                                        View viewFive = rootView.findViewById(id);
                                                                                                                                                        if (viewFive != null) {
                                                                                                                                                            // Reached only when all 37 lookups succeed. The
                                                                                                                                                            // argument order must line up one to one with the
                                                                                                                                                            // constructor's parameters. rootView is cast to
                                                                                                                                                            // ConstraintLayout only at this point, so a wrong
                                                                                                                                                            // root type throws ClassCastException after every
                                                                                                                                                            // child was found.
                                                                                                                                                            return new CardViewBinding(
                                                                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                                                                    animationView,
                                                                                                                                                                    button,
                                                                                                                                                                    layoutOne,
                                                                                                                                                                    constraintOne,
                                                                                                                                                                    frameTwo,
                                                                                                                                                                    iconPrimary,
                                                                                                                                                                    iconTwo,
                                                                                                                                                                    iconThree,
                                                                                                                                                                    iconQuaternary,
                                                                                                                                                                    iconFive,
                                                                                                                                                                    iconSix,
                                                                                                                                                                    iconSeven,
                                                                                                                                                                    iconEight,
                                                                                                                                                                    layoutTwo,
                                                                                                                                                                    layoutThree,
                                                                                                                                                                    layoutFour,
                                                                                                                                                                    layoutFive,
                                                                                                                                                                    layoutSix,
                                                                                                                                                                    frameOne,
                                                                                                                                                                    frameThree,
                                                                                                                                                                    textTwo,
                                                                                                                                                                    textThree,
                                                                                                                                                                    textOne,
                                                                                                                                                                    textFour,
                                                                                                                                                                    textFive,
                                                                                                                                                                    textSeven,
                                                                                                                                                                    textNine,
                                                                                                                                                                    textTen,
                                                                                                                                                                    textEleven,
                                                                                                                                                                    textSix,
                                                                                                                                                                    textTwelve,
                                                                                                                                                                    textThirteen,
                                                                                                                                                                    viewOne,
                                                                                                                                                                    viewTwo,
                                                                                                                                                                    viewThree,
                                                                                                                                                                    viewFour,
                                                                                                                                                                    viewFive);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs, so id is the one whose lookup returned
        // null. getResourceName gives the package:type/entry form of that id. If id is not a known
        // resource, it throws Resources.NotFoundException instead of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of StringDecoder.decode joined with the resource name. Because
        // the type is NullPointerException, code that catches other exception types will not
        // intercept a missing-view failure.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
