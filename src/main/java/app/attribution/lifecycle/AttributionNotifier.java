package app.attribution.lifecycle;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * AttributionNotifier 是一个观察者模式的实现，用于通知 {@link AttributionListener} attribution 的变化。
 * 这个单例类提供了一种机制来添加监听器并通知它们属性变化。
 */
public final class AttributionNotifier extends Observable {

    // 单例实例
    public static final AttributionNotifier INSTANCE = new AttributionNotifier();

    /**
     * 通知所有添加的監聽器 {@link AttributionListener} 属性是否变化
     *
     * @param isNatural 当前的 attribution
     */
    public final void notifyAttribution(Naturalness isNatural) {
        Intrinsics.checkParameterIsNotNull(isNatural, "attribution");
        // notifyObservers does nothing unless the changed flag is set, so this must come first;
        // repeated equal values still notify.
        setChanged();
        notifyObservers(isNatural);
    }

    /**
     * 这是外部添加 {@link AttributionListener} 監聽器的入口
     *
     * @param observer {@link AttributionListener} 监听的实例
     */
    public final void addListener(AttributionListener observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Observable ignores an observer already added, so a listener registered twice still gets
        // one callback.
        addObserver(observer);
    }

    /**
     * 这是 AttributionNotifier 的观察者基类
     */
    public static abstract class AttributionListener implements Observer {

        /**
         * 在通知 {@link AttributionListener} 属性具体变化时被调用.
         *
         * @param isNaturalNow The current value of the attribution status.
         */
        public abstract void onAttributionChanged(AttributionNotifier notifier, Naturalness isNaturalNow);

        @Override
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkParameterIsNotNull(observable, "observable");
            // The casts below throw if this listener is added to another Observable or receives a
            // non-Naturalness argument.
            Intrinsics.checkParameterIsNotNull(arg, "arg");
            onAttributionChanged(
                    (AttributionNotifier) observable,
                    (Naturalness) arg
            );
        }
    }
}
