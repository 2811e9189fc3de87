package app.metrics;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.asset.AssetLoader;
import app.cache9.NetworkStatsCollector;
import app.net.metrics.MetricsListenerFactory;
import app.resources2.LocalizedStrings;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a config-sync request (its packed payload, POSTed to the config server's host setting
 * under the request's name) and hands the answer, unpacked as the app reads packed data
 * (AssetLoader.readCompressed), to the parser.
 */
public final class ApiClient<T> {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Each call is timed by the per-request metrics listener (MetricsListener.addListener hears them). */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .eventListenerFactory(new MetricsListenerFactory()).build();

    public final Context context;
    public final NetworkStatsCollector request;
    public final Parser<T> parser;

    public ApiClient(Context context, NetworkStatsCollector request, Parser<T> parser) {
        this.context = context;
        this.request = request;
        this.parser = parser;
    }

    public interface Parser<T> {
        T parse(ByteBuffer buf) throws Exception;
    }

    public void enqueue(ResponseListener<T> listener) {
        EXECUTOR.execute(() -> {
            Outcome<T> outcome = execute();
            if (outcome.error instanceof Exception) {
                listener.onError((Exception) outcome.error);
                return;
            }
            listener.onResponse(outcome);
        });
    }

    /** Sends the request; a failure to send or read comes back as code -1 with its error. */
    public Outcome<T> execute() {
        try {
            return send();
        } catch (Exception e) {
            return new Outcome<>(-1, 0, e);
        }
    }

    private Outcome<T> send() throws Exception {
        Request.Builder builder = new Request.Builder()
                .url(LocalizedStrings.INSTANCE.getApiHost() + "/" + request.name)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), request.buildPayload()));
        HeaderCopier.addHeaders(context, builder);
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                return new Outcome<>(-1, response.code());
            }
            ByteBuffer buf = AssetLoader.readCompressed(new ByteArrayInputStream(response.body().bytes()));
            if (buf == null) {
                throw new IoFailure();
            }
            return new Outcome<>(parser.parse(buf));
        }
    }
}
