package app.lifecycle;

/** The patch the config offers: whether it is on, and the MD5 its file must have. */
public final class PatchService {
    public static class PatchInfoImpl {
        public boolean enabled;
        public String md5;
    }
}
