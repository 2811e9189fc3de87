/*
 * Tracks whether a fragment is in view. tryShow sets shown once the fragment is added, not hidden,
 * resumed and under a shown GateFragment parent, if it has one. showIfPending clears shown when
 * the fragment is hidden or paused. Each change runs a Styleable default hook and then passes to
 * child GateFragments, so a subtree becomes shown top-down and is cleared together. firstShow
 * makes the first showing call showFirst and every later one call showAgain.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

public class GateFragment extends Fragment implements Styleable {

    public boolean shown;

    public boolean firstShow = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being hidden takes the fragment out of view, so the shown state is cleared; being
        // unhidden tries to show it again.
        if (hidden) {
            this.showIfPending();
        } else {
            this.tryShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.tryShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.showIfPending();
    }

    public final void showIfPending() {
        if (shown) {
            shown = false;
            notifyShown();
            showChildren();
        }
    }

    public final void tryShowChildren() {
        Iterable fragments = getChildFragmentManager().getFragments();

        for (Fragment f : (Iterable<Fragment>) fragments) {
            if (f instanceof GateFragment) {
                ((GateFragment) f).tryShow();
            }
        }
    }

    public final void showChildren() {
        Iterable fragments = getChildFragmentManager().getFragments();

        for (Fragment f : (Iterable<Fragment>) fragments) {
            if (f instanceof GateFragment) {
                ((GateFragment) f).showIfPending();
            }
        }
    }

    public final void tryShow() {
        // A nested fragment is only shown while its parent fragment is shown.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if ((parentFragment instanceof GateFragment)
                    && (!((GateFragment) parentFragment).isShown())) {
                return;
            }
        }

        if (!isAdded()) {
            return;
        }
        if (isHidden()) {
            return;
        }
        if (!isResumed()) {
            return;
        }
        // Stops repeat calls, such as onResume after onHiddenChanged(false), from running the
        // hooks twice.
        if (shown) {
            return;
        }

        shown = true;
        beforeShow();

        if (firstShow) {
            firstShow = false;
            showFirst();
        } else {
            showAgain();
        }

        // Children are tried only after shown is set, because each child's tryShow checks this
        // parent's isShown.
        tryShowChildren();
    }

    public void beforeShow() {
        Styleable.DefaultImpls.bindStyle(this);
    }

    public void showFirst() {
        Styleable.DefaultImpls.attachStyle(this);
    }

    public void notifyShown() {
        Styleable.DefaultImpls.detachStyle(this);
    }

    public boolean isShown() {
        return shown;
    }

    public void showAgain() {
        Styleable.DefaultImpls.unbindStyle(this);
    }
}
