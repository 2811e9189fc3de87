/*
 * Shows a non-cancelable purchase confirmation dialog for one VipGoods, with a price and title, an
 * agreement checkbox, a close button, a confirm button and a privacy link. Closing records a
 * ShareParams event, runs onCancel and dismisses. Confirming records the same kind of event, then
 * runs onConfirm before dismissing. If the checkbox is not selected when confirm is tapped, a
 * PrivacyDialog is shown first, and only its accept action ticks the box and confirms. onCreate
 * wires all click listeners and applies AppConfig values for the title text, the text size and
 * whether the agreement controls are shown.
 */
package app.iap.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.WebActivity;

import trade.battery.matrices.paidguide.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.params.ExtraParams;
import app.params.ShareParams;
import app.bridge.services.StringProvider;
import com.quavetia.qksjercts.R;
import app.paid.guide.ui.config.AppConfig;
import app.crash.util.StringDecoder;
import app.ui.dialog.BaseDialog;

public final class VipGuideDialog2 extends BaseDialog {

    public final Context context;
    public final VipGoods goods;
    /**
     * Run from confirm() before the dialog is dismissed.
     */
    public final Function0<Unit> onConfirm;
    /**
     * Run from the close button before the dialog is dismissed.
     */
    public final Function0<Unit> onCancel;

    public VipGuideDialog2(Context context, VipGoods goods, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        // The content view must exist before the BaseDialog constructor runs, so a static helper
        // builds it. Mask 112 (16+32+64) with the null marker leaves the fifth to seventh
        // arguments to BaseDialog's defaults.
        super(context, inflateView(context, goods, onConfirm, onCancel), -1, -1, 0, 0.0f, 0, 112, null);
        this.context = context;
        this.goods = goods;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    // Checks the arguments and inflates the content before the super constructor runs
    private static View inflateView(Context context, VipGoods goods, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(goods, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(onCancel, StringDecoder.decode(""));
        // With a non-null root and no attach flag, inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout, so the dialog content is the wrapper.
        View inflate = LayoutInflater.from(context).inflate(R.layout.LayoutVipGuide, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * The event is recorded before onCancel runs, and the dialog closes last.
     */
    public static final void onCancelClick(VipGuideDialog2 dialog, View view) {
        Intrinsics.checkParameterIsNotNull(dialog, StringDecoder.decode(""));
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.setTarget(StringDecoder.decode(""));
        shareParams.build();
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    public static final void onAgreeClick(final ImageView checkBox, final VipGuideDialog2 dialog, View view) {
        Intrinsics.checkParameterIsNotNull(dialog, StringDecoder.decode(""));
        // With the box unselected, confirmation from this path happens only through AgreeAction
        // once the PrivacyDialog is accepted.
        if (!checkBox.isSelected()) {
            // Runs once the privacy dialog has been accepted
            final class AgreeAction extends Lambda implements Function0 {
                AgreeAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    // The box is ticked first, so a later tap on confirm goes straight to
                    // confirm().
                    checkBox.setSelected(true);
                    VipGuideDialog2.performConfirm(dialog);
                }
            }
            new PrivacyDialog(dialog.context, new AgreeAction()).show();
            return;
        }
        dialog.confirm();
    }

    /**
     * Static entry point so the local AgreeAction class can reach the dialog's confirm.
     */
    public static final void performConfirm(VipGuideDialog2 dialog) {
        dialog.confirm();
    }

    public static final void onPrivacyClick(VipGuideDialog2 dialog, View view) {
        Intrinsics.checkParameterIsNotNull(dialog, StringDecoder.decode(""));
        // The URL comes from the StringProvider lookup and opens in WebActivity using the dialog's
        // own context.
        String privacyUrl = StringProvider.LOOKUP.get().getPrivacyUrl(dialog.getContext());
        WebActivity.Launcher launcher = WebActivity.Companion;
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        launcher.start(context, privacyUrl);
    }

    public static final void onCheckClick(ImageView checkBox, View view) {
        // Only flips the selected state; onAgreeClick reads it to decide whether the privacy step
        // is needed.
        checkBox.setSelected(!checkBox.isSelected());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ExtraParams extraParams = new ExtraParams();
        extraParams.setKey(StringDecoder.decode(""));
        extraParams.build();
        // Both are false, so back presses and outside taps do nothing, and the close button is the
        // way out through onCancel.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) this.findViewById(R.id.totalPriceView)).setText(StringDecoder.decode("") + this.goods.getPrice() + StringDecoder.decode(""));
        ((TextView) this.findViewById(R.id.priceView)).setText(String.valueOf(this.goods.getPrice()));
        ((TextView) this.findViewById(R.id.goodsTitleView)).setText(String.valueOf(this.goods.getGoodsName()));
        final ImageView checkBox = this.findViewById(R.id.drawableStart);
        checkBox.setSelected(AppConfig.INSTANCE.isAutoRenew());
        // The box starts selected on open, so a first confirm tap calls confirm() directly unless
        // the user unticks it.
        checkBox.setSelected(true);
        checkBox.setOnClickListener(v -> onCheckClick(checkBox, v));
        ((ImageView)this.findViewById(R.id.closeView)).setOnClickListener(v -> onCancelClick(this,v));
        ((ImageView)this.findViewById(R.id.confirmView)).setOnClickListener(v -> onAgreeClick(checkBox,this, v));
        ((TextView) this.findViewById(R.id.privacyView)).setOnClickListener(v -> onPrivacyClick(this, v));

        int maxPages = AppConfig.INSTANCE.getMaxPages();
        TextView titleView = this.findViewById(R.id.titleView);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the getMaxPages value sets both the title and
        // privacy text sizes in dip.
        titleView.setTextSize(1, maxPages);
        TextView privacyView = this.findViewById(R.id.privacyView);
        privacyView.setTextSize(1,maxPages);
        titleView.setText(AppConfig.INSTANCE.getTitle());

        // When VIP is disabled the checkbox is hidden but keeps its selected state, so confirm
        // still goes straight to confirm().
        if (!AppConfig.INSTANCE.isVipEnabled()){
            checkBox.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            privacyView.setVisibility(View.GONE);
        }

    }

    /**
     * Records the event, then runs onConfirm, then dismisses; both performConfirm and onAgreeClick
     * end here.
     */
    public final void confirm() {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(StringDecoder.decode(""));
        shareParams.setValue(StringDecoder.decode(""));
        shareParams.setTarget(StringDecoder.decode(""));
        shareParams.build();
        onConfirm.invoke();
        dismiss();
    }
}
