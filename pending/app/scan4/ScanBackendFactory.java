package app.scan4;

import app.backend.ScanBackend;
import app.cleaner.scan.AppRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanBackendFactory extends Lambda implements Function0<ScanBackend> {
    public static final ScanBackendFactory INSTANCE = new ScanBackendFactory();

    public ScanBackendFactory() {
        super(0);
    }

    @Override
    public ScanBackend invoke() {
        // Every controller gets the backend held in AppRegistry rather than a new instance.
        return (ScanBackend) AppRegistry.scanBackend.getValue();
    }
}
