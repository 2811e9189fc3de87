package app.charge.meter.api.report;

import android.os.Bundle;

import app.crash.util.StringDecoder;
import app.params.BaseParams;

/**
 * The charge-history screen's open event: its tag and the two values the screen was opened with.
 */
public final class ReportRequestBuilder extends BaseParams {
    public String tag = StringDecoder.decode("");
    public String first;
    public String second;

    public ReportRequestBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ReportRequestBuilder setFirst(String first) {
        this.first = first;
        return this;
    }

    public ReportRequestBuilder setSecond(String second) {
        this.second = second;
        return this;
    }

    public final Request getRequest() {
        return build()::run;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getCode() {
        return 1;
    }

    @Override
    public Bundle buildBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), first);
        bundle.putString(StringDecoder.decode(""), second);
        return bundle;
    }

    public interface Request {
        void execute();
    }
}
