package app.login.verify.ui;

import android.content.Context;
import android.widget.Toast;

/** The hint toast the login page shows with its own view. */
public final class CustomToast extends Toast {
    public CustomToast(Context context) {
        super(context);
    }
}
