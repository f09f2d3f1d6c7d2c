/*
 * Initializes the Inneractive SDK once per process and keeps its privacy settings in step with the
 * host's privacy flow. If an earlier call succeeded, initialize returns Success at once. Otherwise
 * it subscribes updatePrivacy, starts SDK initialization with the application context and app id,
 * and suspends until the SDK callback resumes it. Only a successful status sets the flag, so a
 * failed attempt can be retried by calling initialize again.
 */
package mobi.renreria.adapter.fyber.core

import android.app.Activity

import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus

import kotlinx.coroutines.flow.StateFlow

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

internal object FyberInitializer: AdNetworkInitializer {

    // Prevents reinitialization of the adapter
    private var isInitialized = false

    /**
     * Null privacy fields leave the matching SDK setting untouched; a non-null ccpaDoNotSell picks
     * one of two fixed privacy strings depending on whether it is true or false.
     */
    private fun updatePrivacy(privacy: Privacy) {
        privacy.gdprConsent?.let { InneractiveAdManager.setGdprConsent(it) }
        privacy.ccpaDoNotSell?.let { InneractiveAdManager.setUSPrivacyString( if (it) "1YYN" else "1YNN") }
    }

    override suspend fun initialize(
        activity: Activity,
        configs: Map<String, String>,
        privacy: StateFlow<Privacy>
    ): InitializationResult {

        if (isInitialized){
            return InitializationResult.Success
        }

        privacy.listen(::updatePrivacy)

        // A missing appID key is passed on as an empty string rather than failing here.
        val appId = configs["appID"] ?: ""
        return suspendCoroutine { continuation ->
            InneractiveAdManager.initialize(
                activity.applicationContext,
                appId,
                object: OnFyberMarketplaceInitializedListener {
                    override fun onFyberMarketplaceInitialized(status: FyberInitStatus) {
                        val result = if (status == FyberInitStatus.SUCCESSFULLY){
                            isInitialized = true
                            InitializationResult.Success
                        } else {
                            // There is no error description in initialization callback
                            InitializationResult.Error()
                        }
                        continuation.resume(result)
                    }
                }
            )
        }
    }


}
