package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetia.qksjercts.R;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.InfoProvider;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    // The agreement flag and the registry are static: later tests start from a fresh app.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
    }

    @Test
    public void listsTheRowsAndOpensTheDescriptionPage() {
        Context ctx = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(ctx);
        ModuleManager.Companion.setup(ctx);
        // The device-info service the version row reads; the test answers with its own values.
        ServiceRegistry.INSTANCE.getServices().put(InfoProvider.class, Proxy.newProxyInstance(
                InfoProvider.class.getClassLoader(), new Class<?>[]{InfoProvider.class},
                (proxy, method, args) -> method.getName().equals("getAppId") ? "app" : "2.0"));

        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        RecyclerView list = activity.requireBinding().list;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.home_description_title),
                ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("app.2.0", ((TextView) list.getChildAt(4).findViewById(R.id.subtitle)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.home_description_url), next.getStringExtra(WebActivity.EXTRA_URL));

        // The last row, about us, goes through the ActivityNavigator service to the about page.
        list.getChildAt(5).performClick();
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.requireBinding().content.performClick();
        assertTrue(activity.isFinishing());
    }
}
