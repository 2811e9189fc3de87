/*
 * Builds three content provider authority strings by appending a fixed suffix to the package name
 * of the context that AccountRepository resolves lazily. The context lookup runs once and is then
 * cached by the lazy holder, so every getter sees the same value. Each getter returns an empty
 * string when that context is null instead of throwing.
 */
package app.provider;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.scan3.PathInfo;

/** Content provider authorities built from the app's package name. */
public final class ProviderNamesImpl extends AccountRepository implements PathInfo {
   @Override
   public String getPath() {
      // The second getContext() call reads the same cached lazy value, so once this check passes
      // the not-null checks below cannot fail.
      if (this.getContext() == null) {
         return "";
      } else {
         Context context = this.getContext();
         Intrinsics.checkNotNull(context);
         Intrinsics.checkNotNullExpressionValue(context, "context");
         // For example, package "x.y" gives "x.y.FileIndexProvider"; the other two getters follow
         // the same pattern.
         return Intrinsics.stringPlus(context.getPackageName(), ".FileIndexProvider");
      }
   }

   @Override
   public String getDataDir() {
      if (this.getContext() == null) {
         return "";
      } else {
         Context context = this.getContext();
         Intrinsics.checkNotNull(context);
         Intrinsics.checkNotNullExpressionValue(context, "cxt");
         return Intrinsics.stringPlus(context.getPackageName(), ".ResidualProvider");
      }
   }

   @Override
   public String getCacheDir() {
      if (this.getContext() == null) {
         return "";
      } else {
         Context context = this.getContext();
         Intrinsics.checkNotNull(context);
         Intrinsics.checkNotNullExpressionValue(context, "cxt");
         return Intrinsics.stringPlus(context.getPackageName(), ".CacheRuleProvider");
      }
   }
}
