/*
 * Builds the banner bid source. It hands the placement data, request generator and bid client to
 * createBidAdSource, together with a block that turns the fields of a won bid into a decorated
 * suspendable banner. The factories map is keyed by the bid's network. It supplies both the
 * adapter that creates the banner and the SDK version reported in the network info. When the
 * network has no factory, the version falls back to an empty string. The banner is then wrapped in
 * decorations joined with plus, in this order: contextual signals, burl, adapter logging, ILRD and
 * DCR.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.burlDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableBannerFactory.createSuspendableBanner
import mobi.renreria.sdk.internal.core.api.bid.BidClient
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo

/**
 * activity, bannerContainer and refreshSeconds reach only the factory's create call. abTestId
 * reaches only the ILRD and DCR decorations. The adapter itself is created inside the block passed
 * to createSuspendableBanner, which receives the listener that the banner reports to. Its ad unit
 * is identified by the bid's adId and a BidNetwork built from the network and the factory's SDK
 * version.
 */
internal fun createBidBannerSource(
    activity: Activity,
    bannerContainer: BannerContainer,
    refreshSeconds: Int?,
    factories: Map<BidAdNetwork, BidBannerFactory>,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    requestBid: BidClient,
    generateBidRequest: BidRequestGenerator,
): BidSource<SuspendableAd> = createBidAdSource(
    placementId,
    placementName,
    country,
    generateBidRequest,
    requestBid,
) { adId, bidId, adm, params, burl, network, ilrdAdSourceData ->
    val suspendableBanner = createSuspendableBanner(
        network = AdUnit.Network.BidNetwork(
            network = network,
            version = factories[network]?.sdkVersion.orEmpty(),
        ),
        adUnitId = adId,
    ) { listener ->
        (factories[network]
            ?.create(
                activity = activity,
                bannerContainer = bannerContainer,
                refreshSeconds = refreshSeconds,
                adId = adId,
                bidId = bidId,
                adm = adm,
                params = params,
                listener = listener,
            ) as Result.Success<Banner, String>)
            .value
    }
    // Only the placement-type signals are used here, unlike the interstitial path, which also
    // passes app-session signals. Both the ILRD revenue and the DCR price come from
    // ilrdAdSourceData.waterfallPriceFloor, and the ILRD precision and priority also come from
    // that object. The ad unit name is a fixed label, and logging is marked as bidding with type
    // Banner.
    suspendableBanner.decorate(
        contextualSignalsDecoration(adPlacementTypeContextualSignals)
            .plus(burlDecoration(burl))
            .plus(
                mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration(
                    adUnitId = adId,
                    network = network.value,
                    type = PlacementType.Banner,
                    isBidding = true,
                ),
            )
            .plus(
                ilrdDecoration(
                    placementId = ilrdAdSourceData.placementId,
                    placementName = ilrdAdSourceData.placementName,
                    placementType = PlacementType.Banner,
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
