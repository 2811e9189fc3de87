package core.process.info.util

import android.app.Application
import android.os.Build
import java.io.File

/** The name of the process this code runs in, or null if it can't be read. */
fun processName(): String? =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
  else runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()

/** The main process runs under the package name; the app's other processes are "package:name". */
fun isMainProcess(): Boolean = processName()?.contains(':') == false
