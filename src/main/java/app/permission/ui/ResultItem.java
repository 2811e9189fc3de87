/*
 * Holds one permission row: an int code, a non-null title and subtitle, and an optional Intent.
 * Equality and hashing are value-based over all four fields, so two items built from equal fields
 * compare and hash the same.
 */
package app.permission.ui;

import static app.crash.util.StringDecoder.decode;
import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.content.Intent;

public final class ResultItem {
    public final int code;
    public final String title;
    public final String subtitle;
    public final Intent intent;

    public ResultItem(int code, String title, String subtitle, Intent intent) {
        // Title and subtitle are rejected when null, while intent may be null.
        checkNotNullParameter(title, decode(""));
        checkNotNullParameter(subtitle, decode(""));
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.intent = intent;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultItem)) {
            return false;
        }
        ResultItem resultItem = (ResultItem) obj;
        if (this.code != resultItem.code) {
            return false;
        }
        if (!areEqual(this.title, resultItem.title)) {
            return false;
        }
        if (!areEqual(this.subtitle, resultItem.subtitle)) {
            return false;
        }
        // Intent does not override equals, so intents match only when they are the same instance
        // or both null.
        if (!areEqual(this.intent, resultItem.intent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null intent adds 0.
        // This stays consistent with equals, where two null intents are equal.
        int result = (((((this.code * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + (this.intent == null ? 0 : this.intent.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The field values are joined between decoded labels, and the string is closed with ')'.
        return decode("") + this.code + decode("") + this.title + decode("") + this.subtitle + decode("") + this.intent + ')';
    }
}
