/*
 * Unpacks a 7z archive shipped as an app asset into a destination directory. extract first copies
 * the asset into a uniquely named temp file inside the destination. It then makes sure the un7zip
 * native library is loaded, preferring the system copy and otherwise writing one under the files
 * dir. Finally it runs Z7Extractor on the temp file. It returns true only when extraction reports
 * success; an empty destination, a copy failure or an extraction failure gives false.
 */
package app.util2;

import android.content.Context;

import app.nativelib.LibraryWriter;

import com.dec.un7z.Z7Extractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetExtractor {

    public static final boolean extract(Context context, String assetName, String destination, boolean overwrite) {
        boolean ok = true;
        boolean ok2 = false;
        // A null or empty destination skips all work and returns false.
        if (!(destination == null || destination.length() == 0)) {
            File loc = new File(destination);
            Boolean delete = Boolean.valueOf(overwrite);
            if ((delete.booleanValue() && loc.exists())) {
                loc.delete();
            }
            File ploc = new File(destination);
            if (!(ploc.exists() && ploc.isDirectory())) {
                ploc.mkdirs();
            }
            // Time plus thread id keeps temp names distinct when several threads extract into the
            // same directory at once.
            String path = destination + File.separator + ".temp" + System.currentTimeMillis() + "_" + Thread.currentThread().getId();
            try (InputStream inputStream = context.getAssets().open(assetName);
                 FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                byte[] buffer = new byte[16384];
                while (true) {
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
                // A failed copy returns before any library loading or extraction.
                return ok2;
            }
            // Load the un7zip library; if the system copy is missing, write one into the files dir and load that
            try {
                System.loadLibrary("un7zip");
            } catch (Throwable e) {
                File filesDir = context.getFilesDir();
                if (filesDir != null) {
                    String soLibDirPath = filesDir.getAbsolutePath() + "/so_lib2s";
                    File soLibDir = new File(soLibDirPath);
                    String soFilePath = soLibDirPath + "/libun7zip.so";
                    File soFile = new File(soFilePath);

                    if (!soLibDir.exists()) {
                        soLibDir.mkdir();
                        FileSystemUtils.INSTANCE.setPermissions(soLibDirPath, 493, -1, -1);
                    }
                    // A file under 4096 bytes is treated as a partial write: every file in the
                    // directory is cleared and the library is rewritten.
                    if (!soFile.exists() || soFile.length() < 4096) {
                        File[] listFiles = new File(soLibDirPath).listFiles();
                        for (int i = 0; i < listFiles.length; i++) {
                            boolean isFile = listFiles[i].isFile();
                            boolean exists = listFiles[i].exists();
                            if (isFile && exists) {
                                listFiles[i].delete();
                            }
                        }
                        try {
                            File createFile = new File(soFilePath);
                            createFile.createNewFile();
                            LibraryWriter.write(context, createFile);
                            FileSystemUtils.INSTANCE.setPermissions(soFilePath, 493, -1, -1);
                        } catch (Exception exception) {
                            // Removing the broken file makes the next call start the write over
                            // instead of loading it.
                            soFile.delete();
                        }
                    }
                    try {
                        boolean ok1 = soFile.exists();
                        if (ok1) {
                            Runtime.getRuntime().load(soFilePath);
                        }
                    } catch (Throwable th) {
                        try {

                            soFile.delete();
                        } catch (Exception exception) {
                        }
                        // This exception is not caught here, so a load failure leaves extract by
                        // throwing rather than by returning false; the deleted file is rewritten
                        // on the next call.
                        throw new RuntimeException(th);
                    }
                }
            }
            int result;
            try {
                Z7Extractor.extractFile(path, destination, null);
                result = 0;
            } catch (Throwable th) {
                // Catching Throwable also turns a link error, for example when no library was
                // loaded because the files dir was null, into an ordinary failure.
                result = -1;
            }
            File tempFile = new File(path);
            // The temp archive is removed whether or not extraction succeeded.
            tempFile.delete();
            if (result != 0) {
                ok = false;
            }
            ok2 = ok;
        }
        return ok2;
    }
}
