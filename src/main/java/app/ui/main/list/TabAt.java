/*
 * Function1 that returns the tab at an integer index in the captured TabLayout, throwing through
 * Intrinsics.checkNotNull when getTabAt gives null for an index with no tab.
 */
package app.ui.main.list;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabAt extends Lambda implements Function1 {
   public final TabLayout $this_tabAt;

   public TabAt(TabLayout $this_tabAt) {
      super(1);
      this.$this_tabAt = $this_tabAt;
   }

   @Override
   public Object invoke(Object index) {
      // Any Number is narrowed with intValue, so a Long 2 selects tab 2; a non-Number argument
      // throws ClassCastException.
      return this.invoke(((Number) index).intValue());
   }

   public final TabLayout.Tab invoke(int it) {
      TabLayout.Tab tab = this.$this_tabAt.getTabAt(it);
      Intrinsics.checkNotNull(tab);
      return tab;
   }
}
