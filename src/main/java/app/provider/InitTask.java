/*
 * Sets CacheHolder's started flag on the first run and installs a CleanReporterImpl as
 * ScanController's log API; later runs find the flag set and do nothing.
 */
package app.provider;

import app.cache8.CacheHolder;
import app.scan3.Task;
import app.clean.stats.CleanReporterImpl;
import app.clean.ScanController;

public final class InitTask implements Task {
   @Override
   public void run() {
      CacheHolder.InstanceLock holder = CacheHolder.INSTANCE;

      // Installs the reporter only once.
      if ( !CacheHolder.started.get()) {
         CacheHolder.started.set(true);
         ScanController.Companion.setLogApi(new CleanReporterImpl());
      }

   }
}
