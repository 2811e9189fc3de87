package app.core.batch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppEnv;
import app.crash.util.StringDecoder;
import app.model.SystemInfo;
import app.resources2.LocalizedStrings;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An upload queue of analytics records. Records wait in memory; flush writes them as one batch
 * file under files/stats/QUEUE; a run (postDelayed) sends every batch file as one JSON array,
 * POSTed to the config server's host setting under the run's name (or the tag set), and drops
 * the files the server took. A failed send is tried again after RetryScheduler's delay.
 */
public class BatchUploader2 {
    private static final List<BatchUploader2> QUEUES = new CopyOnWriteArrayList<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Handler handler;

    private final String queue;
    private final List<String> pending = new ArrayList<>();
    private volatile String tag;
    private volatile boolean stopped;
    private int written;

    protected BatchUploader2(String queue) {
        this.queue = queue;
        QUEUES.add(this);
    }

    public static List<BatchUploader2> all() {
        return QUEUES;
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("stats-upload");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Queues the record; one with a report flag goes out at once. */
    public void enqueue(SystemInfo info, int reported) {
        synchronized (pending) {
            pending.add(info.toJson());
        }
        if (reported != 0) {
            postDelayed(StringDecoder.decode(""), 0L);
        }
    }

    public void post(Runnable task) {
        handler().post(task);
    }

    /** Sends the queue after the delay; a later call replaces a run not yet begun. */
    public void postDelayed(final String name, long delay) {
        if (stopped) {
            return;
        }
        handler().removeCallbacksAndMessages(this);
        handler().postAtTime(() -> upload(name), this, SystemClock.uptimeMillis() + delay);
    }

    public void schedule(String name, long delay) {
        postDelayed(name, delay);
    }

    /** Writes the records waiting in memory to a batch file. */
    public void flush() {
        post(this::writeBatch);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void dumpLog() {
        synchronized (pending) {
            Log.d("stats-" + queue, pending.size() + " records waiting, " + batches().length + " batch files");
        }
    }

    public void clear() {
        post(() -> {
            synchronized (pending) {
                pending.clear();
            }
            for (File file : batches()) {
                file.delete();
            }
        });
    }

    public void stop() {
        stopped = true;
        handler().removeCallbacksAndMessages(this);
    }

    public File dir() {
        return new File(AppEnv.getContext2().getFilesDir(), "stats/" + queue);
    }

    /** The batch files, oldest first. */
    public File[] batches() {
        File[] files = dir().listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    public synchronized void writeBatch() {
        List<String> records;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            records = new ArrayList<>(pending);
            pending.clear();
        }
        dir().mkdirs();
        // Named by time and a counter so that the names sort as the batches were written.
        File file = new File(dir(), String.format("%013d-%05d", System.currentTimeMillis(), written++ % 100000));
        try {
            Files.write(file.toPath(), records, StandardCharsets.UTF_8);
        } catch (IOException e) {
            synchronized (pending) {
                pending.addAll(0, records);
            }
        }
    }

    private void upload(String name) {
        writeBatch();
        File[] files = batches();
        JSONArray records = new JSONArray();
        try {
            for (File file : files) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    records.put(new JSONObject(line));
                }
            }
        } catch (IOException | JSONException e) {
            return;
        }
        HttpUrl url = HttpUrl.parse(LocalizedStrings.INSTANCE.getApiHost() + "/" + (tag != null ? tag : name));
        if (records.length() == 0 || url == null) {
            return;
        }
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), records.toString())).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.isSuccessful()) {
                for (File file : files) {
                    file.delete();
                }
                RetryScheduler.getInstance().onSuccess();
                return;
            }
        } catch (IOException ignored) {
        }
        handler().postAtTime(() -> upload(name), this, SystemClock.uptimeMillis() + RetryScheduler.getInstance().nextDelay());
    }
}
