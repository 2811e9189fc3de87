/*
 * Response-side converter that reads the full body text of an okhttp response, passes it to
 * convertBody, and returns the same response object. A null response leads to convertBody(null)
 * and a null result. convertRequest is left to subclasses.
 */
package app.net.http.request;

import java.io.IOException;
import java.nio.charset.Charset;

import app.net.request.callback.AppInfoProvider;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import app.crash.util.StringDecoder;

public abstract class ResponseBodyConverter implements AppInfoProvider<Request, Response> {

    public abstract String convertBody(String body);

    @Override
    public Response convertResponse(Response response) {
        if (response == null) {
            this.convertBody(null);
            return null;
        } else {
            okio.Buffer buffer = null;
            BufferedSource source = response.body().source();
            try {
                // Requesting Long.MAX_VALUE bytes buffers the entire body, so reading a clone
                // leaves the source's own buffer in place for later readers of the response.
                source.request(9223372036854775807L);
                buffer = source.buffer();
                String content = buffer.clone().readString(Charset.forName(StringDecoder.decode("")));
                this.convertBody(content);
            } catch (IOException e) {
                // The interface method declares no checked exceptions; pass the I/O error on unchanged
                throw ResponseBodyConverter.<RuntimeException>sneakyThrow(e);
            } finally {
                if (buffer != null) {
                    buffer.close();
                }
            }

            return response;
        }
    }

    /**
     * The cast to E is erased at runtime, so the original Throwable is thrown unchanged; the
     * return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
