/*
 * Opens the privacy policy or the user agreement on the /app/WebViewActivity route through
 * ARouter, passing the page address as the "url" extra.
 */
package app.image

import app.config.AppConfig
import app.util.StringUtils
import com.alibaba.android.arouter.launcher.ARouter

object PolicyNavigator {

    fun openPrivacyPolicy() {
        val url = com.caltanex.pandasdk.core.config.PandaConfig.getInstance().privacyUrl.let {
            // The address from PandaConfig is preferred, and AppConfig supplies the fallback when
            // StringUtils.isNullStr rejects it.
            if (StringUtils.isNullStr(it)) AppConfig.policyUrl else it
        }
        ARouter.getInstance()
            .build("/app/WebViewActivity")
            .withString("url", url)
            .navigation()
    }

    fun openUserAgreement() {
        val url = com.caltanex.pandasdk.core.config.PandaConfig.getInstance().userAgreementUrl.let {
            if (StringUtils.isNullStr(it)) AppConfig.agreementUrl else it
        }
        ARouter.getInstance()
            .build("/app/WebViewActivity")
            .withString("url", url)
            .navigation()
    }
}
