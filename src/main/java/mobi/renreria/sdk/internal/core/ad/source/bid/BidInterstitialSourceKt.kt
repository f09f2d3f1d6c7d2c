/*
 * Builds the interstitial bid source. It hands the placement data, request generator and bid
 * client to createBidAdSource, with a block that turns a won bid's fields into a decorated
 * suspendable interstitial. The factory registered for the bid's network creates the adapter and
 * supplies the SDK version used in each network info. That version becomes an empty string when
 * the map has no entry for the network. The interstitial is then wrapped in decorations joined
 * with plus: contextual signals, burl, adapter logging, ILRD and DCR, in that order.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.burlDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialFactory.createSuspendableInterstitial
import mobi.renreria.sdk.internal.core.api.bid.BidClient
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo

/**
 * activity reaches only the factory's create call, and abTestId reaches only the ILRD and DCR
 * decorations. Unlike banners, create takes no container or refresh interval. The adapter is built
 * inside the block given to createSuspendableInterstitial, which supplies the listener. That ad
 * unit is identified by the bid's adId and a BidNetwork holding the network and the factory's SDK
 * version.
 */
internal fun createBidInterstitialSource(
    activity: Activity,
    factories: Map<BidAdNetwork, BidInterstitialFactory>,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
    requestBid: BidClient,
    generateBidRequest: BidRequestGenerator,
): BidSource<SuspendableInterstitialAd> = createBidAdSource(
    placementId,
    placementName,
    country,
    generateBidRequest,
    requestBid,
) { adId, bidId, adm, params, burl, network, ilrdAdSourceData ->
    val suspendableInterstitial = createSuspendableInterstitial(
        network = AdUnit.Network.BidNetwork(
            network = network,
            version = factories[network]?.sdkVersion.orEmpty(),
        ),
        adUnitId = adId,
    ) { listener ->
        (factories[network]
            ?.create(
                activity = activity,
                adId = adId,
                bidId = bidId,
                adm = adm,
                params = params,
                listener = listener,
            ) as Result.Success<Interstitial, String>)
            .value
    }
    // The contextual signals decoration gets both the placement-type signals and the app-session
    // editor, while the banner path gets only the placement-type signals. The ILRD revenue and the
    // DCR price both take ilrdAdSourceData.waterfallPriceFloor, and the ILRD precision, priority
    // and country also come from that object. The ad unit name is a fixed label, and logging is
    // tagged as bidding with type Interstitial.
    suspendableInterstitial.decorate(
        contextualSignalsDecoration(adPlacementTypeContextualSignals, appSessionContextualSignals)
            .plus(burlDecoration(burl))
            .plus(
                mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration(
                    adUnitId = adId,
                    network = network.value,
                    type = PlacementType.Interstitial,
                    isBidding = true,
                ),
            )
            .plus(
                ilrdDecoration(
                    placementId = ilrdAdSourceData.placementId,
                    placementName = ilrdAdSourceData.placementName,
                    placementType = PlacementType.Interstitial,
                    revenueMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                    precision = ilrdAdSourceData.maxRevenuePrecision,
                    network = IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                        network = network,
                        version = factories[network]?.sdkVersion.orEmpty(),
                    ),
                    adUnitId = adId,
                    adUnitName = "Not available for bidding",
                    adUnitPriority = ilrdAdSourceData.priority,
                    country = ilrdAdSourceData.country,
                    abTestId = abTestId,
                ),
            )
            .plus(
                dcrDecoration(
                    placement = PlacementInfo(
                        id = placementId,
                        adUnitId = adId,
                        network = PlacementInfo.NetworkInfo.BidAdNetworkInfo(
                            network = network,
                            version = factories[network]?.sdkVersion.orEmpty(),
                        ),
                    ),
                    abTestId = abTestId,
                    priceMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                ),
            ),
    )
}
