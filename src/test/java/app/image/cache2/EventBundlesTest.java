package app.image.cache2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBundlesTest {

    // The action bundle keeps both the id and the action (the id was overwritten by the action).
    @Test
    public void actionBundleKeepsId() {
        Bundle bundle = EventBundles.buildActionBundle("7", "click");
        assertEquals("7", bundle.getString(EventBundles.KEY_ID));
        assertEquals("click", bundle.getString(EventBundles.KEY_ACTION));
    }
}
