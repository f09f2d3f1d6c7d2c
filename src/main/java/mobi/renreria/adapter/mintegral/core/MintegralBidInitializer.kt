/*
 * Records the application context for bid token lookups, then hands the whole setup to
 * MintegralInitializer, whose success flag it reports as its own.
 */
package mobi.renreria.adapter.mintegral.core

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy

object MintegralBidInitializer : AdNetworkInitializer {

    internal val isInitialized: Boolean
        get() = MintegralInitializer.isInitialized

    override suspend fun initialize(activity: Activity, configuration: Map<String, String>, privacy: StateFlow<Privacy>): InitializationResult {
        // Set before delegating, so the context is present even when MintegralInitializer returns
        // early because it already ran.
        appContext = activity.applicationContext

        return MintegralInitializer.initialize(activity, configuration, privacy)
    }
}
