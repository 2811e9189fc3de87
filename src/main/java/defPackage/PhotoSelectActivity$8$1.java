package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;

public final class PhotoSelectActivity$8$1 extends Lambda implements Function0 {
    public final PhotoSelectActivity activity;

    public PhotoSelectActivity$8$1(PhotoSelectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Dialog dialog = activity.getProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }
}
