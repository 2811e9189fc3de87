/*
 * Implements CleanupMatrixWPService by passing each Context on to InfoProvider, StringProvider and
 * AccountRepository for data, and to WebActivity and AgreementActivity for screens. Nothing is
 * cached, so every call reads the providers again.
 */
package trade.battery.matrices.main.spi

import android.content.Context
import defPackage.AgreementActivity
import defPackage.WebActivity
import app.core.base.account.repository.AccountRepository
import app.bridge.services.InfoProvider
import app.bridge.services.StringProvider

class DefaultCleanupMatrixWPService : CleanupMatrixWPService {
    override fun getAppVersion(context: Context): String {
        val infoProvider = InfoProvider.instance
        val versionName: String = infoProvider.getVersionName(context)
        val versionCode: Int = infoProvider.getVersionCode(context)
        // Joins the version name and code with a dot. For example, name 2.1 and code 35 give
        // "2.1.35", which is the format the interface documents.
        return "$versionName.$versionCode"
    }

    override fun fornax(context: Context): Boolean = AccountRepository.isFornax(context)

    /**
     * Opens the agreement URL from StringProvider in WebActivity. The privacy policy method below
     * takes the same path with a different URL.
     */
    override fun startUserAgreementActivity(context: Context) {
        WebActivity.start(
            context,
            StringProvider.instance.getUserAgreementUrl(context)
        )
    }

    override fun startPrivacyPolicyActivity(context: Context) {
        WebActivity.start(
            context,
            StringProvider.instance.getPrivacyPolicyUrl(context)
        )
    }

    override fun startAboutUsActivity(context: Context) {
        AgreementActivity.start(context)
    }

    override fun startThirdPartyInfoManifestActivity(context: Context) {
        WebActivity.start(
            context,
            InfoProvider.instance.getMacAddress(context)
        )
    }

    override fun startPersonalInfoManifestActivity(context: Context) {
        WebActivity.start(
            context,
            InfoProvider.instance.getPersonalInfoUrl(context)
        )
    }

}
