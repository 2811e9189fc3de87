/*
 * Logs screen on and off broadcasts by starting a ScreenLogCoroutine with the matching isScreenOn
 * flag; any other action is ignored.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CacheRecord:BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        when(intent?.action){
            Intent.ACTION_SCREEN_ON -> {
                // Each broadcast builds a new IO scope that is never kept or cancelled, so the
                // launched block is not tied to the receiver and may run after onReceive returns.
                CoroutineScope(Dispatchers.IO).launch(block = ScreenLogCoroutine(
                    isScreenOn = true,
                ))
            }
            Intent.ACTION_SCREEN_OFF -> {
                CoroutineScope(Dispatchers.IO).launch(block = ScreenLogCoroutine(
                    isScreenOn = false,
                ))
            }
        }
}}
