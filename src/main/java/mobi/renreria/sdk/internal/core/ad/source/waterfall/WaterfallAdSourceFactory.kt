/*
 * Builds a WaterfallSource for one placement by handing its id, name, country, ad units and
 * ad-creation callback to WaterfallAdSourceImpl.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.source.IlrdAdSourceData
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit

internal object WaterfallAdSourceFactory {

    /**
     * Each call to createWaterfallAd receives the unit id, its dynamic ids, the network and the
     * ILRD data.
     */
    fun <T: Destroyable> create(
        placementId: Int,
        placementName: String,
        country: String,
        adUnits: List<WaterfallAdUnit>,
        createWaterfallAd: (
            adUnitId: String,
            dynamicIds: Map<String, String>,
            network: AdNetwork,
            ilrdAdSourceData: IlrdAdSourceData
        ) -> T
    ): WaterfallSource<T> {
        // The callback is passed on without being called here, and each call to create returns a
        // new WaterfallAdSourceImpl.
        return WaterfallAdSourceImpl(
            placementId,
            placementName,
            country,
            adUnits,
            createWaterfallAd
        )
    }
}
