/*
 * Initializes the AdMob SDK for the adapter layer and returns a result only when AdMob reports
 * completion. A first call subscribes updatePrivacy to the privacy flow and then suspends until
 * the MobileAds callback sets isInitialized and resumes with Success. Once the flag is set, later
 * calls return Success without registering the listener or initializing again.
 */
package mobi.renreria.adapter.admob.core

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

internal object AdMobInitializer : AdNetworkInitializer {
    private var isInitialized = false

    override suspend fun initialize(
        activity: Activity,
        params: Map<String, String>,
        privacyFlow: StateFlow<Privacy>
    ): InitializationResult {
        if (isInitialized) return InitializationResult.Success

        // Each Privacy value delivered through listen is written into AdMob's request
        // configuration by updatePrivacy.
        privacyFlow.listen(::updatePrivacy)

        return suspendCoroutine { continuation ->
            MobileAds.initialize(activity) {
                isInitialized = true
                continuation.resume(InitializationResult.Success)
            }
        }
    }
}
