package app.scan.result;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.placeholder.EmptyHolder;
import app.clean.util.CleanUtilsKt;
import core.clean.junk.BaseTaskChecker;
import core.clean.junk.api.GroupResult;
import core.clean.junk.impl.CleanResult;
import app.clean.scan.ScanType;

public abstract class BaseScanResult implements GroupResult {

  public final ArrayList<BaseTaskChecker> items;

  public final EmptyHolder emptyHolder;

  public BaseScanResult(ScanType scanType, ArrayList<BaseTaskChecker> items) {
    Intrinsics.checkNotNullParameter(scanType, "scanType");

    this.items = items;
    this.emptyHolder = new EmptyHolder();
  }

  @Override
  public ArrayList<BaseTaskChecker> getData() {
    // A new CleanResult is created on every call, so getData and getTotalSize never share one
    // instance.
    return createResult().getItems(this.items);
  }

  @Override public long getTotalSize() {
    // Sums the same list getData returns, built from a second fresh CleanResult.
    return CleanUtilsKt.sumSize(createResult().getItems(this.items));
  }

  /**
   * Called once per getData or getTotalSize call.
   */
  public abstract CleanResult createResult();
}
