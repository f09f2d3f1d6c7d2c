/*
 * Builds the bid source for rewarded ads won through an external bidder by handing the activity,
 * the factory map and the bidder id and network to ExternalBidRewardedAdSourceImpl. When a bid
 * wins, the createBidAd lambda makes a suspendable rewarded interstitial whose creator is the won
 * interstitial's attachListener. It then wraps that ad in four event decorations joined with plus:
 * contextual signals, adapter logging, ILRD impression reporting and DCR reporting, all typed as
 * Rewarded. Each SDK version comes from the factory registered for the ad's network and is empty
 * when that network has no factory.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement

/**
 * Two network values reach the lambda: sdkNetwork picks the factory and names the AdUnit network,
 * while sdkNetworkBidderName feeds the logging name and the ILRD and DCR network info. ILRD takes
 * its placement id, name, country, priority and precision from ilrdAdSourceData, but DCR uses this
 * function's own placementId. Both report waterfallPriceFloor as the revenue and price, not a bid
 * price. A null abTestId passes through to both unchanged. For example, if factories has no entry
 * for sdkNetwork, all three version fields are empty strings while the ad is still built.
 */
internal fun createExternalBidRewardedInterstitialSource(
    activity: Activity,
    factories: Map<BidAdNetwork, ExternalBidRewardedInterstitialFactory>,
    externalBidderId: String,
    externalBidderNetwork: BidAdNetwork,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
): BidSource<SuspendableFullscreenAd> = ExternalBidRewardedAdSourceImpl(
    placementId = placementId,
    placementName = placementName,
    country = country,
    activity = activity,
    factories = factories,
    externalBidderId = externalBidderId,
    externalBidderNetwork = externalBidderNetwork,
    createBidAd = { adId, sdkNetwork, sdkNetworkBidderName, interstitial, ilrdAdSourceData ->
        SuspendableRewardedInterstitialFactory
            .createSuspendableRewardedInterstitial(
                network = AdUnit.Network.BidNetwork(
                    network = sdkNetwork,
                    version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                ),
                adUnitId = adId,
                createRewardedInterstitial = interstitial::attachListener
            )
            .decorate(
                adEventDecoration = contextualSignalsDecoration(
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                    appSessionContextualSignals = appSessionContextualSignals,
                )
                    .plus(
                        adEventDecoration = adapterLoggingDecoration(
                            adUnitId = adId,
                            network = sdkNetworkBidderName.value,
                            type = PlacementType.Rewarded,
                            isBidding = true,
                        )
                    )
                    .plus(
                        adEventDecoration = ilrdDecoration(
                            placementId = ilrdAdSourceData.placementId,
                            placementName = ilrdAdSourceData.placementName,
                            placementType = PlacementType.Rewarded,
                            revenueMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                            country = ilrdAdSourceData.country,
                            network = IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                                network = sdkNetworkBidderName,
                                version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                            ),
                            adUnitId = adId,
                            adUnitName = "Not available for bidding",
                            adUnitPriority = ilrdAdSourceData.priority,
                            precision = ilrdAdSourceData.maxRevenuePrecision,
                            abTestId = abTestId,
                        )
                    )
                    .plus(
                        adEventDecoration = dcrDecoration(
                            placement = Placement(
                                id = placementId,
                                adUnitId = adId,
                                network = Placement.NetworkInfo.BidAdNetworkInfo(
                                    network = sdkNetworkBidderName,
                                    version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                                )
                            ),
                            abTestId = abTestId,
                            priceMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                        )
                    )
            )
    },
)
