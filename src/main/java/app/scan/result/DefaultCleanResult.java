/*
 * Clean item that marks itself selectable on construction.
 */
package app.scan.result;

import core.clean.junk.impl.BaseCleanItem;

public final class DefaultCleanResult extends BaseCleanItem {

  public DefaultCleanResult() {
    this.setSelectable(true);
  }
}
