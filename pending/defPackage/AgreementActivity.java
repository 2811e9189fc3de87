package defPackage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

import feature.common.ui.util.AppInfo;
import feature.common.ui.util.BaseClickListener;
import feature.common.ui.util.DimenUtils;
import feature.common.ui.util.TextSpanHelper;
import feature.widget.kit.button.IconButton;
import feature.widget.kit.statusbar.StatusBarHelper;
import feature.widget.kit.text.TitleTextView;

public final class AgreementActivity extends BaseActivity<AgreementBinding> {

    public static final Companion companion = new Companion(null);

    public static final void onAgreementClick(AgreementActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        WebActivity.companion.start(activity, StringProvider.Companion.getInstance().getUserAgreementUrl(activity));
    }

    public static final void onPrivacyClick(AgreementActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        WebActivity.companion.start(activity, StringProvider.Companion.getInstance().getPrivacyUrl(activity));
    }

    @Override
    public AgreementBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        AgreementBinding inflate = AgreementBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initViews(AgreementBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        StatusBarHelper.makeStatusBarTransparent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        TitleTextView title = topBar.षशत(AppInfo.getName());
        title.setTextColor(ContextCompat.getColor(this, ColorIds.colorTitle));
        title.setTextSize(DimenUtils.toPx(19.0F));
        topBar.setTitleGravity(16);
        IconButton backButton = topBar.षेवषशष();
        backButton.setImageResource(DrawableIds.iconBack);
        backButton.setOnClickListener(new BaseClickListener() {
            @Override
            public void onClicked(View view) {
                AgreementActivity.this.finish();
            }
        });
        binding.backIcon.setImageDrawable(AppInfo.getIcon());
        binding.titleText.setText(AppInfo.getName());
        TextView textView = binding.versionText;
        InfoProvider infoProvider = InfoProvider.Companion.getInstance();
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        textView.setText(infoProvider.getVersionName(application));
        // Agreement and privacy labels become clickable links
        TextSpanHelper builder = TextSpanHelper.create(binding.agreementText);
        builder.append(getString(StringIds.aboutAgreementLabel));
        builder.appendClickable(ContextCompat.getColor(this, ColorIds.colorLink), false, clicked -> onAgreementClick(this, clicked));
        builder.setSize(13, true);
        builder.append(" " + getString(StringIds.aboutAndText) + " ");
        builder.setForegroundColor(ContextCompat.getColor(this, ColorIds.colorLink));
        builder.setSize(13, true);
        builder.append(getString(StringIds.aboutPrivacyLabel));
        builder.appendClickable(ContextCompat.getColor(this, ColorIds.colorLink), false, clicked -> onPrivacyClick(this, clicked));
        builder.setSize(13, true);
        builder.build();
        binding.footerText.setText(getString(StringIds.aboutFooterFormat, InfoProvider.Companion.getInstance().getAppName(this)));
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
