/*
 * Configures AdColony at most once per process. The first call registers updatePrivacy with the
 * privacy flow, reads the app id and the comma-separated zone ids from params, and calls
 * configure. Later calls skip all of this. Every call reports Success.
 */
package mobi.renreria.adapter.adcolony.core

import android.app.Activity

import com.adcolony.sdk.AdColony

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

internal object AdColonyInitializer : AdNetworkInitializer {

    val ENABLE_LOGS = false
    private var isInitialized = false

    override suspend fun initialize(
        activity: Activity,
        params: Map<String, String>,
        privacy: StateFlow<Privacy>,
    ): InitializationResult {
        if (!isInitialized) {
            // Privacy listening is set up before configure, and only on the first call, so repeat
            // calls add no extra listeners.
            privacy.listen(::updatePrivacy)
            val appId: String = params["appID"] ?: ""
            val zoneIds: Array<String> = parseZoneIds(params["zoneIds"])
            AdColony.configure(activity, appId, *zoneIds)
        }
        // Set after configure, so the bid token source reads false until the first initialize has
        // run.
        isInitialized = true
        return InitializationResult.Success
    }

    fun isInitialized(): Boolean = isInitialized
}
