/*
 * Does nothing to the View it gets, but invoke still casts its argument, so a non-View argument
 * throws ClassCastException.
 */
package app.res;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewStyler25 extends Lambda implements Function1 {
    public static final ViewStyler25 INSTANCE = new ViewStyler25();

    public ViewStyler25() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        style((android.view.View) p1);
        return Unit.INSTANCE;
    }


    public final void style(View view) {
        // Leaves the view unchanged.
    }
}
