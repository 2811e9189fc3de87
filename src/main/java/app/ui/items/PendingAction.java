/*
 * Holds a request code, an action string, a label and an intent as one immutable value whose
 * equality covers all four. Accessors expose the fields under two naming schemes.
 */
package app.ui.items;

import android.content.Intent;

import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class PendingAction {
    public final String label;

    public final Intent intent;
    public final String action;
    public final int requestCode;

    public PendingAction(int requestCode, String action, String label, Intent intent) {
        this.requestCode = requestCode;

        this.action = action;
        this.label = label;
        this.intent = intent;
    }

    @Override
    public boolean equals(Object object) {
        // Fields are compared cheapest first: the int code, then action, label and intent through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this == object) return true;
        if (!(object instanceof PendingAction)) return false;
        PendingAction that = (PendingAction) object;
        if (requestCode != that.requestCode) return false;
        if (!Intrinsics.areEqual(action, that.action)) return false;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        return Intrinsics.areEqual(intent, that.intent);
    }

    @Override
    public int hashCode() {
        // Each field folds in with factor 31 and int overflow wraps: code 2, action "a" (hash 97)
        // and label "b" (hash 98) give 159, then 5027, and a null intent adds 0 for 155837.
        int result = requestCode;
        result = 31 * result + (action.hashCode());
        result = 31 * result + (label.hashCode());
        result = 31 * result + (intent == null ? 0 : intent.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Decoded text pieces are joined around the four field values, and a closing parenthesis
        // ends the result.
        return StringDecoder.decode("") +
                requestCode +
                StringDecoder.decode("") + action +
                StringDecoder.decode("") + label +
                StringDecoder.decode("") + intent +
                ')';
    }

    public final int requestCode() {
        return requestCode;
    }

    public final String action() {
        return action;
    }

    public final String label() {
        return label;
    }

    public final Intent intent() {
        return intent;
    }

    // The suggestion lists read the code, title and description under these names.
    public final int getType() {
        // getType returns the request code, getTitle the action and getSubtitle the label.
        return requestCode;
    }

    public final String getTitle() {
        return action;
    }

    public final String getSubtitle() {
        return label;
    }
}
