/*
 * Shares one lazily built Main-dispatcher coroutine scope through three accessors that all return
 * the same instance.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others.
     */
    private val scopeLazy = lazy {
        CoroutineScope(
            Dispatchers.Main + SupervisorJob()
        )
    }

    fun scope(): CoroutineScope = scopeLazy.value

    val scope: CoroutineScope get() = scopeLazy.value

    fun get(): CoroutineScope = scopeLazy.value
}
