package app.plugin.info;

/** A plugin or host app as the notifications and installs show it. */
public class PluginInfo {
    public String title;
    public String hostName;
    public String packageName;
    public String minVersion;
}
