package app.ui.main.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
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
import app.ui.main.services.AppLabels;
import app.ui.main.services.AppUtils;
import defPackage.AgreementActivity;
import defPackage.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectionHelperTest {

    @Before
    public void agreeAndRegister() {
        Application application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
        ModuleManager.Companion.setup(application);
        // The services the settings tab looks up besides App's own StringProvider.
        ServiceRegistry.INSTANCE.getLock().lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(InfoProvider.class, DefaultInfoProvider.INSTANCE);
            ServiceRegistry.INSTANCE.getServices().put(AppUtils.class, AppLabels.INSTANCE);
        } finally {
            ServiceRegistry.INSTANCE.getLock().unlock();
        }
        shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).versionName = "9.8.7";
    }

    // The agreement flag's preferences and the registry are static: leave them as found.
    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ServiceRegistry.INSTANCE.getLock().lock();
        try {
            ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
            ServiceRegistry.INSTANCE.getServices().remove(AppUtils.class);
        } finally {
            ServiceRegistry.INSTANCE.getLock().unlock();
        }
    }

    @Test
    public void settingsTabShowsVersionAndOpensLinksAndAboutPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CollectionHelper fragment = CollectionHelper.Companion.create();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        assertEquals(AppLabels.INSTANCE.getTitle(), fragment.requireBinding().badgeCount.getText().toString());
        assertEquals("9.8.7", fragment.requireBinding().label.getText().toString());

        fragment.requireBinding().content.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StringProvider.LOOKUP.get().getPrivacyUrl(activity),
                web.getStringExtra(WebActivity.EXTRA_URL));

        fragment.requireBinding().footerLayout.performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertNotNull(about);
        assertEquals(AgreementActivity.class.getName(), about.getComponent().getClassName());
    }
}
