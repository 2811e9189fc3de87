/*
 * Accepts directory entries whose lowercased absolute path fully matches a regex, restricted to
 * files or to directories.
 */
package app.junk;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternFilter implements FilenameFilter {
    public final Pattern pattern;
    private final boolean isFile;

    public PatternFilter(boolean isFile, String filePath, Pattern pattern) {
        this.isFile = isFile;
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File dir, String filename) {
        File file = new File(dir, filename);
        // Only files are accepted when isFile is set, otherwise only directories.
        if (file.isDirectory() == isFile) {
            return false;
        }
        // The whole path must match: pattern "/s/a/x.*" accepts child "xy" of "/S/A", because
        // "/S/A/xy" is lowercased first.
        String path = file.getAbsolutePath();
        path = path.toLowerCase(Locale.US);
        Matcher matcher = pattern.matcher(path);
        return matcher != null ? matcher.matches() : false;
    }
}
