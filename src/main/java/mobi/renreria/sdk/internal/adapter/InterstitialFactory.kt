/*
 * Waterfall interstitial factory: from an ad id, dynamic ids and a listener, create returns an
 * Interstitial or an error string.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity
import mobi.renreria.sdk.internal.common.Result

public interface InterstitialFactory : MetaData {
    public fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String>
}
