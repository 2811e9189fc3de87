/*
 * A two-button popup built on BaseDialog that neither the back key nor an outside touch can close.
 * Its content is inflated in a static helper, because no instance code can run before the super
 * constructor call that takes the view. The cancel button closes the popup. The action button runs
 * the supplied callback and leaves the popup open. Buttons are wired in onCreate, and show ignores
 * calls while the popup is already visible.
 */
package app.ui.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;
import app.ui.dialog.BaseDialog;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class OptionsPopup extends BaseDialog implements DialogInterface.OnDismissListener {
    public final Function0<Unit> action;

    public OptionsPopup(Context context, Function0<Unit> accountRepository) {
        super(context, inflateContentView(context), -1, 0, 0, 0.0f, 0, 120, null);
        this.action = accountRepository;
    }

    // Checks and inflates the content view before it is handed to the base dialog.
    private static View inflateContentView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // With a non-null root and no attachToRoot flag, inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout, so the dialog gets the wrapper, not the
        // layout's own root.
        View view = LayoutInflater.from(context).inflate(ResourceIds.resLayoutOptions, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    public static final void onCancelClick(OptionsPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, StringDecoder.decode(""));
        popup.dismiss();
    }

    public static final void onActionClick(OptionsPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, StringDecoder.decode(""));
        Function0 accountRepository = popup.action;
        // With no callback the action button does nothing and the popup stays open; closing it is
        // left to the callback or the cancel button.
        if (accountRepository != null) {
            accountRepository.invoke();
        }
    }

    @Override
    public void show() {
        // Prevents a second show while the popup is already visible.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        // Dialog.onCreate runs once, when the dialog is first shown, so the buttons are looked up
        // after creation and not in the constructor.
        bindButtons();
    }

    public final void bindButtons() {
        ((TextView) findViewById(ResourceIds3.btnCancel)).setOnClickListener(view -> onCancelClick(this, view));
        ((TextView) findViewById(ResourceIds3.btnAction)).setOnClickListener(view -> onActionClick(this, view));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
