package app.main.base.privacy

import android.content.Context
import app.bridge.services.StringProvider

/** The two agreement pages the login page links to: user agreement first, privacy policy second. */
class PrivacyLinks {
    fun getFirstUrl(context: Context): String? = StringProvider.LOOKUP.get()?.getUserAgreementUrl(context)

    fun getSecondUrl(context: Context): String? = StringProvider.LOOKUP.get()?.getPrivacyUrl(context)

    companion object {
        private val instance = PrivacyLinks()

        @JvmStatic
        fun getInstance(): PrivacyLinks = instance
    }
}
