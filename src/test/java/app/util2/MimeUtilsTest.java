package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimeUtilsTest {
    @Test
    public void mimeTypeIgnoresExtensionCase() {
        assertEquals("image/png", MimeUtils.helper.getMimeType("PNG"));
        assertNull(MimeUtils.helper.getMimeType(null));
        assertTrue(MimeUtils.helper.isImage("image/jpeg"));
        assertFalse(MimeUtils.helper.isImage("IMAGE/png"));
    }
}
