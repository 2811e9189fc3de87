/*
 * Partial AppInfo that forwards channel, app id, region, tags, debug flag and version data to
 * AppEnv. Device id, names, flavor and channel details are left to subclasses.
 */
package app.base;

import app.core.AppEnv;
import java.util.List;

public abstract class BaseAppInfo implements AppInfo {
   

   @Override
   public String getChannel() {
      return AppEnv.getChannel();
   }

   @Override
   public String getAppId() {
      return AppEnv.getAppId();
   }

   @Override
   public String getSuffix() {
      return "";
   }

   /**
    * Marked final, so subclasses cannot override the debug flag or the version values.
    */
   @Override
   public final boolean isDebug() {
      return AppEnv.isDebugBuild();
   }

   @Override
   public String getRegion() {
      return AppEnv.getRegion();
   }

   /**
    * Tags are taken from AppEnv's permission list.
    */
   @Override
   public List<String> getTags() {
      return AppEnv.getPermissionList();
   }

   @Override
   public final int getVersionCode() {
      return AppEnv.getVersionCode();
   }

   @Override
   public final String getVersionName() {
      return AppEnv.getVersionName();
   }
}
