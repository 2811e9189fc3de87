package app.cache9

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher

/** One background thread for the experiment store, so its reads and writes keep their order. */
object CloudPool {
  private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  fun context(): CoroutineContext = dispatcher
}
