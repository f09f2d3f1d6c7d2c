/*
 * Starts the Vungle SDK and keeps its consent settings in step with a shared Privacy flow.
 * initialize returns Success at once when the SDK already reports itself initialized. Otherwise it
 * suspends until Vungle's init callback fires, then resumes with Success or Error. Only the
 * success callback subscribes updatePrivacy to the flow, so consent changes reach the SDK only
 * after a successful init from this object.
 */
package mobi.renreria.adapter.vungle.core

import android.app.Activity
import com.vungle.warren.InitCallback
import com.vungle.warren.Plugin
import com.vungle.warren.Vungle
import com.vungle.warren.VungleApiClient
import com.vungle.warren.error.VungleException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

object VungleInitializer : AdNetworkInitializer {

    private const val CONSENT_MESSAGE_VERSION = "1.0.0"

    /**
     * A null field leaves that status untouched in the SDK; GDPR consent true maps to OPTED_IN,
     * sent with CONSENT_MESSAGE_VERSION.
     */
    private fun updatePrivacy(privacy: Privacy) {
        privacy.gdprConsent?.let { gdprConsent ->
            Vungle.updateConsentStatus(
                if (gdprConsent) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT,
                CONSENT_MESSAGE_VERSION
            )
        }

        // The mapping is inverted here: ccpaDoNotSell true means the user refuses sale, so it
        // becomes OPTED_OUT.
        privacy.ccpaDoNotSell?.let { ccpaDoNotSell ->
            Vungle.updateCCPAStatus(
                if (ccpaDoNotSell) Vungle.Consent.OPTED_OUT else Vungle.Consent.OPTED_IN
            )
        }
    }

    override suspend fun initialize(
        activity: Activity,
        config: Map<String, String>,
        privacy: StateFlow<Privacy>
    ): InitializationResult {
        if (isInitialized()) return InitializationResult.Success

        return suspendCoroutine { continuation ->
            Plugin.addWrapperInfo(
                VungleApiClient.WrapperFramework.vunglehbs,
                "5.0.0"
            )

            // A missing appID key becomes an empty string and is still passed to Vungle.init.
            Vungle.init(config["appID"].orEmpty(), activity.applicationContext, object : InitCallback {
                override fun onSuccess() {
                    privacy.listen(::updatePrivacy)
                    continuation.resume(InitializationResult.Success)
                }

                // The exception is dropped, so callers receive a bare Error result with no Vungle
                // detail.
                override fun onError(exception: VungleException?) {
                    continuation.resume(InitializationResult.Error())
                }

                override fun onAutoCacheAdAvailable(placementId: String?) = Unit
            })
        }
    }

    /**
     * Checks whether the SDK has been initialized.
     *
     * @return 'true' if the SDK has been initialized, otherwise 'false'.
     */
    fun isInitialized(): Boolean = Vungle.isInitialized()
}
