/*
 * Walks a fixed list of waterfall ad units with one cursor. For the unit under the cursor, it
 * hands out a config holding the unit's floor price, priority and timeout, plus a deferred ad
 * builder. getPrimarySource restarts at the first unit, nextSource steps forward and wraps, and
 * getFallbackSource repeats the current unit, so the order of calls decides which unit each caller
 * gets.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.source.IlrdAdSourceData
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit

internal class WaterfallAdSourceImpl<T : Destroyable>(
    private val placementId: Int,
    private val placementName: String,
    private val country: String,
    private val adUnits: List<WaterfallAdUnit>,
    private val createWaterfallAd: (
        adUnitId: String,
        dynamicIds: Map<String, String>,
        network: AdNetwork,
        ilrdAdSourceData: IlrdAdSourceData,
    ) -> T,
): WaterfallSource<T> {
    /**
     * The cursor is shared by all three source methods; after any of them has run, it stays
     * between 0 and adUnits.size - 1.
     */
    private var index: Int = 0

    override fun isExhausted(): Boolean =
        adUnits.isEmpty()

    override suspend fun getPrimarySource(): WaterfallAdConfig<T> {
        index = 0
        return createSourceItem(index)
    }

    override suspend fun getFallbackSource(): WaterfallAdConfig<T> {
        return createSourceItem(index)
    }

    override suspend fun nextSource(): WaterfallAdConfig<T> {
        index++
        if (index >= adUnits.size) {
            // This wraps round: with 3 units and index 2, the increment gives 3, which resets to
            // 0, so the first unit is offered again.
            index = 0
        }
        return createSourceItem(index)
    }

    /**
     * The builder lambda only captures the unit; no ad exists until it is called, and each call
     * builds a new one.
     */
    private fun createSourceItem(position: Int): WaterfallAdConfig<T> {
        // With an empty adUnits this indexing throws, so callers must check isExhausted before
        // asking for any source.
        val adUnit = adUnits[position]
        // A missing floor counts as 0 here and in the ILRD data, so both report the same value.
        return WaterfallAdConfig(
            price = adUnit.cpmFloorMicrodollars ?: 0L,
            priority = adUnit.priority,
            timeoutMillis = adUnit.loadTimeoutMillis,
            createWaterfallAd = {
                createWaterfallAd(
                    adUnit.id,
                    adUnit.dynamicIds,
                    adUnit.network,
                    IlrdAdSourceData(
                        placementId = placementId,
                        placementName = placementName,
                        networkAdUnitName = adUnit.name,
                        priority = adUnit.priority,
                        waterfallPriceFloor = adUnit.cpmFloorMicrodollars ?: 0L,
                        maxRevenuePrecision = adUnit.precision,
                        country = country,
                    ),
                )
            }
        )
    }
}
