package app.ui.main.list;

import com.google.android.material.tabs.TabLayout;

import app.params.ExtraParams;
import app.ui2.GateHost;
import app.ui.main.list.binding.TabBinding;
import app.crash.util.StringDecoder;
import core.gate.ui.helper.GateActions;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   public final TabBinding $holder;
   public final RequestBuilder requestBuilder;
   public final boolean $isCustomPermission;

   public TabSelectionListener(TabBinding $holder, RequestBuilder requestBuilder, boolean isCustomPermission) {
      this.$holder = $holder;
      this.requestBuilder = requestBuilder;
      this.$isCustomPermission = isCustomPermission;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      this.$holder.pager.setCurrentItem(tab.getPosition(), true);
      ((RequestBuilder.TabHandler) tab.getTag()).setSelected(this.requestBuilder, tab, true);

      GateHost gateHost = null;
      Object handler = RequestBuilder.getHandlers(this.requestBuilder).get(tab.getPosition());
      if (handler instanceof GateHost) {
         gateHost = (GateHost) handler;
      }

      if (gateHost != null) {
         switch (gateHost.getType()) {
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
      if (tag == RequestBuilder.TabHandler.ACTIVE) {
         buttonText = StringDecoder.decode("");
      } else if (tag == RequestBuilder.TabHandler.PENDING) {
         buttonText = StringDecoder.decode("");
      } else if (tag == RequestBuilder.TabHandler.IDLE) {
         buttonText = StringDecoder.decode("");
      } else {
         buttonText = StringDecoder.decode("");
      }

      ExtraParams params = new ExtraParams();
      params.setTitle(StringDecoder.decode(""));
      params.setMessage(message);
      params.setButton(buttonText);
      params.getDialog().show();
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      Object tag = tab.getTag();
      RequestBuilder.TabHandler tabHandler = tag instanceof RequestBuilder.TabHandler ? (RequestBuilder.TabHandler) tag : null;
      if (tabHandler != null) {
         tabHandler.setSelected(this.requestBuilder, tab, false);
      }
   }
}
