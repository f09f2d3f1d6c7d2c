/*
 * Builds an interstitial ad by assembling its ad sources and passing them to InterstitialImpl,
 * together with the cache size, bid update rates, ad cap and event reporter. A waterfall source is
 * always built from the ad units and waterfall factories. The bid source is real only when bidding
 * is enabled, and the external bid source only when an external bidder is supplied. Otherwise that
 * slot gets a DefaultBidSource. The JvmName annotation sets the Java facade class name to
 * RenreriaInterstitialAdKt.
 */
@file:JvmName("RenreriaInterstitialAdKt")

package mobi.renreria.sdk.publisher

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.core.ad.AdCap
import mobi.renreria.sdk.internal.core.ad.source.bid.DefaultBidSource
import mobi.renreria.sdk.internal.core.ad.source.bid.createBidInterstitialSource
import mobi.renreria.sdk.internal.core.ad.source.bid.ExternalBidInterstitialSource
import mobi.renreria.sdk.internal.core.ad.source.waterfall.createInterstitialWaterfallSource
import mobi.renreria.sdk.internal.core.api.bid.BidApiFactory
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.bid.ImpressionType
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ortb.model.FrameworkName
import mobi.renreria.sdk.internal.core.ortb.model.Video
import mobi.renreria.sdk.internal.core.ortb.model.VideoExt
import mobi.renreria.sdk.internal.core.reporting.EventReporter

/**
 * Looks like a constructor call but is a factory that returns the RenreriaInterstitialAd
 * interface. The same adPlacementTypeContextualSignals and appSessionContextualSignals objects go
 * to every source and to InterstitialImpl, so they all share that signal state. placementId,
 * placementName, country and abTestId are likewise repeated for each source.
 */
internal fun Interstitial(
    activity: Activity,
    apiKey: String,
    accessKey: String,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    publisherId: String,
    devUserId: StateFlow<String>,
    frameworkName: FrameworkName,
    cacheSize: Int,
    waterfallFactories: Map<AdNetwork, InterstitialFactory>,
    useBidding: Boolean,
    bidFactories: Map<BidAdNetwork, BidInterstitialFactory>,
    bidTokenSources: Map<BidAdNetwork, BidTokenSource>,
    externalBidFactories: Map<BidAdNetwork, ExternalBidInterstitialFactory>,
    bidder: RenreriaExternalBidder.ExternalBidder?,
    minBidUpdateRateMillis: Long,
    maxBidUpdateRateMillis: Long,
    bidTimeout: Long,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
    adUnits: List<WaterfallAdUnit>,
    adCap: AdCap,
    adEventReporter: EventReporter,
    listener: InterstitialListener,
) : RenreriaInterstitialAd {
    // isBiddingEnabled repeats useBidding, so InterstitialImpl receives the flag alongside the
    // bidAdSource chosen by that same flag. minBidUpdateRateMillis and maxBidUpdateRateMillis go
    // only to InterstitialImpl, not to any source.
    return InterstitialImpl(
        adPlacementTypeContextualSignals,
        waterfallAdSource = createInterstitialWaterfallSource(
            activity,
            waterfallFactories,
            adPlacementTypeContextualSignals,
            appSessionContextualSignals,
            placementId,
            placementName,
            country,
            abTestId,
            adUnits
        ),
        isBiddingEnabled = useBidding,
        bidAdSource = if (useBidding) {
            // Bid requests describe a video impression with zero width, height and ext value.
            // bidTimeout is passed only to the bid API client and is separate from the bid update
            // rates.
            createBidInterstitialSource(
                activity,
                bidFactories,
                placementId,
                placementName,
                country,
                abTestId,
                adPlacementTypeContextualSignals,
                appSessionContextualSignals,
                BidApiFactory.create(apiKey, accessKey, bidTimeout),
                BidRequestGenerator(
                    placementName = placementName,
                    impressionType = ImpressionType.VideoType(Video(0, 0, VideoExt(0))),
                    publisherId = publisherId,
                    devUserId = devUserId,
                    frameworkName = frameworkName,
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                    appSessionContextualSignals = appSessionContextualSignals,
                    bidTokenSources = bidTokenSources,
                    screenService = AppServiceLocator.createScreenService(activity),
                ),
            )
        } else {
            // With bidding off, a DefaultBidSource fills the slot, so bidAdSource is never null.
            // In that case bidFactories, bidTokenSources, apiKey, accessKey, bidTimeout,
            // publisherId, devUserId and frameworkName are not used here.
            DefaultBidSource()
        },
        externalBidAdSource = if (bidder != null) {
            // Only interstitialKey and bidAdNetwork are read from the bidder here, and its ignored
            // network lists are not consulted in this function. For an ApplovinMaxBidder,
            // bidAdNetwork is BidAdNetwork.AppLovinMax.
            ExternalBidInterstitialSource(
                activity,
                externalBidFactories,
                bidder.interstitialKey,
                bidder.bidAdNetwork,
                placementId,
                placementName,
                country,
                abTestId,
                adPlacementTypeContextualSignals,
                appSessionContextualSignals,
            )
        } else {
            // A missing external bidder also yields a DefaultBidSource, and this choice does not
            // depend on useBidding, so an external bid source can exist even with bidding off.
            DefaultBidSource()
        },
        cacheSize = cacheSize,
        minBidUpdateRateMillis = minBidUpdateRateMillis,
        maxBidUpdateRateMillis = maxBidUpdateRateMillis,
        abTestId = abTestId,
        placementId = placementId,
        adCap = adCap,
        adEventReporter = adEventReporter,
        listener = listener
    )
}
