/*
 * Builds a bid source for banner ads on top of ExternalBidBannerAdSourceImpl, which receives every
 * setup value plus a callback. When a bid is turned into an ad, that callback wraps the network
 * banner in a suspendable ad whose listener is attached to the banner. It then layers
 * contextual-signal, adapter-logging, impression-revenue and dcr decorations onto that ad.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableBannerFactory.createSuspendableBanner
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement

/**
 * Fetches nothing itself: all bidding happens in the returned implementation, and the lambda runs
 * only when that implementation builds an ad. Two networks are in play inside the callback.
 * sdkNetwork selects the factory whose sdkVersion is reported in the ad unit and in both network
 * infos, while sdkNetworkBidderName names the network in the logging, impression and dcr data. The
 * impression revenue and the dcr price both come from ilrdAdSourceData.waterfallPriceFloor, so a
 * value of 1_500_000 is reported as 1_500_000 micro-dollars, that is 1.50 dollars, in both places.
 * adId serves as the ad unit id in the logging, impression and dcr data, and a fixed text stands
 * in as the ad unit name. The impression decoration takes placement and country from
 * ilrdAdSourceData, while the dcr placement uses this function's placementId. abTestId is passed
 * unchanged to both and may be null.
 */
@Suppress("UNCHECKED_CAST")
internal fun ExternalBidBannerSource(
    activity: Activity,
    bannerContainer: BannerContainer,
    factories: Map<BidAdNetwork, ExternalBidBannerFactory>,
    externalBidderId: String,
    externalBidderNetwork: BidAdNetwork,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adPlacementTypeContextualSignals: MutableContextualSignals,
): BidSource<SuspendableAd> =
    ExternalBidBannerAdSourceImpl(
        bannerContainer = bannerContainer,
        placementId = placementId,
        placementName = placementName,
        country = country,
        activity = activity,
        factories = factories,
        externalBidderId = externalBidderId,
        externalBidderNetwork = externalBidderNetwork,
        createBidAd = { adId, sdkNetwork, sdkNetworkBidderName, banner, ilrdAdSourceData ->
            val suspendableAd =
                createSuspendableBanner(
                    AdUnit.Network.BidNetwork(
                        sdkNetwork,
                        factories[sdkNetwork]?.sdkVersion.orEmpty(),
                    ),
                    adId,
                ) { listener ->
                    banner.attachListener(listener)
                }
            suspendableAd.decorate(
                contextualSignalsDecoration(adPlacementTypeContextualSignals)
                    .plus(
                        adapterLoggingDecoration(
                            adId,
                            sdkNetworkBidderName.value,
                            PlacementType.Banner,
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
                            network =
                                IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                                    network = sdkNetworkBidderName,
                                    version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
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
                            placement =
                                Placement(
                                    id = placementId,
                                    adUnitId = adId,
                                    network =
                                        Placement.NetworkInfo.BidAdNetworkInfo(
                                            network = sdkNetworkBidderName,
                                            version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                                        ),
                                ),
                            abTestId = abTestId,
                            priceMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                        ),
                    ),
            )
        },
    )
