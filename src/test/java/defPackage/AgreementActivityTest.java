package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.InfoProvider;
import app.bridge.services.StringProvider;
import app.device.info.DefaultInfoProvider;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    // The agreement flag's preferences and the registry are static: leave them as found.
    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ServiceRegistry.INSTANCE.getLock().lock();
        try {
            ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
        } finally {
            ServiceRegistry.INSTANCE.getLock().unlock();
        }
    }

    @Test
    public void aboutPageShowsNameAndVersionOpensPrivacyAndBackCloses() {
        Application application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
        ModuleManager.Companion.setup(application);
        ServiceRegistry.INSTANCE.getLock().lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(InfoProvider.class, DefaultInfoProvider.INSTANCE);
        } finally {
            ServiceRegistry.INSTANCE.getLock().unlock();
        }
        shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).versionName = "9.8.7";

        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        String name = application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        assertEquals(name, activity.requireBinding().titleText.getText().toString());
        assertEquals("9.8.7", activity.requireBinding().versionText.getText().toString());
        assertEquals(activity.getString(app.core.lib.ui.StringIds.aboutFooterFormat, name),
                activity.requireBinding().footerText.getText().toString());

        // The later of the two links is the privacy policy.
        Spanned links = (Spanned) activity.requireBinding().agreementText.getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        ClickableSpan privacy = links.getSpanStart(spans[0]) > links.getSpanStart(spans[1]) ? spans[0] : spans[1];
        privacy.onClick(activity.requireBinding().agreementText);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StringProvider.LOOKUP.get().getPrivacyUrl(activity), web.getStringExtra(WebActivity.EXTRA_URL));

        backButton(activity.requireBinding().topBar).performClick();
        assertTrue(activity.isFinishing());
    }

    private static View backButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof QMUIAlphaImageButton) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = backButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
