package shared.window.bars.ext

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Lays a screen under the system bars, and pads its content clear of them. */
object EdgeToEdge {

  @JvmStatic
  fun enable(activity: ComponentActivity) {
    activity.enableEdgeToEdge()
  }

  @JvmStatic
  fun applyInsets(activity: ComponentActivity) {
    val content: View = activity.findViewById(android.R.id.content) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
      val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
      insets
    }
  }
}
