package trade.battery.matrices.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.services.Launcher;
import app.bridge.services.Reporter;
import app.bridge.services.ScreenFactory;
import app.resources.AppInfoProvider;
import app.startup3.AppConfig;
import app.ui.page.AppLauncher;
import defPackage.DetailActivity;
import defPackage.MainMenuActivity2;
import defPackage.WebActivity;

/** The services the app's modules register when the manifest's Application starts. */
@RunWith(RobolectricTestRunner.class)
public class ModuleServicesTest {

    @Test
    public void launcherOpensTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        Launcher launcher = Launcher.LOOKUP.get();
        assertSame(AppLauncher.INSTANCE, launcher);
        launcher.launch(app, "Help", "https://localhost/help");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://localhost/help", next.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("Help", next.getStringExtra(WebActivity.EXTRA_TITLE));
    }

    @Test
    public void screenFactoryCreatesTheNamedScreen() {
        RuntimeEnvironment.getApplication();
        ScreenFactory factory = ScreenFactory.LOOKUP.get();
        assertSame(AppInfoProvider.INSTANCE, factory);
        Fragment screen = factory.create("charging");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertEquals("charging", ((TextView) screen.requireView()).getText().toString());
    }

    @Test
    public void reporterOpensTheDetailScreens() {
        RuntimeEnvironment.getApplication();
        Reporter reporter = Reporter.INSTANCE.getReporter();
        assertSame(AppConfig.INSTANCE, reporter);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        reporter.reportEvent(activity, "trigger", "task");
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        reporter.reportEventWithLevel(activity, "trigger", "task", 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity2.class.getName(), next.getComponent().getClassName());
    }
}
