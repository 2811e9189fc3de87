package app.tools.main.home;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tap action of a home page row. Nothing in the tree says which screen this row opens, so the
 * tap does nothing yet.
 */
public final class ContextStyler16 extends Lambda implements Function1 {
    public static final ContextStyler16 INSTANCE = new ContextStyler16();

    public ContextStyler16() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        open((Context) p1);
        return Unit.INSTANCE;
    }

    public final void open(Context context) {
        // Leaves the screen as it is.
    }
}
