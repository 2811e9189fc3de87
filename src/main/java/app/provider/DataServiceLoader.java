/*
 * Acts as a ClassSupplier that returns the DataService class object, so callers receive that type
 * through the interface.
 */
package app.provider;

import androidx.tabmanagers.cores.DataService;

import app.scan3.ClassSupplier;

public final class DataServiceLoader implements ClassSupplier {
   @Override
   public Class<?> getClazz() {
      Class<DataService> result = null;

      try {
         result = DataService.class;
      } catch (Exception e) {
      }

      return result;
   }
}
