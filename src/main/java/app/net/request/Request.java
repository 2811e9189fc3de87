package app.net.request;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;

import protocol.PayOutcome;

/**
 * A request's reply handling: the reply's header is read from its input, then its buffer parsed.
 */
public abstract class Request {
    private final Context context;

    public Request(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public abstract void readHeader(PayOutcome input);

    public abstract Object parse(ByteBuffer buf) throws IOException;
}
