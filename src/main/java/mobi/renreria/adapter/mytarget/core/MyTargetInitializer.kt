/*
 * Performs one-time myTarget setup by subscribing to the privacy state and mapping each update
 * onto MyTargetPrivacy settings. Later initialize calls skip the subscription, and every call
 * returns Success. The isInitialized flag is read by the bidding initializer and the token source.
 */
package mobi.renreria.adapter.mytarget.core

import android.app.Activity
import com.my.target.common.MyTargetPrivacy
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

internal object MyTargetInitializer : AdNetworkInitializer {

    private var isInitialized = false

    /**
     * A privacy field that is null leaves the matching myTarget setting unchanged.
     */
    private fun updatePrivacy(privacy: Privacy) {
        // GDPR consent
        privacy.gdprConsent?.let { consent ->
            MyTargetPrivacy.setUserConsent(consent)
            MyTargetPrivacy.setIabUserConsent(consent)
        }

        // CCPA doNotSell
        privacy.ccpaDoNotSell?.let { doNotSell ->
            val ccpaConsent = !doNotSell
            MyTargetPrivacy.setCcpaUserConsent(ccpaConsent)
        }

        // Age restrictions
        privacy.underAgeOfConsent?.let { underAgeOfConsent ->
            MyTargetPrivacy.setUserAgeRestricted(underAgeOfConsent)
        }
    }

    override suspend fun initialize(
            activity: Activity,
            params: Map<String, String>,
            privacy: StateFlow<Privacy>,
    ): InitializationResult {
        if (!isInitialized) {
            privacy.listen { newPrivacy ->
                updatePrivacy(newPrivacy)
            }
            isInitialized = true
        }
        return InitializationResult.Success
    }

    internal fun isInitialized() = isInitialized

}
