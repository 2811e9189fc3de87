/*
 * Detects regex metacharacters in path text and defines small holders that pair paths, tokens or
 * patterns with a CacheRule.
 */
package app.residual;

import app.cleanup.CacheRule;

import java.util.Arrays;
import java.util.List;

public class SpecialCharUtils {
    /**
     * Must stay sorted by character code, because isRegex searches it with Arrays.binarySearch.
     */
    public static char[] specialChars = {'$', '(', ')', '*', '+', '-', '.', '?', '[', '\\', ']', '^', '{', '|', '}'};

    /**
     * Returns true at the first metacharacter, e.g. "a.b" is true, while "cache" and "" are false.
     */
    public static boolean isRegex(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (Arrays.binarySearch(specialChars, str.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    public static class CacheEntry {
        public String path;
        public List<String> names = null;
        public CacheRule rule = null;
    }

    public static class Token {
        public String text = null;
        public boolean isRegex = false;
    }

    public static class PathInfo {
        public List<Token> tokens = null;
        public String pattern = null;
        public List<String> replacements = null;
        public String repkgs = null;
        public CacheRule rule = null;

        @Override
        public String toString() {
            if (this.tokens == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (Token token : this.tokens) {
                sb.append("#").append(token.text);
            }
            return sb.toString() + " [] " + this.pattern;
        }
    }

    public static class ScanResult2 {
        public String repkgs = null;
        public String regPath = null;
        public CacheRule rule = null;
    }
}
