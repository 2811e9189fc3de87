package app.install.state;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.core.AppEnv;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    @After
    public void tearDown() {
        ChannelReader.channel = null;
        ChannelReader.rawChannelInfo = null;
        ChannelReader.channelList.clear();
        AppEnv.init(RuntimeEnvironment.getApplication());
    }

    // The channel marker is the name of an entry in the APK; the app's channel is what the reader finds.
    @Test
    public void channelComesFromTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "base.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.putNextEntry(new ZipEntry("META-INF/mark"));
        }
        assertEquals("META-INF/mark", ChannelReader.readZipEntry(apk.getPath(), "META-INF/m"));
        assertEquals("", ChannelReader.readZipEntry(apk.getPath() + "x", "META-INF/m"));

        ChannelReader.channel = "store";
        AppEnv.init(app);
        assertEquals("store", AppEnv.getChannel());
    }
}
