/*
 * Wraps one inflated detail layout whose root is a ConstraintLayout and keeps direct references to
 * its child views, so callers can reach them without repeated lookups. Callers normally use
 * inflate, which inflates LayoutIds.layoutDetail, optionally adds the result to a parent and hands
 * the new view to bind. bind can also be called on a view that was inflated elsewhere. bind
 * resolves each child id in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find. Every field is
 * final and set once in the constructor, so a binding never changes after it is created.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import defPackage.RatingView;

import androidx.viewbinding.ViewBinding;

import app.ui.main.page.ViewIds;
import app.ui.main.page.LayoutIds;
import app.crash.util.StringDecoder;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; every other view is reached through the public final fields, which are never
 * reassigned.
 */
public final class DetailBinding implements ViewBinding {
    /**
     * This is always the view that bind was given, cast to ConstraintLayout, and not a child found
     * by id; it is the object getRoot returns and the one inflate may have added to a parent.
     */
    public final ConstraintLayout rootView;
    /**
     * Typed as RatingView, so the layout must use that class or a subclass under
     * ViewIds.ratingView; otherwise the assignment in bind throws ClassCastException.
     */
    public final RatingView ratingView;
    public final TextView titleText;
    /**
     * headerLayout, contentLayout and footerLayout are nested ConstraintLayouts found by id below
     * the root; they are distinct objects from rootView even though they share its type.
     */
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * leftImage is resolved under ViewIds.leftImage, an id that ListItemBinding also reads for its
     * icon, so both layouts share that resource id and each lookup searches only within its own
     * root.
     */
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final ImageView closeImage;
    /**
     * Declared with the androidx NestedScrollView type, which does not extend the framework
     * ScrollView, so the layout must use NestedScrollView under this id for bind to succeed.
     */
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    /**
     * The three FrameLayouts come from separate ids, and their order here matches the order in
     * which bind checks them and passes them on.
     */
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView ratingText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView captionText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView extraText;
    public final TextView footerText;
    public final TextView infoText;
    public final TextView noteText;
    public final TextView linkText;
    public final TextView hintText;
    /**
     * These plain View fields accept any view class, so their lookups can fail only when the id is
     * absent, never on a type mismatch.
     */
    public final View spacerView;
    public final View dividerMiddle;
    /**
     * Filled from ViewIds.bottomLine, not from an id with the field's own name; renaming that id
     * in the layout means changing the lookup in bind.
     */
    public final View dividerBottom;
    public final View overlayView;
    public final View backgroundView;

    /**
     * Assigns its arguments to fields with no null or type checks; bind calls it only after
     * confirming that every looked-up view is non-null, but a direct caller passing null gets a
     * null field. Parameters follow bind's lookup order, and since most share the type TextView, a
     * swapped argument still compiles and silently binds the wrong view to a field.
     */
    public DetailBinding(ConstraintLayout constraintLayout, RatingView ratingView, TextView titleText, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView leftImage, ImageView rightImage, ImageView iconImage, ImageView thumbImage, ImageView closeImage, LinearLayout linearLayout, NestedScrollView scrollView, ProgressBar progressBar, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, RelativeLayout dateLayout, TextView timeText, TextView detailText, TextView dateText, TextView subtitleText, TextView descriptionText, TextView ratingText, TextView valueText, TextView labelText, TextView captionText, TextView countText, TextView statusText, TextView extraText, TextView footerText, TextView infoText, TextView noteText, TextView placeholderText, TextView linkText, TextView hintText, View placeholderView, View spacerView, View dividerMiddle, View dividerBottom, View overlayView, View backgroundView) {
        this.rootView = constraintLayout;
        this.ratingView = ratingView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.closeImage = closeImage;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.timeText = timeText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.ratingText = ratingText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.countText = countText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.noteText = noteText;
        this.linkText = linkText;
        this.hintText = hintText;
        this.spacerView = spacerView;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.overlayView = overlayView;
        this.backgroundView = backgroundView;
    }

    /**
     * Returns ConstraintLayout instead of View as a covariant override, so callers need no cast;
     * the same instance comes back on every call.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DetailBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and z set to false, so the null viewGroup is never
        // dereferenced by addView.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to the inflater only so it can build LayoutParams for the root.
     * attachToRoot is always false, and attaching is done by the explicit addView below, so the
     * binding's root is the inflated view and never the parent. viewGroup may be null only when z
     * is false; when z is true, a null viewGroup makes addView throw NullPointerException.
     */
    public static DetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layoutDetail, viewGroup, false);
        if (z) {
            // addView runs before bind, so if bind then throws because a child id is missing, the
            // view has already been added to viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each findViewById call checks the given view and searches its descendants, returning one
     * match or null, so if an id repeats in the tree only one of those views can be bound.
     * Assigning the generic result to a typed local casts it, so a view with the right id but the
     * wrong class throws ClassCastException, while an absent id leads to the NullPointerException
     * at the end. The nested ifs make the checks strictly sequential: no later id is looked up
     * once an earlier one is missing.
     */
    public static DetailBinding bind(View view) {
        // i is updated before every lookup, so it always holds the id being checked; when any
        // check fails, control falls out of all enclosing ifs straight to the throw, which reports
        // i. Example: if ratingView, titleText and headerLayout are present but contentLayout is
        // absent, i is still ViewIds.contentLayout at the throw, and the message names that id
        // even if later ids are missing too.
        int i = ViewIds.ratingView;
        RatingView ratingView = view.findViewById(i);
        if (ratingView != null) {
            i = ViewIds.titleText;
            TextView titleText = view.findViewById(i);
            if (titleText != null) {
                i = ViewIds.headerLayout;
                ConstraintLayout headerLayout = view.findViewById(i);
                if (headerLayout != null) {
                    i = ViewIds.contentLayout;
                    ConstraintLayout contentLayout = view.findViewById(i);
                    if (contentLayout != null) {
                        i = ViewIds.footerLayout;
                        ConstraintLayout footerLayout = view.findViewById(i);
                        if (footerLayout != null) {
                            i = ViewIds.leftImage;
                            ImageView leftImage = view.findViewById(i);
                            if (leftImage != null) {
                                i = ViewIds.rightImage;
                                ImageView rightImage = view.findViewById(i);
                                if (rightImage != null) {
                                    i = ViewIds.iconImage;
                                    ImageView iconImage = view.findViewById(i);
                                    if (iconImage != null) {
                                        i = ViewIds.thumbImage;
                                        ImageView thumbImage = view.findViewById(i);
                                        if (thumbImage != null) {
                                            i = ViewIds.closeImage;
                                            ImageView closeImage = view.findViewById(i);
                                            if (closeImage != null) {
                                                // From here on the chain mixes container and leaf
                                                // types; only the class named at each assignment is
                                                // checked, not how the views are nested inside one
                                                // another in the tree.
                                                i = ViewIds.linearLayout;
                                                LinearLayout linearLayout = view.findViewById(i);
                                                if (linearLayout != null) {
                                                    i = ViewIds.scrollView;
                                                    NestedScrollView scrollView = view.findViewById(i);
                                                    if (scrollView != null) {
                                                        i = ViewIds.progressBar;
                                                        ProgressBar progressBar = view.findViewById(i);
                                                        if (progressBar != null) {
                                                            i = ViewIds.frameOne;
                                                            FrameLayout frameOne = view.findViewById(i);
                                                            if (frameOne != null) {
                                                                i = ViewIds.frameTwo;
                                                                FrameLayout frameTwo = view.findViewById(i);
                                                                if (frameTwo != null) {
                                                                    i = ViewIds.frameThree;
                                                                    FrameLayout frameThree = view.findViewById(i);
                                                                    if (frameThree != null) {
                                                                        // dateLayout must be a RelativeLayout or a subclass;
                                                                        // a ConstraintLayout under this id would fail the
                                                                        // cast even though the id exists.
                                                                        i = ViewIds.dateLayout;
                                                                        RelativeLayout dateLayout = view.findViewById(i);
                                                                        if (dateLayout != null) {
                                                                            // The TextView lookups that follow also accept
                                                                            // subclasses of TextView, such as Button or
                                                                            // EditText, since both extend it.
                                                                            i = ViewIds.timeText;
                                                                            TextView timeText = view.findViewById(i);
                                                                            if (timeText != null) {
                                                                                i = ViewIds.detailText;
                                                                                TextView detailText = view.findViewById(i);
                                                                                if (detailText != null) {
                                                                                    i = ViewIds.dateText;
                                                                                    TextView dateText = view.findViewById(i);
                                                                                    if (dateText != null) {
                                                                                        i = ViewIds.subtitleText;
                                                                                        TextView subtitleText = view.findViewById(i);
                                                                                        if (subtitleText != null) {
                                                                                            i = ViewIds.descriptionText;
                                                                                            TextView descriptionText = view.findViewById(i);
                                                                                            if (descriptionText != null) {
                                                                                                i = ViewIds.ratingText;
                                                                                                TextView ratingText = view.findViewById(i);
                                                                                                if (ratingText != null) {
                                                                                                    i = ViewIds.valueText;
                                                                                                    TextView valueText = view.findViewById(i);
                                                                                                    if (valueText != null) {
                                                                                                        i = ViewIds.labelText;
                                                                                                        TextView labelText = view.findViewById(i);
                                                                                                        if (labelText != null) {
                                                                                                            i = ViewIds.captionText;
                                                                                                            TextView captionText = view.findViewById(i);
                                                                                                            if (captionText != null) {
                                                                                                                i = ViewIds.countText;
                                                                                                                TextView countText = view.findViewById(i);
                                                                                                                if (countText != null) {
                                                                                                                    i = ViewIds.statusText;
                                                                                                                    TextView statusText = view.findViewById(i);
                                                                                                                    if (statusText != null) {
                                                                                                                        i = ViewIds.extraText;
                                                                                                                        TextView extraText = view.findViewById(i);
                                                                                                                        if (extraText != null) {
                                                                                                                            i = ViewIds.footerText;
                                                                                                                            TextView footerText = view.findViewById(i);
                                                                                                                            if (footerText != null) {
                                                                                                                                i = ViewIds.infoText;
                                                                                                                                TextView infoText = view.findViewById(i);
                                                                                                                                if (infoText != null) {
                                                                                                                                    i = ViewIds.noteText;
                                                                                                                                    TextView noteText = view.findViewById(i);
                                                                                                                                    if (noteText != null) {
                                                                                                                                        // The view checked here is fetched with
                                                                                                                                        // ViewIds.itemText, the same id that ListItemBinding
                                                                                                                                        // reads for its text child.
                                                                                                                                        i = ViewIds.itemText;
                                                                                                                                        TextView placeholderText = view.findViewById(i);
                                                                                                                                        if (placeholderText != null) {
                                                                                                                                            i = ViewIds.linkText;
                                                                                                                                            TextView linkText = view.findViewById(i);
                                                                                                                                            if (linkText != null) {
                                                                                                                                                i = ViewIds.hintText;
                                                                                                                                                TextView hintText = view.findViewById(i);
                                                                                                                                                if (hintText != null) {
                                                                                                                                                    // The last six lookups run only after all
                                                                                                                                                    // thirty-five earlier ones have succeeded, so a
                                                                                                                                                    // missing backgroundView is reported only when
                                                                                                                                                    // everything before it exists.
                                                                                                                                                    i = ViewIds.placeholderView;
                                                                                                                                                    View placeholderView = view.findViewById(i);
                                                                                                                                                    if (placeholderView != null) {
                                                                                                                                                        i = ViewIds.spacerView;
                                                                                                                                                        View spacerView = view.findViewById(i);
                                                                                                                                                        if (spacerView != null) {
                                                                                                                                                            i = ViewIds.dividerMiddle;
                                                                                                                                                            View dividerMiddle = view.findViewById(i);
                                                                                                                                                            if (dividerMiddle != null) {
                                                                                                                                                                i = ViewIds.bottomLine;
                                                                                                                                                                View dividerBottom = view.findViewById(i);
                                                                                                                                                                if (dividerBottom != null) {
                                                                                                                                                                    i = ViewIds.overlayView;
                                                                                                                                                                    View overlayView = view.findViewById(i);
                                                                                                                                                                    if (overlayView != null) {
                                                                                                                                                                        i = ViewIds.backgroundView;
                                                                                                                                                                        View backgroundView = view.findViewById(i);
                                                                                                                                                                        if (backgroundView != null) {
                                                                                                                                                                            // This is reached only when all forty-one lookups
                                                                                                                                                                            // returned non-null. The root cast happens here,
                                                                                                                                                                            // after the children are checked, so a root that is
                                                                                                                                                                            // not a ConstraintLayout but still contains every
                                                                                                                                                                            // child fails with ClassCastException, while a wrong
                                                                                                                                                                            // root that is missing a child fails first with the
                                                                                                                                                                            // NullPointerException.
                                                                                                                                                                            return new DetailBinding((ConstraintLayout) view, ratingView, titleText, headerLayout, contentLayout, footerLayout, leftImage, rightImage, iconImage, thumbImage, closeImage, linearLayout, scrollView, progressBar, frameOne, frameTwo, frameThree, dateLayout, timeText, detailText, dateText, subtitleText, descriptionText, ratingText, valueText, labelText, captionText, countText, statusText, extraText, footerText, infoText, noteText, placeholderText, linkText, hintText, placeholderView, spacerView, dividerMiddle, dividerBottom, overlayView, backgroundView);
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
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName(i) gives the
        // package-qualified name in the form package:type/entry, which is appended to
        // StringDecoder's output to build the message; if i were not a valid resource id,
        // getResourceName would throw Resources.NotFoundException instead.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(i)));
    }
}
