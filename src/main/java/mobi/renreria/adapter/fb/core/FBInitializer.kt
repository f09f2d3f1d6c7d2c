/*
 * Starts the Audience Network SDK and records the start in a flag that the bidding initializer and
 * token source read.
 */
package mobi.renreria.adapter.fb.core

import android.app.Activity
import com.facebook.ads.AudienceNetworkAds
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy

internal object FBInitializer : AdNetworkInitializer {

    var isInitialized: Boolean = false; private set

    override suspend fun initialize(
        activity: Activity,
        params: Map<String, String>,
        privacy: StateFlow<Privacy>,
    ): InitializationResult {

        // The SDK is initialized only when it reports that it is not yet initialized. The flag is
        // set and Success is returned in both cases, so repeated calls do not re-initialize it.
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity.applicationContext)
        }
        isInitialized = true

        return InitializationResult.Success
    }
}
