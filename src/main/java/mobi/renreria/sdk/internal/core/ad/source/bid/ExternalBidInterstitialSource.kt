/*
 * Builds a bid source for interstitial ads from an external bidder, handing bid fetching to
 * ExternalBidInterstitialAdSourceImpl and supplying only the step that turns a winning bid into an
 * ad. That step wraps the bidder's interstitial object in a suspendable interstitial. Creating
 * that interstitial only attaches the listener to the bidder's object. Its events are then
 * decorated with contextual signals, adapter logging, ILRD data and a DCR placement record,
 * combined with plus. The network SDK version comes from the same lookup in the factories map each
 * time, so the AdUnit, ILRD and DCR entries report the same version.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement

/**
 * Most parameters are forwarded to the shared implementation for fetching the bid. abTestId and
 * the two contextual signal objects are only captured by the createBidAd lambda, so they matter
 * only once a winning bid becomes an ad. placementId serves both purposes and is also reused for
 * the DCR placement.
 */
internal fun ExternalBidInterstitialSource(
    activity: Activity,
    factories: Map<BidAdNetwork, ExternalBidInterstitialFactory>,
    externalBidderId: String,
    externalBidderNetwork: BidAdNetwork,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
): BidSource<SuspendableInterstitialAd> {
    // createBidAd receives the bidder's interstitial and its ILRD data for a winning bid.
    // sdkNetwork only selects the factory whose sdkVersion is reported and names the AdUnit
    // network. sdkNetworkBidderName is the name used for logging, ILRD and DCR. A network missing
    // from factories reports an empty version instead of failing. The ILRD revenue and the DCR
    // price both come from waterfallPriceFloor, and the ad unit name is a fixed text because
    // bidding supplies none.
    return ExternalBidInterstitialAdSourceImpl(
        placementId = placementId,
        placementName = placementName,
        country = country,
        activity = activity,
        factories = factories,
        externalBidderId = externalBidderId,
        externalBidderNetwork = externalBidderNetwork,
        createBidAd = { adId, sdkNetwork, sdkNetworkBidderName, externalBidInterstitial, ilrdAdSourceData ->
            val attachListener =
                ({ listener: InterstitialListener -> externalBidInterstitial.attachListener(listener) })

            SuspendableInterstitialFactory.createSuspendableInterstitial(
                    network = AdUnit.Network.BidNetwork(
                        network = sdkNetwork,
                        version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                    ),
                    adUnitId = adId,
                    createInterstitial = attachListener,
            ).decorate(
                adEventDecoration = contextualSignalsDecoration(
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                    appSessionContextualSignals = appSessionContextualSignals
                ).plus(
                    adapterLoggingDecoration(
                        adUnitId = adId,
                        network = sdkNetworkBidderName.value,
                        type = PlacementType.Interstitial,
                        isBidding = true
                    )
                ).plus(
                    ilrdDecoration(
                        placementId = ilrdAdSourceData.placementId,
                        placementName = ilrdAdSourceData.placementName,
                        placementType = PlacementType.Interstitial,
                        revenueMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                        country = ilrdAdSourceData.country,
                        network = IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                            network = sdkNetworkBidderName,
                            version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                        ),
                        adUnitName = "Not available for bidding",
                        adUnitId = adId,
                        precision = ilrdAdSourceData.maxRevenuePrecision,
                        adUnitPriority = ilrdAdSourceData.priority,
                        abTestId = abTestId,
                    )
                ).plus(
                    dcrDecoration(
                        placement = Placement(
                            placementId,
                            adId,
                            Placement.NetworkInfo.BidAdNetworkInfo(
                                sdkNetworkBidderName,
                                factories[sdkNetwork]?.sdkVersion.orEmpty(),
                            ),
                        ),
                        abTestId = abTestId,
                        priceMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                    )
                ),
            )
        },
    )
}
