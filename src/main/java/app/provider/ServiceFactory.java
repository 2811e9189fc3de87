/*
 * Acts as a ScanItem whose getters build a fresh DataServiceLoader and a fresh ProviderNamesImpl
 * on every call.
 */
package app.provider;

import app.scan3.ClassSupplier;
import app.scan3.PathInfo;
import app.scan3.ScanItem;

public final class ServiceFactory implements ScanItem {
   @Override
   public ClassSupplier getSupplier() {
      return new DataServiceLoader();
   }

   @Override
   public PathInfo getPathInfo() {
      return new ProviderNamesImpl();
   }
}
