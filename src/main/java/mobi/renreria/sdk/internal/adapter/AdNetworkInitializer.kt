/*
 * Suspending contract that initializes one ad network from an activity, a string config map and a
 * privacy flow; the result may be null.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

internal interface AdNetworkInitializer {
    suspend fun initialize(
        activity: Activity,
        networkConfig: Map<String, String>,
        privacyFlow: StateFlow<Privacy>,
    ): InitializationResult?
}
