package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorateRewardedInterstitial
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.Placement

/**
 * Builds an external-bid source for rewarded interstitials whose ads are wrapped as suspendable
 * fullscreen ads, with the network's listener hookup passed as the callback. Every ad gets
 * contextual-signal, adapter-logging, ILRD and DCR decorations combined in that order, all tagged
 * as Rewarded and as bids. The network version is looked up in factories by sdkNetwork and becomes
 * an empty string when no factory is registered for that network. ILRD takes its placement id,
 * name, country, timestamp, revenue and precision from ilrdAdSourceData, while DCR uses this
 * function's placementId with the same timestamp. ILRD gets a fixed adUnitId text because bids
 * carry no ad unit id. A null abTestId is passed through unchanged to both ILRD and DCR.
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
    createAd = { adId, sdkNetwork, sdkNetworkBidderName, interstitial, ilrdAdSourceData ->
        SuspendableRewardedInterstitialFactory
            .createSuspendableRewardedInterstitial(
                adNetwork = AdUnit.Network.BidNetwork(
                    id = sdkNetwork,
                    version = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                ),
                placement = adId,
                callback = interstitial::attachListener
            )
            .decorateRewardedInterstitial(
                additionalDecoration = contextualSignalsDecoration(
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                    appSessionContextualSignals = appSessionContextualSignals,
                )
                    .plus(
                        other = adapterLoggingDecoration(
                            adId = adId,
                            sdkNetworkName = sdkNetworkBidderName.value,
                            placementType = PlacementType.Rewarded,
                            isBid = true,
                        )
                    )
                    .plus(
                        other = ilrdDecoration(
                            placementId = ilrdAdSourceData.placementId,
                            placementName = ilrdAdSourceData.placementName,
                            placementType = PlacementType.Rewarded,
                            impressionTimestamp = ilrdAdSourceData.timestampMillis,
                            country = ilrdAdSourceData.country,
                            networkInfo = IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                                networkName = sdkNetworkBidderName,
                                networkVersion = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                            ),
                            adId = adId,
                            adUnitId = "Not available for bidding",
                            revenue = ilrdAdSourceData.revenue,
                            precision = ilrdAdSourceData.precision,
                            abTestId = abTestId,
                        )
                    )
                    .plus(
                        other = dcrDecoration(
                            placement = Placement(
                                id = placementId,
                                adId = adId,
                                networkInfo = Placement.NetworkInfo.BidAdNetworkInfo(
                                    networkName = sdkNetworkBidderName,
                                    networkVersion = factories[sdkNetwork]?.sdkVersion.orEmpty(),
                                )
                            ),
                            abTestId = abTestId,
                            impressionTimestamp = ilrdAdSourceData.timestampMillis,
                        )
                    )
            )
    },
)
