package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import java.util.UUID
import kotlinx.coroutines.flow.x
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.burlDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorateRewardedInterstitial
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
import mobi.renreria.sdk.internal.core.reporting.Placement

/**
 * Builds a rewarded-interstitial bid source. For each bid, the lambda gets the ad id, bid id,
 * markup, extras, billing URL, network and impression data, and turns them into one decorated
 * fullscreen ad.
 */
fun createBidRewardedInterstitialSource(
    activity: Activity,
    factories: Map<BidAdNetwork, BidRewardedInterstitialFactory>,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    rewardUrl: String,
    userId: x<String?>,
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
        // The adapter is looked up by the bid's network. It is created only inside this lambda,
        // once a listener is supplied. If no factory is registered for the network, the version
        // becomes an empty string.
        val rewardedInterstitial: SuspendableFullscreenAd =
            SuspendableRewardedInterstitialFactory.createSuspendableRewardedInterstitial(
                adUnitNetwork = AdUnit.Network.BidNetwork(
                    network = network,
                    version = factories[network]?.sdkVersion ?: ""
                ),
                id = adId,
            ) { listener ->
                (factories[network]?.create(
                    activity = activity,
                    placementId = adId,
                    bidRequestId = bidId,
                    admContent = adm,
                    adapterExtras = params,
                    listener = listener
                ) as Result.Success<RewardedInterstitial, String>).value
            }

        // A single uuid is generated per ad and passed to both the reward and ILRD decorations, so
        // their reports refer to the same ad. userId is read once, here, when the ad is built.
        // Bidding has no source instance name or app version, so fixed text fills those fields.
        // The DCR placement pairs placementId with the bid's ad id.
        rewardedInterstitial.decorateRewardedInterstitial(
            contextualSignalsDecoration(
                adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                appSessionEventContextualSignals = appSessionContextualSignals
            ) + burlDecoration(
                burlUrl = burl
            ) + rewardedAdDecoration(
                rewardUrl = rewardUrl,
                userId = userId.value,
                country = country,
                adNetworkType = network.name,
                placementName = ilrdAdSourceData.placementName,
                adNetworkName = adId,
                adSourceInstanceName = "Not available for bidding",
                ip = ip,
                fsRewardedAdUuid = uuid,
                accessKey = accessKey
            ) + adapterLoggingDecoration(
                networkName = adId,
                networkType = network.value,
                placementType = PlacementType.Rewarded,
                isBidNetwork = true
            ) + ilrdDecoration(
                amount = ilrdAdSourceData.rewardAmount,
                appName = ilrdAdSourceData.placementName,
                placementType = PlacementType.Rewarded,
                timestampMillis = ilrdAdSourceData.timestampMillis,
                sessionId = ilrdAdSourceData.sessionId,
                networkInfo = IlrdImpressionSource.NetworkInfo.BidderNetworkInfo(
                    network,
                    factories[network]?.sdkVersion ?: ""
                ),
                networkId = adId,
                appVersion = "Not available for bidding",
                rewardsCount = ilrdAdSourceData.rewardCount,
                country = ilrdAdSourceData.country,
                abTestId = abTestId,
                fsRewardedAdUuid = uuid
            ) + dcrDecoration(
                placement = Placement(
                    placementId,
                    adId,
                    Placement.NetworkInfo.BidAdNetworkInfo(
                        bidAdNetwork = network,
                        version = factories[network]?.sdkVersion ?: ""
                    )
                ),
                abTestId = abTestId,
                timestampMillis = ilrdAdSourceData.timestampMillis
            )
        )
    }
