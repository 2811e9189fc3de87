package app.scan4;

import app.engine.Scanner;
import app.cleaner.scan.AppRegistry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerProvider extends Lambda implements Function0 {
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        super(0);
    }

    @Override
    public final Scanner invoke() {
        Lazy factory = AppRegistry.viewStore;
        return (Scanner) factory.getValue();
    }
}
