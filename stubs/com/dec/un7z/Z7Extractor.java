// Stand-in for the un7zip SDK's Z7Extractor (private, not served): unpacks a 7z archive in Java with Apache Commons Compress.
package com.dec.un7z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public final class Z7Extractor {
    // Writes every entry of the archive at filePath under outPath; throws when the archive can't be read.
    public static int extractFile(String filePath, String outPath, Object callback) throws IOException {
        try (SevenZFile archive = new SevenZFile(new File(filePath))) {
            byte[] buffer = new byte[16384];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File out = new File(outPath, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = archive.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        return 0;
    }
}
