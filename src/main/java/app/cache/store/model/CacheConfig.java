/*
 * Plain mutable holder for one set of cache limits and one min/max range, with toString returning
 * an empty string at every level.
 */
package app.cache.store.model;

public class CacheConfig {

    public static class Range {
        public int max;
        public int min;

        @Override
        public String toString() {
            return "";
        }
    }

    public static class Limits {
        /**
         * Every limit starts at -1, while both range fields start at 0 from Java defaults.
         */
        public int age = -1;
        public int bytes = -1;
        public int count = -1;
        public int size = -1;
        public int ttl = -1;

        @Override
        public String toString() {
            return "";
        }
    }

    public Limits limits = new Limits();
    public Range range = new Range();

    @Override
    public String toString() {
        return "";
    }
}
