/*
 * Holds a mutable text value and enabled flag, with a Kotlin-style defaults constructor that fills
 * in any argument whose mask bit is set.
 */
package app.ui.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageConfig {
    public String text;
    public boolean enabled;

    public PageConfig() {
        // Mask 3 sets both bits, so both defaults apply and the null text argument is replaced.
        this(null, false, 3, null);
    }

    public PageConfig(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    // Bit 0 of i defaults text to "", bit 1 defaults enabled to false.
    public PageConfig(String text, boolean enabled, int i,
                                 DefaultConstructorMarker defaultsMarker) {
        this((i & 1) != 0 ? "" : text, (i & 2) != 0 ? false : enabled);
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
