/*
 * Registers a list of ScanItem with ScanController as soon as it is constructed. Each selection
 * change is passed on to the subclass's onResult as a byte amount. Clean completions are received
 * and then ignored.
 */
package app.ui.main.list;

import java.util.ArrayList;
import java.util.List;

import app.crash.util.StringDecoder;
import app.clean.ScanController;
import app.clean.scan.JunkItemListener;
import app.clean.junk.ScanItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class HttpClient {
    public abstract void onResult(long amount);

    public HttpClient(ArrayList<ScanItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode(""));
        ScanController.Companion.apiConfig(arrayList, new JunkItemListener() {
            @Override
            public void onSelectionChanged(long amount, boolean flag) {
                // The boolean flag is dropped, so only the amount reaches onResult.
                HttpClient.this.onResult(amount);
            }

            @Override
            public void onCleaned(List<String> list, long amount) {
                // Only checks the list for null; nothing from the clean result is passed on.
                Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
            }
        });
    }
}
