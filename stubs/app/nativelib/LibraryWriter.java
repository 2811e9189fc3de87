// Stand-in for the un7zip SDK's library writer (private, not served): it would write the SDK's
// native libun7zip into the given file. The Z7Extractor stand-in unpacks in Java and needs no
// native code, so this writes a native library with no entry points that the host can load: a copy
// of the Java runtime's own symbol-lookup library. Without it the extractor's load of the file fails.
package app.nativelib;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class LibraryWriter {
    public static void write(Context context, File target) throws IOException {
        File empty = new File(System.getProperty("java.home"), "lib/libsyslookup.so");
        Files.copy(empty.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
