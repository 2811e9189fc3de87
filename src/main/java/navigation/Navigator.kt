package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import defPackage.WebActivity

/** Opens a web page, under its title, in the app's own web screen. */
object Navigator {
  fun start(context: Context, title: String, url: String) {
    val intent = Intent(context, WebActivity::class.java)
      .putExtra(WebActivity.EXTRA_URL, url).putExtra(WebActivity.EXTRA_TITLE, title)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }
}
