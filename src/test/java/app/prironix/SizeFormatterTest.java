package app.prironix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {

    @Test
    public void sizesKeepTheirDecimalsInTheLargestUnit() {
        assertEquals("1.5", SizeFormatter.INSTANCE.format(1536L * 1024 * 1024));
        assertEquals("2.25", SizeFormatter.INSTANCE.format(2304L * 1024));
        assertEquals("512", SizeFormatter.INSTANCE.format(512L));
    }
}
