package core.gate.ui.helper;

import androidx.fragment.app.Fragment;

import app.core.core.ui.BaseTabActivity;
import app.ui2.GateFragment;

/**
 * What a tab host does with its gated pages when a page asks for it on selection.
 */
public final class GateActions {

    /** The current page is shown; the others are told they are hidden. */
    public static void handleSelected(BaseTabActivity activity) {
        int current = activity.binding.pager.getCurrentItem();
        for (int i = 0; i < BaseTabActivity.getHandlers(activity).size(); i++) {
            Fragment page = BaseTabActivity.getHandlers(activity).get(i);
            if (activity.isGateFragment(page)) {
                if (i == current) {
                    ((GateFragment) page).tryShow();
                } else {
                    ((GateFragment) page).showIfPending();
                }
            }
        }
    }

    /** Every page is told it is hidden, then the current one shows again from the start. */
    public static void handleReset(BaseTabActivity activity) {
        for (Fragment page : BaseTabActivity.getHandlers(activity)) {
            if (activity.isGateFragment(page)) {
                ((GateFragment) page).showIfPending();
            }
        }
        handleSelected(activity);
    }
}
