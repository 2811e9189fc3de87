/*
 * Generic holder pairing a list of items with a flag saying whether more remain; setList rejects
 * null through Kotlin's parameter check, and getList returns the stored list cast to List<T>.
 */
package app.http.signing;

import java.util.ArrayList;
import java.util.List;

import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ListHolder<T> {

    public List<? extends T> list = new ArrayList<>();

    public boolean hasMore;

    public final void setHasMore(boolean flag) {
        this.hasMore = flag;
    }

    public final List<T> getList() {
        return (List<T>) this.list;
    }

    public final void setList(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        this.list = list;
    }
}
