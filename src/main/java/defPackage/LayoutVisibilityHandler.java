/*
 * Kotlin function object that takes a Boolean and shows or hides the layout view of the binding it
 * holds; SelectionFragment hands one to its adapter as a callback.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding5.ImageListItemBinding;

public final class LayoutVisibilityHandler extends Lambda implements Function1 {
    public final ImageListItemBinding binding;

    public LayoutVisibilityHandler(ImageListItemBinding imageListItemBinding) {
        super(1);
        this.binding = imageListItemBinding;
    }

    @Override
    public Object invoke(Object p1) {
        setVisible((Boolean) p1);
        return Unit.INSTANCE;
    }

    public final void setVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden layout takes up no space.
        this.binding.layout.setVisibility(visible ? 0 : 8);
    }
}
