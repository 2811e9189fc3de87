/*
 * Keeps the tab strip in step with the pager: when ViewPager2 reports a newly selected page, the
 * tab at the same position in the holder's tabs is selected.
 */
package app.ui.main.list;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.main.list.binding.TabBinding;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
   public final TabBinding $holder;

   public TabPageChangeListener(TabBinding $holder) {
      this.$holder = $holder;
   }

   @Override
   public void onPageSelected(int position) {
      TabLayout tabs = this.$holder.tabs;
      tabs.selectTab(tabs.getTabAt(position));
   }
}
