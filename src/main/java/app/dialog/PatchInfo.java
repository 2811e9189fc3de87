package app.dialog;

/** The hot patch a crash report is made under: its name, version and build id. */
public class PatchInfo {
    public String name;
    public String version;
    public String buildId;
}
