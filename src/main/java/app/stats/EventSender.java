/*
 * Provides a single Launcher2 implementation. Its launch method checks that the context, event
 * type and parameter are non-null, then passes all three unchanged to
 * CacheActivity.Companion.start. StatsInitializer registers this shared instance as the Launcher2
 * service.
 */
package app.stats;

import android.content.Context;

import defPackage.CacheActivity;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.services.Launcher2;
import app.crash.util.StringDecoder;

public final class EventSender implements Launcher2 {
    public static final EventSender INSTANCE = new EventSender();

    @Override
    public void launch(Context context, String eventType, String param) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(eventType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(param, StringDecoder.decode(""));
        CacheActivity.Companion.start(context, eventType, param);
    }
}
