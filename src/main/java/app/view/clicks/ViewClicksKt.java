/*
 * Builds click listeners that throttle or debounce a block, keeping per-view state in view tags
 * rather than in the listener: the last handled click time for throttling, and one reused
 * ViewAttachedAction for debouncing. throttleClick and debounceClick install these listeners, and
 * the $default variants fill in 200 ms before delegating.
 */
package app.view.clicks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewTagIds;

public final class ViewClicksKt {

  // Ignores clicks that come within duration ms of the last handled one.
  public static final View.OnClickListener createThrottleListener(long duration, Function1<? super View, Unit> block) {
  	Intrinsics.checkNotNullParameter(block, "block");
    return new View.OnClickListener() {
      @Override
			public final void onClick(View view) {
        long now = System.currentTimeMillis();
				Object tag = view.getTag(ViewTagIds.LAST_CLICK_TIME);
				// A missing or non-Long tag counts as time 0, so the first click is handled.
				Long lastClickTime = (Long) (!(tag instanceof Long) ? null : tag);
        // With duration 200 and a last click at 1000, a click at 1150 gives 150 and is ignored,
        // while one at 1250 gives 250 and is handled.
        if (now - (lastClickTime != null ? lastClickTime.longValue() : 0L) > duration) {
					// Only handled clicks update the timestamp, so steady clicking still fires
					// about once per duration.
					view.setTag(ViewTagIds.LAST_CLICK_TIME, Long.valueOf(now));
					Function1<? super View, Unit> clickBlock = block;
					Intrinsics.checkNotNullExpressionValue(view, "v");
					clickBlock.invoke(view);
				}
      }
    };
  }

  // Runs the block once clicks have stopped for delay ms.
  public static final View.OnClickListener createDebounceListener(long delay, Function1<? super View, Unit> block) {
  	Intrinsics.checkNotNullParameter(block, "block");
    return new View.OnClickListener() {
      @Override
			public final void onClick(View view) {
				Object obj = view.getTag(ViewTagIds.DEBOUNCE_ACTION);
				ViewAttachedAction attachedAction = (ViewAttachedAction) (obj instanceof ViewAttachedAction ? obj : null);
				// One runnable per view is kept in a tag so that removeCallbacks below can cancel
				// the run posted by an earlier click.
				if (attachedAction == null) {
					Intrinsics.checkNotNullExpressionValue(view, "v");
					Function1<? super View, Unit> clickBlock = block;
					attachedAction = new ViewAttachedAction(view, clickBlock);
					view.setTag(ViewTagIds.DEBOUNCE_ACTION, attachedAction);
				} else {
					// The latest listener's block is the one that runs when the delay expires.
					attachedAction.setBlock(block);
				}
				// Cancelling before reposting restarts the wait: with delay 200, clicks at 0, 150
				// and 300 ms run the block once, at 500 ms.
				view.removeCallbacks(attachedAction);
				view.postDelayed(attachedAction, delay);
      }
    };
  }

  public static final void throttleClick(View $this$onClick, long duration, Function1<? super View, Unit> block) {
    Intrinsics.checkNotNullParameter($this$onClick, "$this$onClick");
    Intrinsics.checkNotNullParameter(block, "block");
    $this$onClick.setOnClickListener(createThrottleListener(duration, block));
  }

  // Uses the default 200 ms interval when bit 0 of the mask is set.
  public static void throttleClick$default(View view, long duration, Function1 block, int mask, Object marker) {
    if ((mask & 1) != 0) {
      duration = 200L;
    }

    throttleClick(view, duration, block);
  }

  public static final void debounceClick(View $this$onDebounceClick, long delay, Function1<? super View, Unit> block) {
  	Intrinsics.checkNotNullParameter($this$onDebounceClick, "$this$onDebounceClick");
		Intrinsics.checkNotNullParameter(block, "block");
    $this$onDebounceClick.setOnClickListener(createDebounceListener(delay, block));
  }

  // Uses the default 200 ms delay when bit 0 of the mask is set.
  public static void debounceClick$default(View view, long delay, Function1 block, int mask, Object marker) {
    if ((mask & 1) != 0) {
      delay = 200L;
    }

    debounceClick(view, delay, block);
  }
}
