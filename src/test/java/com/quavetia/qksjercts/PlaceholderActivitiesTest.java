package com.quavetia.qksjercts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flag.FlagStore;
import app.flag.KeptAgreement;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivitiesTest {
    public Application application;

    // Screens other than the splash stay open only once agreed; the flag is static state.
    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(application);
    }

    // The 28 placeholder screens the manifest declares each open on their own layout.
    @Test
    @SuppressWarnings("unchecked")
    public void eachDeclaredPlaceholderShowsItsLayout() throws Exception {
        ActivityInfo[] declared = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int count = 0;
        for (ActivityInfo info : declared) {
            if (!info.name.startsWith("com.quavetia.qksjercts.cockpitFactionab26.")
                    && !info.name.startsWith("com.quavetia.qksjercts.calciumEmancipatelb37.")) {
                continue;
            }
            count++;
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(info.name, 1, content.getChildCount());
            assertTrue(info.name, content.getChildAt(0) instanceof FrameLayout);
        }
        assertEquals(28, count);
    }
}
