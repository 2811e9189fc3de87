/*
 * Holds a single int value; only the int is kept from the constructor. In the mask constructor,
 * bit 1 defaults the boolean to false and bit 2 defaults the value to 0.
 */
package app.ui.dialog.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogParams {
    public final int value;

    public DialogParams(boolean gone, int value) {
        this.value = value;
    }

    public DialogParams(boolean gone, int value, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : gone, (i & 2) != 0 ? 0 : value);
    }

    public final int getValue() {
        return this.value;
    }

}
