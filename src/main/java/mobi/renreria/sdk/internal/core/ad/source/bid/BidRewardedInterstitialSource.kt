/*
 * Builds a bidding source for rewarded interstitials. createBidAdSource handles the bid request
 * for the placement, and for each winning bid it calls the lambda here with the ad id, bid id,
 * markup, params, billing URL, network and ILRD data. The lambda wraps the network adapter from
 * factories in a suspendable fullscreen ad. It then applies decorations for contextual signals,
 * billing URL, reward callback, adapter logging, ILRD and DCR reporting. One random UUID is made
 * per created ad and used as the impression id by both the reward and ILRD decorations, so the two
 * reports name the same impression.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.burlDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.source.rewardedAdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.bid.BidClient
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement

/**
 * userId is read through .value when the ad is created, so the reward callback carries the id
 * current at creation time, not a later one. Where factories has no entry for the bid's network,
 * each reported SDK version falls back to an empty string.
 */
internal fun createBidRewardedInterstitialSource(
    activity: Activity,
    factories: Map<BidAdNetwork, BidRewardedInterstitialFactory>,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    rewardUrl: String,
    userId: StateFlow<String>,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
    ip: String,
    accessKey: String,
    requestBid: BidClient,
    generateBidRequest: BidRequestGenerator,
): BidSource<SuspendableFullscreenAd> =
    createBidAdSource(
        placementId,
        placementName,
        country,
        generateBidRequest,
        requestBid
    ) { adId,
        bidId,
        adm,
        params,
        burl,
        network,
        ilrdAdSourceData ->
        val uuid = UUID.randomUUID().toString()
        // The factory calls this lambda with its own listener, so the adapter's events reach the
        // suspendable wrapper. The adapter itself is built only when the wrapper runs the lambda,
        // not here.
        val rewardedInterstitial: SuspendableFullscreenAd =
            SuspendableRewardedInterstitialFactory.createSuspendableRewardedInterstitial(
                network = AdUnit.Network.BidNetwork(
                    network = network,
                    version = factories[network]?.sdkVersion ?: ""
                ),
                adUnitId = adId,
            ) { listener ->
                (factories[network]?.create(
                    activity = activity,
                    adId = adId,
                    bidId = bidId,
                    adm = adm,
                    params = params,
                    listener = listener
                ) as Result.Success<RewardedInterstitial, String>).value
            }

        // All decorations are joined with + and applied in one call. Logging and ILRD both report
        // the type as PlacementType.Rewarded. The ILRD revenue and DCR price come from
        // ilrdAdSourceData.waterfallPriceFloor. Both ad unit name fields get fixed text, since a
        // bid has no ad unit name. The reward decoration takes its placement name from
        // ilrdAdSourceData, while DCR uses this function's placementId.
        rewardedInterstitial.decorate(
            contextualSignalsDecoration(
                adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                appSessionContextualSignals = appSessionContextualSignals
            ) + burlDecoration(
                burl = burl
            ) + rewardedAdDecoration(
                rewardUrl = rewardUrl,
                userId = userId.value,
                country = country,
                networkName = network.name,
                placementName = ilrdAdSourceData.placementName,
                adUnitId = adId,
                adUnitName = "Not available for bidding",
                ip = ip,
                impressionId = uuid,
                accessKey = accessKey
            ) + adapterLoggingDecoration(
                adUnitId = adId,
                network = network.value,
                type = PlacementType.Rewarded,
                isBidding = true
            ) + ilrdDecoration(
                placementId = ilrdAdSourceData.placementId,
                placementName = ilrdAdSourceData.placementName,
                placementType = PlacementType.Rewarded,
                revenueMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                precision = ilrdAdSourceData.maxRevenuePrecision,
                network = IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                    network,
                    factories[network]?.sdkVersion ?: ""
                ),
                adUnitId = adId,
                adUnitName = "Not available for bidding",
                adUnitPriority = ilrdAdSourceData.priority,
                country = ilrdAdSourceData.country,
                abTestId = abTestId,
                impressionId = uuid
            ) + dcrDecoration(
                placement = Placement(
                    placementId,
                    adId,
                    Placement.NetworkInfo.BidAdNetworkInfo(
                        network = network,
                        version = factories[network]?.sdkVersion ?: ""
                    )
                ),
                abTestId = abTestId,
                priceMicroDollars = ilrdAdSourceData.waterfallPriceFloor
            )
        )
    }
