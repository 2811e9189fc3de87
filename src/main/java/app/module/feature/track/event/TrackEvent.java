package app.module.feature.track.event;

import android.os.Bundle;

import app.crash.util.StringDecoder;
import app.params.BaseParams;

/**
 * A result-screen event: its tag, action and title.
 */
public final class TrackEvent extends BaseParams {
    public String tag = StringDecoder.decode("");
    public String action;
    public String title;

    public TrackEvent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TrackEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public TrackEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    public final Sender get() {
        return new Sender();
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
        bundle.putString(StringDecoder.decode(""), action);
        bundle.putString(StringDecoder.decode(""), title);
        return bundle;
    }

    public final class Sender {
        public final void start() {
            build().run();
        }
    }
}
