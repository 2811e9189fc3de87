package common.startup.init;

/** The hot-patch parts read their hidden strings through this name; it is the app's decoder. */
public final class StartupInitializer {
    public static final class StringDecoder {
        public static String decode(String s) {
            return app.crash.util.StringDecoder.decode(s);
        }
    }
}
