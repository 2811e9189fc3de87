// Stand-in for the app-to-app pay SDK's pay request (not served; a billing SDK): the fields the app fills.
package service.client.auth.core.model;

public class LeveledDir {
    public String appId;
    public String clientKey;
    public String secret;
    public String platform;
    public String timestamp;
    public String deviceId;
    public String signature;
}
