package app.cache.task

import app.clean2.DeletedPathRegistry
import app.scan.core.ScanResultCache

// After a clean: waits until no scan runs, then clears the scan result cache and the deleted path
// registry.
suspend fun execLLambda(engine: DeleteEngineImpl) {
    engine.waitSDKScanComplete()
    ScanResultCache.instance.clear()
    DeletedPathRegistry.instance.clear()
}
