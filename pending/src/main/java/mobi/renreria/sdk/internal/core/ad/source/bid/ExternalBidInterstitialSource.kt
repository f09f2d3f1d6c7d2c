package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorateInterstitial
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.Placement

/**
 * Builds an interstitial bid source. The ad is only wrapped and decorated when createBidAd runs
 * after a bid is won. The SDK version is looked up by sdkNetwork, not by the winning network name.
 * A network missing from factories gives an empty version string instead of failing. The ILRD data
 * has a fixed network label and uses adId as the network placement name.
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
    // Each call wraps the external bid object that already holds the bid. attachListener passes
    // the listener to that object, so its load and show callbacks reach the suspendable ad. The
    // decorations are joined in this order: contextual signals, adapter logging, ILRD, then DCR
    // reporting.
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

            decorateInterstitial(
                ad = SuspendableInterstitialFactory.createSuspendableInterstitial(
                    adNetwork = AdUnit.Network.BidNetwork(
                        bidAdNetwork = sdkNetwork,
                        sdkVersion = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                    ),
                    adId = adId,
                    attachListener = attachListener,
                ),
                decorations = contextualSignalsDecoration(
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                    appSessionContextualSignals = appSessionContextualSignals
                ).plus(
                    adapterLoggingDecoration(
                        adId = adId,
                        bidderNetworkSdkName = sdkNetworkBidderName.value,
                        adPlacementType = PlacementType.Interstitial,
                        isPreInit = true
                    )
                ).plus(
                    ilrdDecoration(
                        placementId = ilrdAdSourceData.placementId,
                        placementName = ilrdAdSourceData.placementName,
                        adPlacementType = PlacementType.Interstitial,
                        revenue = ilrdAdSourceData.revenue,
                        country = ilrdAdSourceData.country,
                        networkInfo = IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                            networkName = sdkNetworkBidderName,
                            sdkVersion = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                        ),
                        network = "Not available for bidding",
                        network_placement_name = adId,
                        test_name = ilrdAdSourceData.testName,
                        dynamicCreativeId = ilrdAdSourceData.dynamicCreativeId,
                        abTestId = abTestId,
                    )
                ).plus(
                    dcrDecoration(
                        placement = Placement(
                            placementId,
                            adId,
                            Placement.Network.BidNetwork(
                                sdkNetworkBidderName,
                                factories[sdkNetwork]?.sdkVersion.orEmpty(),
                            ),
                        ),
                        abTestId = abTestId,
                        revenue = ilrdAdSourceData.revenue,
                    )
                ),
            )
        },
    )
}
