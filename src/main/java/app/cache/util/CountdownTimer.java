package app.cache.util;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A CountDownTimer that hands each tick (milliseconds left) and the finish to the given functions.
 */
public final class CountdownTimer extends CountDownTimer {
    public final Function1<Object, Object> onTick;
    public final Function0<Object> onFinish;

    public CountdownTimer(long millisInFuture, long interval, Function1 onTick, Function0 onFinish) {
        super(millisInFuture, interval);
        this.onTick = onTick;
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        onTick.invoke(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        onFinish.invoke();
    }
}
