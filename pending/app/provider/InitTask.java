package app.provider;

import app.cache8.CacheScanEngine;
import app.scan3.Task;
import app.clean.stats.CleanReporterImpl;
import app.clean.ScanController;

public final class InitTask implements Task {
   @Override
   public void run() {
      CacheScanEngine.CacheHolder holder = CacheScanEngine.instanceLock;

      // Installs the reporter only once.
      if ( !CacheScanEngine.initialized.get()) {
         // The flag is set before the reporter is created, so later runs of this task leave the
         // installed reporter in place.
         CacheScanEngine.initialized.set(true);
         ScanController.Companion.setLogApi(new CleanReporterImpl());
      }

   }
}
