/*
 * Assembles a rewarded interstitial from up to three ad sources and returns it as the public
 * RenreriaRewardedAd. The waterfall source is built on every call. The bid source depends on
 * bidEnabled and the external bid source on whether a bidder is supplied, and DefaultBidSource
 * fills either slot otherwise. RewardedInterstitialImpl then receives the sources along with the
 * cache size, bid refresh limits, ad cap, event reporter and listener. Nothing here loads or shows
 * an ad; that is left to the returned object.
 */
@file:JvmName("RenreriaRewardedAdKt")

package mobi.renreria.sdk.publisher

import android.app.Activity

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.core.ad.AdCap
import mobi.renreria.sdk.internal.core.ad.source.bid.createBidRewardedInterstitialSource
import mobi.renreria.sdk.internal.core.ad.source.bid.DefaultBidSource
import mobi.renreria.sdk.internal.core.ad.source.bid.createExternalBidRewardedInterstitialSource
import mobi.renreria.sdk.internal.core.ad.source.waterfall.createRewardedInterstitialSource
import mobi.renreria.sdk.internal.core.api.bid.BidApiFactory
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.bid.ImpressionType
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ortb.model.FrameworkName
import mobi.renreria.sdk.internal.core.ortb.model.VideoExt
import mobi.renreria.sdk.internal.core.reporting.EventReporter

/**
 * Builds three ad sources (waterfall, bid and external bid) and combines them in
 * RewardedInterstitialImpl. The same contextual signal objects, devUserId and abTestId are passed
 * to several of them.
 */
internal fun RewardedInterstitial(
    activity: Activity,
    apiKey: String,
    accessKey: String,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    publisherId: String,
    devUserId: StateFlow<String>,
    rewardUrl: String,
    frameworkName: FrameworkName,
    cacheSize: Int,
    waterfallFactories: Map<AdNetwork, RewardedInterstitialFactory>,
    bidEnabled: Boolean,
    bidFactories: Map<BidAdNetwork, BidRewardedInterstitialFactory>,
    bidTokenSources: Map<BidAdNetwork, BidTokenSource>,
    externalBidFactories: Map<BidAdNetwork, ExternalBidRewardedInterstitialFactory>,
    bidder: RenreriaExternalBidder.ExternalBidder? = null,
    minBidUpdateRateMillis: Long,
    maxBidUpdateRateMillis: Long,
    bidTimeoutMs: Long,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
    adUnits: List<WaterfallAdUnit>,
    adCap: AdCap,
    adEventReporter: EventReporter,
    listener: RewardedInterstitialListener,
    ip: String
): RenreriaRewardedAd {

    // Built regardless of bidEnabled or bidder, so the impl always receives a waterfall; adUnits
    // and waterfallFactories are passed as given, so an empty list or map is not rejected here.
    val waterfallSource = createRewardedInterstitialSource(
        activity,
        waterfallFactories,
        rewardUrl,
        devUserId,
        adPlacementTypeContextualSignals,
        appSessionContextualSignals,
        placementId,
        placementName,
        country,
        abTestId,
        adUnits,
        ip,
        accessKey
    )
    
    // bidEnabled both picks the bid source here and is passed on to the impl itself, so turning it
    // off swaps in DefaultBidSource while the flag still reaches the impl.
    val bidSource = if (bidEnabled) {
        // A new bid API client is created on each call from apiKey, accessKey and bidTimeoutMs,
        // and the request generator declares the impression as a video type; bidTokenSources go to
        // the generator rather than the source, and the screen service comes from the same
        // activity.
        createBidRewardedInterstitialSource(
            activity,
            bidFactories,
            placementId,
            placementName,
            country,
            abTestId,
            rewardUrl,
            devUserId,
            adPlacementTypeContextualSignals,
            appSessionContextualSignals,
            ip,
            accessKey,
            BidApiFactory.create(apiKey, accessKey, bidTimeoutMs),
            BidRequestGenerator(
                placementName,
                ImpressionType.VideoType(mobi.renreria.sdk.internal.core.ortb.model.Video(0, 0, VideoExt(1))),
                publisherId,
                devUserId,
                frameworkName,
                adPlacementTypeContextualSignals,
                appSessionContextualSignals,
                bidTokenSources,
                AppServiceLocator.createScreenService(activity)
            )
        )
    } else {
        // Same fallback type that the external slot uses when no bidder is given.
        DefaultBidSource()
    }
    
    // Depends only on bidder, not on bidEnabled, so external bidding can be set up while regular
    // bidding is off; the bidder's rewardedKey and bidAdNetwork are passed in, and unlike the
    // other sources this one gets no rewardUrl, devUserId, ip or accessKey.
    val externalBidSource = bidder?.let {
        createExternalBidRewardedInterstitialSource(
            activity,
            externalBidFactories,
            it.rewardedKey,
            it.bidAdNetwork,
            placementId,
            placementName,
            country,
            abTestId,
            adPlacementTypeContextualSignals,
            appSessionContextualSignals
        )
    } ?: DefaultBidSource()

    // cacheSize, minBidUpdateRateMillis and maxBidUpdateRateMillis are passed on unchecked, so
    // zero or negative values reach the impl as they are.
    return RewardedInterstitialImpl(
        adPlacementTypeContextualSignals,
        waterfallSource,
        bidEnabled,
        bidSource,
        externalBidSource,
        cacheSize,
        minBidUpdateRateMillis,
        maxBidUpdateRateMillis,
        abTestId,
        placementId,
        adCap,
        adEventReporter,
        listener
    )
}
