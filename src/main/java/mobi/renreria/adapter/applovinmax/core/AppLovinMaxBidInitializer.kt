/*
 * Checks that the AppLovin SDK is already enabled instead of starting it, and keeps AppLovin
 * privacy settings in step with the SDK's privacy state. The application context is stored during
 * initialize, and updatePrivacy depends on it.
 */
package mobi.renreria.adapter.applovinmax.core

import android.app.Activity
import android.content.Context

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

object AppLovinMaxBidInitializer : AdNetworkInitializer {

    private lateinit var appContext: Context

    override suspend fun initialize(
        activity: Activity,
        params: Map<String, String>,
        privacy: StateFlow<Privacy>,
    ): InitializationResult {
        appContext = activity.applicationContext

        // This listener is set up before the enabled check, so it is registered whether or not the
        // result is Success.
        privacy.listen { updatePrivacy(it) }

        val sdk = AppLovinSdk.getInstance(appContext)

        return if (sdk.isEnabled) {
            InitializationResult.Success
        } else {
            InitializationResult.Error("ApplovinMax has not been initialized by the publisher yet")
        }
    }

    /**
     * Only non-null fields are forwarded. When a field is null, the matching AppLovin setting is
     * not called.
     */
    private fun updatePrivacy(privacy: Privacy) {
        privacy.gdprConsent?.let {
            AppLovinPrivacySettings.setHasUserConsent(it, appContext)
        }

        privacy.ccpaDoNotSell?.let {
            AppLovinPrivacySettings.setDoNotSell(it, appContext)
        }

        privacy.underAgeOfConsent?.let {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(it, appContext)
        }
    }
}
