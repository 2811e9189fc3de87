// Stand-in for the hot-patch SDK's patch record: where a patch is fetched from (its name is its URL) and its MD5.
package patch.loader.api;

public class PatchInfo {
    public final String name;
    public final String md5;

    public PatchInfo(String name, String md5) {
        this.name = name;
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public String getMd5() {
        return md5;
    }
}
