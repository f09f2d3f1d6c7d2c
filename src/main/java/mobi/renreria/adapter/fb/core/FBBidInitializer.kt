/*
 * Bidding initializer: it stores the application context that bidder tokens need, then hands SDK
 * start-up to FBInitializer, whose flag isInitialized reports.
 */
package mobi.renreria.adapter.fb.core

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy

object FBBidInitializer : AdNetworkInitializer {

    override suspend fun initialize(
        activity: Activity,
        params: Map<String, String>,
        privacy: StateFlow<Privacy>,
    ): InitializationResult {
        // The context is set before delegating, so it is present once initialization has run.
        appContext = activity.applicationContext
        return FBInitializer.initialize(activity, params, privacy)
    }

    internal fun isInitialized(): Boolean {
        return FBInitializer.isInitialized
    }
}
