package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PhotoSelectActivity$7 extends Lambda implements Function2 {
    public static final PhotoSelectActivity$7 INSTANCE = new PhotoSelectActivity$7();

    public PhotoSelectActivity$7() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke(((Number) first).intValue(), ((Number) second).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int first, int second) {
        // Intentionally does nothing.
    }
}
