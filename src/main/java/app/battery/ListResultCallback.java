/*
 * Narrows a list result of PowerStats to its last element and passes only that element on. Errors
 * are forwarded unchanged.
 */
package app.battery;

import app.power.PowerStats;
import app.power.callback.ResultCallback;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ListResultCallback implements ResultCallback {
    public final ResultCallback<PowerStats> callback;

    public ListResultCallback(ResultCallback<PowerStats> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onError(int i10, String str) {
        this.callback.onError(i10, str);
    }

    @Override
    public void onResult(Object obj) {
        processPowerStats((List) obj);
    }

    /**
     * An empty list yields null to the wrapped callback instead of an error. Otherwise the final
     * element is passed on, for example the third of three.
     */
    public void processPowerStats(List<PowerStats> list) {
        if (!list.isEmpty()) {
            this.callback.onResult(CollectionsKt.last(list));
        } else {
            this.callback.onResult(null);
        }
    }
}
