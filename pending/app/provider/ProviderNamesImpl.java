package app.provider;

import android.content.Context;

import ConfigSource.runtime.internal.Preconditions;
import app.scan3.PathInfo;

/** Content provider authorities built from the app's package name. */
public final class ProviderNamesImpl extends AccountRepository implements PathInfo {
   @Override
   public String getPath() {
      // With no context yet, the authority is an empty string rather than an exception; the other
      // two methods follow the same rule.
      if (this.getContext() == null) {
         return "";
      } else {
         Context context = this.getContext();
         Preconditions.checkNotNull(context);
         Preconditions.checkNotNullNamed(context, "context");
         // For package "a.b" this yields "a.b.FileIndexProvider"; the two methods below differ
         // only in the suffix.
         return Preconditions.concat(context.getPackageName(), ".FileIndexProvider");
      }
   }

   @Override
   public String getDataDir() {
      if (this.getContext() == null) {
         return "";
      } else {
         Context context = this.getContext();
         Preconditions.checkNotNull(context);
         Preconditions.checkNotNullNamed(context, "cxt");
         return Preconditions.concat(context.getPackageName(), ".ResidualProvider");
      }
   }

   @Override
   public String getCacheDir() {
      if (this.getContext() == null) {
         return "";
      } else {
         Context context = this.getContext();
         Preconditions.checkNotNull(context);
         Preconditions.checkNotNullNamed(context, "cxt");
         return Preconditions.concat(context.getPackageName(), ".CacheRuleProvider");
      }
   }
}
