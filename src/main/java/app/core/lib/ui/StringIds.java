package app.core.lib.ui;

import com.quavetia.qksjercts.R;

public final class StringIds {
    public static final int aboutAgreementLabel = R.string.about_agreement;
    public static final int aboutAndText = R.string.about_and;
    public static final int aboutPrivacyLabel = R.string.about_privacy;
    public static final int aboutFooterFormat = R.string.about_footer;
}
