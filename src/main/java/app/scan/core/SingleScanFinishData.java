/*
 * Pairs a finished TypedScanResult with an optional Bundle of extras and gives value equality and
 * hashing over both.
 */
package app.scan.core;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SingleScanFinishData {

  public TypedScanResult typedScanResult;

  public Bundle extras;

  public SingleScanFinishData(
      TypedScanResult typedScanResult,
      Bundle extras
  ) {
    this.typedScanResult = typedScanResult;
    this.extras = extras;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof SingleScanFinishData)) {
      return false;
    }

    SingleScanFinishData scanFinishData = (SingleScanFinishData) obj;
    // Delegates to TypedScanResult.equals, which compares only the type, so two results of the
    // same type match.
    if (!Intrinsics.areEqual(typedScanResult, scanFinishData.typedScanResult)) {
      return false;
    }
    // Bundle keeps Object's equals, so extras match only when they are the same object or both
    // null.
    if (!Intrinsics.areEqual(extras, scanFinishData.extras)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the result's type, in line with TypedScanResult.hashCode returning type, so equal
    // objects hash alike; e.g. type 3 with null extras gives 31 * 3 + 0 = 93.
    int result = this.typedScanResult == null ? 0 : this.typedScanResult.type;
    result = 31 * result + (this.extras == null ? 0 : this.extras.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "SingleScanFinishData(typedScanResult=" + this.typedScanResult + ", extras=" + this.extras + ")";
  }
}
