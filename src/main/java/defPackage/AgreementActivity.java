/*
 * Shows an about-style page with the app icon, name and version, plus a line of text whose
 * agreement and privacy labels open WebActivity on URLs supplied by StringProvider. BaseActivity
 * is expected to call inflate to build the AgreementBinding and then initViews to fill it.
 * initViews sets up the translucent status bar and a top bar whose back button finishes the
 * activity, then builds the link text with SpanUtils and fills the footer with the app name. Other
 * screens open it through Companion.start.
 */
package defPackage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui2.BaseActivity;
import app.core.lib.base.ColorIds;
import app.core.lib.base.DrawableIds;
import app.bridge.services.InfoProvider;
import app.bridge.services.StringProvider;
import app.core.lib.ui.StringIds;
import app.core.lib.ui.binding.AgreementBinding;
import app.crash.util.StringDecoder;

import androidx.core.content.ContextCompat;

public final class AgreementActivity extends BaseActivity<AgreementBinding> {

    public static final Companion companion = new Companion(null);

    /**
     * Opens the user agreement URL in WebActivity; the click span on the agreement label calls it
     * with this activity.
     */
    public static final void onAgreementClick(AgreementActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        WebActivity.Companion.start(activity, StringProvider.LOOKUP.get().getUserAgreementUrl(activity));
    }

    /**
     * Same as onAgreementClick, but for the privacy policy URL and the privacy label.
     */
    public static final void onPrivacyClick(AgreementActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        WebActivity.Companion.start(activity, StringProvider.LOOKUP.get().getPrivacyUrl(activity));
    }

    @Override
    public AgreementBinding inflate(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        AgreementBinding inflate = AgreementBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initViews(AgreementBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        QMUIQQFaceView title = topBar.setTitle(AppUtils.getAppName());
        title.setTextColor(ContextCompat.getColor(this, ColorIds.colorTitle));
        title.setTextSize(SizeUtils.sp2px(19.0F));
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(DrawableIds.iconBack);
        // The debouncing listener drops taps that arrive too soon after the previous one, so a
        // quick double tap does not run finish twice.
        backButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                AgreementActivity.this.finish();
            }
        });
        binding.backIcon.setImageDrawable(AppUtils.getAppIcon());
        binding.titleText.setText(AppUtils.getAppName());
        TextView textView = binding.versionText;
        // The version string comes from InfoProvider and not from AppUtils, and it needs the
        // Application as its context.
        InfoProvider infoProvider = InfoProvider.INSTANCE.getInfo();
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        textView.setText(infoProvider.getVersionName(application));
        // Agreement and privacy labels become clickable links
        SpanUtils builder = SpanUtils.with(binding.agreementText);
        // In SpanUtils, each append starts a new segment, and the setters after it style only that
        // segment. Here the agreement label gets a link-coloured click span with no underline and
        // a 13sp size.
        builder.append(getString(StringIds.aboutAgreementLabel));
        builder.setClickSpan(ContextCompat.getColor(this, ColorIds.colorLink), false, clicked -> onAgreementClick(this, clicked));
        builder.setFontSize(13, true);
        // The joining word is padded with spaces and given the link colour, but it has no click
        // span, so tapping it does nothing.
        builder.append(" " + getString(StringIds.aboutAndText) + " ");
        builder.setForegroundColor(ContextCompat.getColor(this, ColorIds.colorLink));
        builder.setFontSize(13, true);
        builder.append(getString(StringIds.aboutPrivacyLabel));
        builder.setClickSpan(ContextCompat.getColor(this, ColorIds.colorLink), false, clicked -> onPrivacyClick(this, clicked));
        builder.setFontSize(13, true);
        // create builds the styled text and puts it into agreementText; without this call none of
        // the appended segments appear.
        builder.create();
        binding.footerText.setText(getString(StringIds.aboutFooterFormat, InfoProvider.INSTANCE.getInfo().getAppName(this)));
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, AgreementActivity.class));
        }
    }
}
