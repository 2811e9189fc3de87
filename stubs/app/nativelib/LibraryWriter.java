// Stand-in for the un7zip SDK's library writer (private, not served): it would write the SDK's
// native libun7zip into the given file. The Z7Extractor stand-in unpacks in Java and needs no
// native library, so there is nothing to write and the file is left as it is.
package app.nativelib;

import android.content.Context;

import java.io.File;

public final class LibraryWriter {
    public static void write(Context context, File target) {
    }
}
