package app.cache9;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import app.core.IoUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a signed entry's file into a temporary sibling (TempFileHolder); when its digest is
 * the entry's id it replaces the kept copy and the entry is stored, else it is dropped.
 */
public final class FileWriteTask implements Runnable {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final PendingDownload download;

    public FileWriteTask(PendingDownload download) {
        this.download = download;
    }

    @Override
    public void run() {
        CacheEntry entry = download.entry;
        TempFileHolder temp = new TempFileHolder(entry);
        try (Response response = CLIENT.newCall(new Request.Builder().url(download.getUrl()).build()).execute()) {
            if (!response.isSuccessful()) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp.file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            File target = entry.file();
            if (entry.id.equals(IoUtils.hashFile(temp.file)) && temp.file.renameTo(target)) {
                CacheStore.saveEntries(Collections.singletonList(entry));
            }
        } catch (Exception ignored) {
        } finally {
            temp.file.delete();
        }
    }
}
