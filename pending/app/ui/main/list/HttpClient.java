package app.ui.main.list;

import java.util.ArrayList;
import java.util.List;

import app.crash.util.StringDecoder;
import app.clean.ScanController;
import app.clean.scan.ScanListener;
import app.clean.junk.ScanItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class HttpClient {
    public abstract void onResult(long amount);

    public HttpClient(ArrayList<ScanItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode(""));
        ScanController.Companion.apiConfig(arrayList, new ScanListener() {
            @Override
            public void onStart(long amount, boolean flag) {
                HttpClient.this.onResult(amount);
            }

            @Override
            public void onFinish(List<String> list, long amount) {
                Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
            }
        });
    }
}
