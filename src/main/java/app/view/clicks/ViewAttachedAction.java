/*
 * Holds a view and a click block as a Runnable that a debounce listener posts on that view; the
 * block can be replaced between posts, and a run after the view detaches does nothing.
 */
package app.view.clicks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachedAction implements Runnable {
	public final View view;
	/**
	 * Mutable so that one reused posted runnable runs the latest click's block.
	 */
	public Function1<? super View, Unit> block;

	public ViewAttachedAction(View view, Function1<? super View, Unit> function1) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(function1, "block");
		this.view = view;
		this.block = function1;
	}

	public final void setBlock(Function1<? super View, Unit> function1) {
		Intrinsics.checkNotNullParameter(function1, "<set-?>");
		this.block = function1;
	}

	/**
	 * Runs the block only while the view is still attached to a window.
	 *
	 * @see ViewClicksKt#createDebounceListener(long, Function1)
	 */
	@Override
	public void run() {
		boolean attached = this.view.isAttachedToWindow();
		if (attached) {
			this.block.invoke(this.view);
		}

	}
}
