/*
 * Wraps the frame layout, whose only bound view is its FrameLayout root: inflate creates it, and
 * bind casts it without looking up any children.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.crash.util.StringDecoder;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflation never attaches directly, so the returned view is the frame itself; addView
        // attaches it afterwards when asked.
        View view = inflater.inflate(LayoutIds.frame, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View view) {
        // This check turns a null argument into a NullPointerException before the cast is reached;
        // a non-null view that is not a FrameLayout fails the cast instead.
        if (view == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        return new FrameBinding((FrameLayout) view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
