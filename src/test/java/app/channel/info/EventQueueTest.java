package app.channel.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import app.cache.store2.CacheManager;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {

    @After
    public void tearDown() {
        CacheManager.setEventCallback(null);
        EventQueue.initialized = false;
        EventQueue.handler = null;
        EventQueue.props.clear();
    }

    // Recorded events are counted in the process's file; a flush reports each count and resets it.
    @Test
    public void countsAreStoredThenReportedAndReset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Bundle> sent = new ArrayList<>();
        CacheManager.setEventCallback((event, code, extras) -> {
            if (code == 67297397) sent.add(extras);
        });
        EventQueue.init(context, Looper.getMainLooper());
        EventQueue.record("open");
        EventQueue.record("open");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Properties stored = new Properties();
        try (InputStream in = context.openFileInput(EventQueue.FILE_NAME)) {
            stored.load(in);
        }
        assertEquals("2", stored.getProperty("open"));

        EventQueue.scheduleFlush();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).getInt(""));
        stored.clear();
        try (InputStream in = context.openFileInput(EventQueue.FILE_NAME)) {
            stored.load(in);
        }
        assertEquals(0, stored.size());
    }
}
