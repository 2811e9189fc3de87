/*
 * Sorts a tree of scan items in place with a given comparator, recursing until it reaches lists of
 * leaves.
 */
package app.scan.core;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.collections.CollectionsKt;

import app.clean.junk.ScanItem;

public final class SortHelper {

  public static final Sorter sorter = new Sorter();

  public static final class Sorter {

    // Groups are sorted through their children; leaf lists are sorted directly.
    public final void sort(
        ArrayList<ScanItem> items,
        Comparator<ScanItem> comparator
    ) {
      if (items == null || items.isEmpty()) {
        return;
      }
      // Only the first item decides: if it has children, each item's child list is sorted and this
      // level keeps its order; otherwise this list itself is sorted.
      boolean isGroup = items.get(0).getChildren() != null
          && !items.get(0).getChildren().isEmpty();
      if (isGroup) {
        for (ScanItem item : items) {
          // A child list that is null or empty returns at the top of the next call.
          sorter.sort(item.getChildren(), comparator);
        }
      } else {
        CollectionsKt.sortWith(items, comparator);
      }
    }
  }


}
