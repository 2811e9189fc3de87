package app.device2;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceParamsTest {
    private Locale saved;

    @Before
    public void saveLocale() {
        saved = Locale.getDefault();
    }

    @After
    public void reset() {
        Locale.setDefault(saved);
        DeviceParams.instance = null;
        DeviceParams.Companion.setClientUuid("");
    }

    /** The server parses localeTime as 14 ASCII digits, whatever digits the default locale writes. */
    @Test
    public void localeTimeIsAsciiDigitsUnderLocalesWithOtherDigits() {
        for (String tag : new String[]{"ar-EG-u-nu-arab", "fa-IR"}) {
            Locale.setDefault(Locale.forLanguageTag(tag));
            String time = DeviceParams.Companion.getInstance()
                    .getParams(RuntimeEnvironment.getApplication()).get("localeTime");
            assertTrue(tag + " gave " + time, time.matches("[0-9]{14}"));
        }
    }
}
