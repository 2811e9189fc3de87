/*
 * Close-button handler that only dismisses the captured dialog; invoke casts its argument to a
 * View and returns Unit.
 */
package app.res;

import android.app.Dialog;
import android.view.View;

import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissClick extends Lambda implements Function1 {
    public final Dialog $dialog;

    public DismissClick(Dialog dialog) {
        super(1);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke(Object view) {
        this.onClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        // A null view throws here, before the dialog is touched.
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("CxU="));
        this.$dialog.dismiss();
    }
}
