/*
 * Sends HTTP requests through OkHttp and folds each outcome into a Response with a result code, a
 * status code and body bytes. Callers use the lazily built singleton, whose request method creates
 * a RequestTask and runs it on the calling thread. A task adds shared headers, then per-call
 * headers, then either sends a bodyless request or posts the body reshaped by its type, and reads
 * the reply with a type-specific reader, gunzipping when NetworkHelper.isGzipped says so. Negative
 * result codes mark failure: -2 no response, -5 non-2xx status, -6 empty body, -3 read error.
 */
package app.http.signing;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import app.crash.util.StringDecoder;
import app.core.AppEnv;
import app.io.util.IoUtils;
import app.metrics.HeaderCopier;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

public class NetworkManager {

    /**
     * Media type attached to every posted body, parsed once when the class loads.
     */
    public static final MediaType SCHEMA;
    public static volatile NetworkManager instance;
    public Context context;
    /**
     * Callbacks keyed by exact URL, consulted only by RequestTask.call.
     */
    public final HashMap<String, ResponseCallback> callbacks = new HashMap<String, ResponseCallback>();

    static {
        StringDecoder.decode("");
        SCHEMA = MediaType.parse(StringDecoder.decode(""));
    }

    public NetworkManager() {
        // the pool is created but never kept or used
        Executors.newFixedThreadPool(8);
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built manager, and context is set before the instance is published.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    NetworkManager manager = new NetworkManager();
                    manager.context = AppEnv.getContext2();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    // Maps known network failures to negative status codes; other errors leave the status untouched.
    public final void handleError(Response result, Exception error) {
        // Only statusCode changes here; execute still sets resultCode to -2 because response stays
        // null, so a DNS failure ends as statusCode -11, resultCode -2.
        if (error instanceof SocketTimeoutException) {
            result.statusCode = -10;
        } else if (error instanceof UnknownHostException) {
            result.statusCode = -11;
        } else if (error instanceof UnknownServiceException) {
            result.statusCode = -12;
        } else if (error instanceof ProtocolException) {
            result.statusCode = -13;
        } else if (error instanceof SocketException) {
            result.statusCode = -14;
        } else if (error instanceof SSLException) {
            result.statusCode = -15;
        } else if (error instanceof StreamResetException) {
            result.statusCode = -16;
        } else if (error instanceof ConnectionShutdownException) {
            result.statusCode = -17;
        }
    }

    /**
     * Runs execute directly on the caller's thread, so exceptions reach the caller and no URL
     * callback is notified.
     */
    public Response request(String url, byte[] body, int type, ArrayMap<String, String> headers) {
        return new RequestTask(url, body, type, headers).execute();
    }

    /**
     * One request's parameters; type selects the body transform, the reply reader and whether a
     * body is sent at all.
     */
    public class RequestTask implements Callable<Response> {
        public String url;
        public byte[] body;
        public int type;
        public ArrayMap<String, String> headers;

        public RequestTask(String url, byte[] body, int type, ArrayMap<String, String> headers) {
            this.url = url;
            this.body = body;
            this.type = type;
            // The map is copied, so later edits by the caller don't affect this task; null stays
            // null and execute then sends only the shared headers.
            if (headers != null) {
                this.headers = new ArrayMap<String, String>(headers);
            }
        }

        /**
         * Callable entry point: any exception from execute becomes resultCode -3, and the result,
         * success or failure, goes to the callback registered for this exact URL before being
         * returned.
         */
        @Override
        public Response call() {
            Response result = null;
            try {
                result = execute();
            } catch (Exception e) {
                result = new Response();
                result.resultCode = -3;
            }
            ResponseCallback callback = null;
            // A null or empty URL skips the callback lookup.
            if (!TextUtils.isEmpty(url)) {
                callback = callbacks.get(url);
            }
            if (callback != null) {
                callback.onResponse(result);
            }
            return result;
        }

        public final Response execute() {
            Response result = new Response();
            OkHttpClient httpClient = NetworkHelper.getHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            // Shared headers go first so that per-call headers set with header() replace any of
            // the same name.
            HeaderCopier.addHeaders(context, requestBuilder);
            if (headers != null) {
                for (int index = 0; index < headers.size(); index++) {
                    String name = headers.keyAt(index);
                    String value = headers.valueAt(index);
                    requestBuilder.header(name, value);
                }
            }
            // Flag 1 keeps OkHttp's default GET method; any other value posts the transformed body
            // under SCHEMA.
            final int flag = modeFlag();
            if (flag == 1) {
                requestBuilder.url(url);
            } else {
                byte[] bodyBytes = transformBody(body);
                RequestBody requestBody = RequestBody.create(bodyBytes, SCHEMA);
                requestBuilder.url(url);
                requestBuilder.post(requestBody);
            }
            Request request = requestBuilder.build();
            okhttp3.Response response = null;
            try {
                // A thrown exception is mapped to a negative statusCode and leaves response null,
                // which the next check turns into resultCode -2.
                response = NetworkHelper.executeRequest(httpClient, request);
            } catch (Exception e) {
                e.toString();
                handleError(result, e);
            }
            if (response == null) {
                result.resultCode = -2;
                return result;
            }
            onResponse(response);
            int statusCode = response.code();
            // A code of -1 is recorded as statusCode -2; any other code is copied unchanged.
            if (statusCode == -1) {
                result.statusCode = -2;
            } else {
                result.statusCode = statusCode;
            }
            // Only 2xx counts as success; a 304, for example, gives resultCode -5 and its body is
            // never read.
            if (statusCode < 200 || statusCode >= 300) {
                result.resultCode = -5;
            } else {
                result.resultCode = 0;
            }
            if (result.resultCode == 0) {
                FilterInputStream inputStream = null;
                try {
                    ResponseBody responseBody = response.body();
                    CountingInputStream countingStream = new CountingInputStream(responseBody.byteStream());
                    // Gzip decoding wraps the already wrapped raw stream, and whichever stream
                    // results is handed to the type-specific reader.
                    if (NetworkHelper.isGzipped(response)) {
                        inputStream = new GZIPInputStream(countingStream);
                    } else {
                        inputStream = countingStream;
                    }
                    byte[] data = readBody(inputStream);
                    result.data = data;
                    // A 2xx reply yielding no bytes, or null from the reader, counts as failure
                    // -6.
                    if (result.data != null && result.data.length > 0) {
                        result.resultCode = 0;
                    } else {
                        result.resultCode = -6;
                    }
                } catch (Exception e) {
                    // Read or gunzip errors give -3 while statusCode keeps the HTTP code.
                    result.resultCode = -3;
                } finally {
                    IoUtils.closeQuietly(inputStream);
                }
            }
            // Reached on every path that obtained a response, including non-2xx replies whose body
            // was never read.
            response.close();
            return result;
        }

        public final void onResponse(okhttp3.Response response) {
        }

        /**
         * A null body returns null; type 1 calls writeStart then writeEnd, type 2 calls write(5,
         * 0x5e), and other types add nothing before toBytes.
         */
        public final byte[] transformBody(byte[] bodyData) {
            if (bodyData == null) {
                return null;
            }

            PacketWriter packet = new PacketWriter(bodyData);

            switch (type) {
                case 1:
                    packet.writeStart();
                    packet.writeEnd();
                    return packet.toBytes();
                case 2:
                    packet.write(5, 0x5e);
                    return packet.toBytes();
                default:
                    return packet.toBytes();
            }
        }

        /**
         * Reader follows type: 1 uses readSimple, 2 readBuffered, all others readAll; a null
         * stream returns null, which execute reports as -6.
         */
        public final byte[] readBody(InputStream inputStream) {
            if (inputStream == null) {
                return null;
            }
            byte[] bodyData = null;
            switch (type) {
                case 1:
                    bodyData = StreamUtils.readSimple(inputStream);
                    break;
                case 2:
                    bodyData = StreamUtils.readBuffered(inputStream);
                    break;
                default:
                    bodyData = StreamUtils.readAll(inputStream);
                    break;
            }
            return bodyData;
        }

        // Types 4 and 5 are sent without a request body.
        public final int modeFlag() {
            // Every other type, including 1 and 2, posts a body.
            if (type == 4 || type == 5) {
                return 1;
            }
            return 0;
        }

    }

    /**
     * Outcome of one request; both codes start at -1, so a field still at -1 was never set. A
     * final resultCode of 0 means a 2xx reply whose body in data is non-empty, and statusCode
     * holds the HTTP code or a negative network-error code.
     */
    public static class Response {
        public int resultCode = -1;
        public int statusCode = -1;
        public byte[] data;
    }

    /**
     * Receives the Response from RequestTask.call for the URL it is registered under in callbacks.
     */
    public interface ResponseCallback {
        void onResponse(Response response);
    }
}
