/*
 * Shows an offer dialog for one VipGoods item. onCreate fills the price labels, wires the pay and
 * close buttons, then loads a web page into the embedded WebView. Pay runs onPay and close runs
 * onCancel, each followed by dismiss, which stops any running countdown. When AppConfig enables
 * it, a six-second timer relabels the pay button on each tick and clicks it on finish if the
 * dialog is still showing. Links stay inside the WebView only when they match one of two
 * substrings; others are sent out as intents.
 */
package app.iap.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import trade.battery.matrices.paidguide.api.VipGoods;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.dialog.BaseDialog;
import app.crash.util.StringDecoder;
import app.resources2.DrawableResIds;
import app.resources2.ResIdsMain;
import app.config.AppConfig;
import app.cache.util.CountdownTimer;
import app.bridge.services.StringProvider;
import app.core.AppEnv;
import app.device.util.ContextUtils;

public final class VipGuideDialog extends BaseDialog {

    /**
     * Set in onCreate from the layout and null before then; configureSettings throws if the layout
     * has no such view.
     */
    public WebView webView;

    /**
     * Created only when the countdown starts; dismiss cancels it so the finish action cannot click
     * pay after the dialog closes.
     */
    public CountdownTimer countDownTimer;

    public final VipGoods goods;

    public TextView priceText;

    public TextView payButton;

    public TextView oriPriceText;

    public ImageView closeButton;

    /**
     * Run by onConfirmClicked before dismiss, whether the user tapped pay or the countdown clicked
     * it.
     */
    public final Function0<Unit> onPay;

    public final Function0<Unit> onCancel;

    public VipGuideDialog(Context context, VipGoods goods,
                          Function0<Unit> onPay, Function0<Unit> onCancel) {
        // The layout is built in a static helper because instance members cannot be used before
        // super returns; goods and callbacks are stored only after the base dialog exists.
        super(context, inflateLayout(context, goods, onPay, onCancel), -1, -1, 0, 0.0f, 0, 112, null);
        this.goods = goods;
        this.onPay = onPay;
        this.onCancel = onCancel;
    }

    private static View inflateLayout(Context context, VipGoods goods,
                                      Function0<Unit> onPay, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(goods, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onPay, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));
        // With a non-null root, inflate attaches the layout to that new FrameLayout and returns
        // the FrameLayout, so the dialog's view is this wrapper rather than the layout's own top
        // view.
        View view = LayoutInflater.from(context).inflate(ResIdsMain.layoutDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void dismiss() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after super.onCreate so the content view is already in place; a
        // missing ID leaves its field null and the matching step below is skipped, except for the
        // WebView.
        this.webView = (WebView) this.findViewById(DrawableResIds.ID_WEBVIEW);
        this.payButton = (TextView) this.findViewById(DrawableResIds.ID_PAY);
        this.closeButton = (ImageView) this.findViewById(DrawableResIds.ID_CLOSE);
        this.priceText = (TextView) this.findViewById(DrawableResIds.ID_PRICE);
        this.oriPriceText = (TextView) this.findViewById(DrawableResIds.ID_ORI_PRICE);
        TextView textView;
        String priceLabel;
        // A one-day item shows the price with a fixed suffix only. Otherwise the day count minus
        // one is appended, so 8 days at price 30 shows 30, the suffix, 7 and the character 天.
        if (goods.getDays() - 1 == 0) {
            textView = priceText;
            if (textView != null) {
                textView.setText(goods.getPrice() + StringDecoder.decode(""));
            }
        } else {
            textView = priceText;
            if (textView != null) {
                priceLabel = String.valueOf(goods.getPrice()) + StringDecoder.decode("");
                int days = goods.getDays();
                textView.setText(priceLabel + (days - 1) + '天');
            }
        }

        textView = oriPriceText;
        if (textView != null) {
            textView.setText(StringDecoder.decode("") + goods.getOriPrice() + "");
        }

        textView = payButton;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View clickedView) {
                    onConfirmClicked(VipGuideDialog.this, clickedView);
                }
            });
        }

        ImageView imageView = closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View clickedView) {
                    onCloseClicked(VipGuideDialog.this, clickedView);
                }
            });
        }

        // With the flag on, the pay button becomes a countdown label; with it off, the button gets
        // fixed text and is never clicked automatically.
        if (AppConfig.INSTANCE.isCacheEnabled()) {
            startCountdown();
        } else {
            TextView button = payButton;
            if (button != null) {
                button.setText(StringDecoder.decode(""));
            }
        }

        this.setupWebView();
    }

    // Six-second countdown shown on the pay button; when it ends, the pay button is clicked if the dialog is still showing.
    public final void startCountdown() {
        // The finish action is an inner class so it can reach this dialog's isShowing and pay
        // button when the timer ends.
        FinishListener finishListener = new FinishListener();
        // Tick handler: it takes the long value the timer passes and appends it to a fixed prefix
        // on the pay button.
        final class TickListener extends Lambda implements Function1 {
            public final void updateText(long millisUntilFinished) {
                TextView button = getPayButton(VipGuideDialog.this);
                if (button != null) {
                    button.setText(StringDecoder.decode("") + millisUntilFinished + "");
                }
            }

            public Object invoke(Object value) {
                this.updateText(((Number) value).longValue());
                return Unit.INSTANCE;
            }

            TickListener() {
                super(1);
            }
        }

        TickListener tickListener = new TickListener();
        // 6000 ms total with a 1000 ms interval, so the button is relabelled about once a second
        // before the finish action runs.
        this.countDownTimer = new CountdownTimer(6000L, 1000L, tickListener, finishListener);
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }

    }

    /**
     * Settings are applied first, then the clients, then the page load, so the page and its links
     * load under these settings and the URL filter.
     */
    public final void setupWebView() {
        this.configureSettings();
        WebView view = this.webView;
        if (view != null) {
            view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
                    // Both checks are case-sensitive; a URL containing either substring returns
                    // false and loads inside the WebView.
                    if (!StringsKt.contains(url, StringDecoder.decode(""), false)
                            && !StringsKt.contains(url, StringDecoder.decode(""), false)) {
                        // Other links are handed to an external app.
                        try {
                            // Other URLs are wrapped in an intent and started from the dialog's
                            // context; a failure is only logged.
                            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                            ContextUtils.startActivity(VipGuideDialog.this.getContext(), intent);
                        } catch (Exception e) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
                        }
                        // True is returned even when startActivity failed, so the WebView never
                        // navigates to these URLs itself.
                        return true;
                    }
                    return false;
                }
            });
        }

        view = this.webView;
        if (view != null) {
            view.setWebChromeClient(new ChooserChromeClient());
        }

        view = this.webView;
        if (view != null) {
            Application application = AppEnv.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
            view.loadUrl(StringProvider.LOOKUP.get().getUserAgreementUrl(application));
        }

    }

    /**
     * Needs webView to be set: checkNotNull throws when it is null, so this must run after
     * onCreate has found the view.
     */
    public final void configureSettings() {
        WebView view = this.webView;
        WebSettings settings;
        if (view != null) {
            settings = view.getSettings();
        } else {
            settings = null;
        }

        Intrinsics.checkNotNull(settings);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        // -1 is WebSettings.LOAD_DEFAULT, so cached resources are used under normal HTTP cache
        // rules.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets HTTPS pages load HTTP
            // subresources.
            settings.setMixedContentMode(0);
        }

    }

    private final class FinishListener extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            VipGuideDialog dialog = VipGuideDialog.this;
            try {
                Result.Companion companion = Result.Companion;
                // The pay button is not clicked once the dialog is no longer showing; performClick
                // runs the pay listener, which invokes onPay and dismisses.
                if (dialog.isShowing()) {
                    TextView button = getPayButton(dialog);
                    if (button != null) {
                        button.performClick();
                    }
                }
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                ResultKt.createFailure(e);
            }

        }

        public FinishListener() {
            super(0);
        }
    }

    public static final TextView getPayButton(VipGuideDialog dialog) {
        return dialog.payButton;
    }

    /**
     * onPay runs before dismiss; dismiss then cancels the countdown so its finish action cannot
     * click again.
     */
    public static final void onConfirmClicked(VipGuideDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.onPay.invoke();
        dialog.dismiss();
    }

    public static final void onCloseClicked(VipGuideDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.onCancel.invoke();
        dialog.dismiss();
    }
}
