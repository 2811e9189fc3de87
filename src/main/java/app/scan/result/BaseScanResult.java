package app.scan.result;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.placeholder.EmptyHolder;
import app.clean.util.CleanUtilsKt;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.AccountRepository;
import core.clean.junk.impl.CleanResult;
import app.clean.scan.ScanType;

/**
 * Base for scan results that expose junk groups through AccountRepository. A subclass supplies a
 * CleanResult through createResult, and that object shapes the stored groups for both getData and
 * getTotalSize. scanType is only null-checked and not kept.
 */
public abstract class BaseScanResult implements AccountRepository {

  public final ArrayList<JunkGroup> items;

  public final EmptyHolder emptyHolder;

  public BaseScanResult(ScanType scanType, ArrayList<JunkGroup> items) {
    Intrinsics.checkNotNullParameter(scanType, "scanType");

    this.items = items;
    this.emptyHolder = new EmptyHolder();
  }

  @Override
  public ArrayList<JunkGroup> getData() {
    // Calls createResult anew each time, so getData and getTotalSize each build their own
    // CleanResult.
    return createResult().getItems(this.items);
  }

  @Override public long getTotalSize() {
    return CleanUtilsKt.sumGroupSize(createResult().getItems(this.items));
  }

  public abstract CleanResult createResult();
}
