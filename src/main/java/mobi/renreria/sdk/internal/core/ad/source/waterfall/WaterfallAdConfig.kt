/*
 * Holds one waterfall ad's price, priority, timeout and a factory for a destroyable ad.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import mobi.renreria.sdk.internal.common.Destroyable

internal class WaterfallAdConfig<T: Destroyable>(
    val price: Long,
    val priority: Int,
    val timeoutMillis: Long,
    val createWaterfallAd: () -> T
)
