/*
 * Starts the Ogury SDK once per process with an asset key taken from the init params, then begins
 * feeding stored consent values to Ogury.
 */
package mobi.renreria.adapter.ogury.core

import android.app.Activity
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy

internal object OguryInitializer : AdNetworkInitializer {

    /**
     * This flag is read by OguryInterstitial to decide whether to log each callback, and with
     * false all of those log calls are skipped.
     */
    @get:Suppress("MayBeConst")
    val ENABLE_LOGS = false

    private var isInitialized = false

    override suspend fun initialize(
        activity: Activity,
        params: Map<String, String>,
        privacy: StateFlow<Privacy>
    ): InitializationResult {
        // A repeated call returns Success without starting Ogury again or registering another
        // preference listener.
        if (isInitialized) return InitializationResult.Success
        // A missing "assetKey" entry falls back to an empty string rather than failing.
        val assetKey = params["assetKey"] ?: ""
        val configuration = OguryConfiguration.Builder(activity.applicationContext, assetKey).build()
        Ogury.start(configuration)
        listenToPrivacyChanges(activity.applicationContext, assetKey)
        isInitialized = true
        return InitializationResult.Success
    }
}
