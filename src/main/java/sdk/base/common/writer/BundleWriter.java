package sdk.base.common.writer;

import android.os.Bundle;

/** Adds its values to the bundle the analytics hub collects (ScreenMonitor.collectBundle). */
public interface BundleWriter {
    void writeTo(Bundle bundle);
}
