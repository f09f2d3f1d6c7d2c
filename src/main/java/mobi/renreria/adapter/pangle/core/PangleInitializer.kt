/*
 * Sets up TTAdSdk once per process with the app ID from the configuration and the privacy values
 * current at call time, then forwards later privacy changes to the SDK's ad manager. The
 * isInitialized flag makes a repeated initialize call return Success without touching the SDK
 * again. The startup config and updatePrivacy map the same two Boolean fields using the converters
 * at the end of the object.
 */
package mobi.renreria.adapter.pangle.core

import android.app.Activity

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

object PangleInitializer : AdNetworkInitializer {

    private var isInitialized = false

    /**
     * A null field leaves the matching SDK setting as it is, so only values the Privacy object
     * actually holds are pushed.
     */
    private fun updatePrivacy(privacy: Privacy) {
        TTAdSdk.getAdManager().apply {
            privacy.gdprConsent?.let {
                setGdpr(it.toGdprConsent())
            }
            privacy.underAgeOfConsent?.let {
                setCoppa(it.toCoppa())
            }
        }
    }

    override suspend fun initialize(
        activity: Activity,
        configuration: Map<String, String>,
        privacyFlow: StateFlow<Privacy>,
    ): InitializationResult {
        if (isInitialized) return InitializationResult.Success

        // The listener is registered before TTAdSdk.init, so updatePrivacy is attached before the
        // SDK is set up.
        privacyFlow.listen(::updatePrivacy)

        val appID = configuration["appID"]
        TTAdSdk.init(
            activity.applicationContext,
            TTAdConfig.Builder().apply {
                appId(appID)
                appName(appID)
                with(privacyFlow.value) {
                    gdprConsent?.let {
                        setGDPR(it.toGdprConsent())
                    }
                    underAgeOfConsent?.let {
                        coppa(it.toCoppa())
                    }
                }
            }.build()
        )
        isInitialized = true
        return InitializationResult.Success
    }

    // Pangle expects 0 when the user gave consent and 1 otherwise.
    private fun Boolean.toGdprConsent() = if (this) 0 else 1
    /**
     * Maps underAgeOfConsent true to 1 and false to 0, the opposite polarity to toGdprConsent.
     */
    private fun Boolean.toCoppa() = if (this) 1 else 0
}
