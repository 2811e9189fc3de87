package runtime;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Suppliers that modules register when they start (the application, a source name).
 */
public final class Registry {
    public static final List<Function0<?>> suppliers = new ArrayList<>();

    public static void register(Function0<?> supplier) {
        synchronized (suppliers) {
            suppliers.add(supplier);
        }
    }
}
