package app.ui.main.list;

import com.google.android.material.tabs.TabLayout;

import app.core.core.ui.BaseTabActivity;
import app.params.ExtraParams;
import app.ui2.GateHost;
import app.ui.main.list.binding.TabBinding;
import app.crash.util.StringDecoder;
import core.gate.ui.helper.GateActions;

/**
 * Reacts to tab changes in a BaseTabActivity. On selection it scrolls the holder's pager to the
 * tab's position and marks the tab's TabHandler tag selected. When the handler at that position is
 * a GateHost, it then calls GateActions. Last, it builds and runs an ExtraParams whose message
 * depends on the isCustomPermission flag and whose button text depends on the tab's tag. On
 * unselection it clears the selected state of a TabHandler tag, if present; reselection does
 * nothing.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   public final TabBinding $holder;
   public final BaseTabActivity requestBuilder;
   public final boolean $isCustomPermission;

   public TabSelectionListener(TabBinding $holder, BaseTabActivity requestBuilder, boolean isCustomPermission) {
      this.$holder = $holder;
      this.requestBuilder = requestBuilder;
      this.$isCustomPermission = isCustomPermission;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      // Each tab reaching this method must carry a BaseTabActivity.TabHandler tag, because the
      // next line casts it without a check.
      this.$holder.pager.setCurrentItem(tab.getPosition(), true);
      ((BaseTabActivity.TabHandler) tab.getTag()).setSelected(this.requestBuilder, tab, true);

      GateHost gateHost = null;
      // Handlers are looked up by tab position, so the handler list must be in the same order as
      // the tabs.
      Object handler = BaseTabActivity.getHandlers(this.requestBuilder).get(tab.getPosition());
      if (handler instanceof GateHost) {
         gateHost = (GateHost) handler;
      }

      if (gateHost != null) {
         // Any entry other than SELECTED or RESET takes no gate action.
         switch (gateHost.getEntry()) {
            case SELECTED:
               GateActions.handleSelected(this.requestBuilder);
               break;
            case RESET:
               GateActions.handleReset(this.requestBuilder);
               break;
            default:
               break;
         }
      }

      String message = StringDecoder.decode(this.$isCustomPermission ? "" : "");
      Object tag = tab.getTag();
      String buttonText;
      // The tag is compared by identity against three TabHandler constants; any other tag falls
      // through to the last branch.
      if (tag == BaseTabActivity.TabHandler.ACTIVE) {
         buttonText = StringDecoder.decode("");
      } else if (tag == BaseTabActivity.TabHandler.PENDING) {
         buttonText = StringDecoder.decode("");
      } else if (tag == BaseTabActivity.TabHandler.IDLE) {
         buttonText = StringDecoder.decode("");
      } else {
         buttonText = StringDecoder.decode("");
      }

      ExtraParams params = new ExtraParams();
      params.setTitle(StringDecoder.decode(""));
      params.setMessage(message);
      params.setButton(buttonText);
      params.build().run();
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      Object tag = tab.getTag();
      BaseTabActivity.TabHandler tabHandler = tag instanceof BaseTabActivity.TabHandler ? (BaseTabActivity.TabHandler) tag : null;
      if (tabHandler != null) {
         tabHandler.setSelected(this.requestBuilder, tab, false);
      }
   }
}
