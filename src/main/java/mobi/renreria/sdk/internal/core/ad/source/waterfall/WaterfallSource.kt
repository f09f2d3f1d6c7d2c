/*
 * Contract for walking a waterfall of ad configs for ads of type T.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import mobi.renreria.sdk.internal.common.Destroyable

internal interface WaterfallSource<T : Destroyable> {
    /**
     * The return type is non-null, so the end of the waterfall shows only through isExhausted.
     */
    suspend fun nextSource(): WaterfallAdConfig<T>

    /**
     * Plain, non-suspending check; the other three methods suspend.
     */
    fun isExhausted(): Boolean

    suspend fun getPrimarySource(): WaterfallAdConfig<T>

    suspend fun getFallbackSource(): WaterfallAdConfig<T>
}
