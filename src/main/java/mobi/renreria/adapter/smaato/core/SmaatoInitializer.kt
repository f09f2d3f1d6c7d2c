/*
 * Initializes the Smaato SDK with the application and the publisherID init param, guarded by a
 * flag in this singleton so repeated calls just return Success.
 */
package mobi.renreria.adapter.smaato.core

import android.app.Activity
import com.smaato.sdk.core.SmaatoSdk
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy

object SmaatoInitializer : AdNetworkInitializer {
    private var isInitialized = false

    override suspend fun initialize(
        activity: Activity,
        adNetworkInitParams: Map<String, String>,
        privacy: StateFlow<Privacy>
    ): InitializationResult {
        if (isInitialized) return InitializationResult.Success

        SmaatoSdk.init(activity.application, adNetworkInitParams["publisherID"] ?: "")
        // Set only after init returns, so if init throws, the flag stays false and the next call
        // tries again.
        isInitialized = true
        return InitializationResult.Success
    }
}
