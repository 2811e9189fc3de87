/*
 * Declares read-only getters for app build and distribution metadata, such as channel,
 * identifiers, version, region, tags and debug or external flags, which implementations supply.
 */
package app.base;

import java.util.List;

public interface AppInfo {

   String getChannel();

   String getDeviceId();

   String getAppId();

   String getSuffix();

   boolean isDebug();

   String getRegion();

   List<String> getTags();

   int getVersionCode();

   String getAppName();

   String getBuildFlavor();

   String getVersionName();

   int getVersion();

   String getChannelId();

   String getChannelKey();

   boolean isExternal();

   String getSourceName();

   String getSubChannel();

}
