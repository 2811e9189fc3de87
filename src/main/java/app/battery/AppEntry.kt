/*
 * Runs DischargeHistoryLoader on the IO dispatcher and hands its list to the callback after
 * returning to the calling coroutine's context.
 */
package app.battery

import app.power.PowerStats
import app.power.callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppEntry(
    private val start: Long,
    private val end: Long,
    private val merge: Boolean,
    private val callback: ResultCallback<List<PowerStats>>
) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            DischargeHistoryLoader(start, end, merge).load()
        }.also { callback.onResult(it) }
    }
}
