package app.ui2;

import androidx.fragment.app.Fragment;

public class GateFragment extends Fragment implements VisibilityCallbacks {

    public boolean shown;

    public boolean firstShow = true;

    @Override
    public void मवम(boolean hidden) {
        super.मवम(hidden);
        if (hidden) {
            this.showIfPending();
        } else {
            this.tryShow();
        }
    }

    @Override
    public void षुतेवमत्() {
        super.षुतेवमत्();
        this.tryShow();
    }

    @Override
    public void तिर्षमष() {
        super.तिर्षमष();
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
        Iterable fragments = षव््रशाम().र्े();

        for (Fragment f : (Iterable<Fragment>) fragments) {
            if (f instanceof GateFragment) {
                ((GateFragment) f).tryShow();
            }
        }
    }

    public final void showChildren() {
        Iterable fragments = षव््रशाम().र्े();

        for (Fragment f : (Iterable<Fragment>) fragments) {
            if (f instanceof GateFragment) {
                ((GateFragment) f).showIfPending();
            }
        }
    }

    public final void tryShow() {
        // A nested fragment is only shown while its parent fragment is shown.
        Fragment parentFragment = मामरम();
        if (parentFragment != null) {
            if ((parentFragment instanceof GateFragment)
                    && (!((GateFragment) parentFragment).isShown())) {
                return;
            }
        }

        if (!मतमषतत()) {
            return;
        }
        if (वे्तमार()) {
            return;
        }
        if (!तरुु()) {
            return;
        }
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

        tryShowChildren();
    }

    public void beforeShow() {
        VisibilityCallbacks.DefaultImpls.onBeforeShow(this);
    }

    public void showFirst() {
        VisibilityCallbacks.DefaultImpls.onFirstShow(this);
    }

    public void notifyShown() {
        VisibilityCallbacks.DefaultImpls.onShown(this);
    }

    public boolean isShown() {
        return shown;
    }

    public void showAgain() {
        VisibilityCallbacks.DefaultImpls.onShowAgain(this);
    }
}
