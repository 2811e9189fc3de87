package defPackage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows a web page (privacy policy, agreements, help) in the app. */
class WebActivity : AppCompatActivity() {

  interface Launcher {
    fun start(context: Context, url: String)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val webView = WebView(this)
    webView.webViewClient = WebViewClient()
    setContentView(webView)
    intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
  }

  companion object : Launcher {
    const val EXTRA_URL = "url"
    const val EXTRA_TITLE = "title"

    override fun start(context: Context, url: String) {
      val intent = Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url)
      if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    }

    /** The unlock menu's web row opens its page under this name. */
    fun open(context: Context, url: String) = start(context, url)
  }
}
