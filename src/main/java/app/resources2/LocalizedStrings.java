package app.resources2;

import app.crash.util.StringDecoder;

public final class LocalizedStrings {
    public static final LocalizedStrings INSTANCE = new LocalizedStrings();

    public final String getTitleText() {
        return StringDecoder.decode("");
    }

    public final String getSubtitle() {
        return StringDecoder.decode("");
    }

    public final String getHint() {
        return StringDecoder.decode("");
    }
}
