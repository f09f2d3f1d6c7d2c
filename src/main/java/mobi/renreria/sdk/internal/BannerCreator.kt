/*
 * Assembles a banner controller for one placement from three ad sources. The waterfall source is
 * always built. The bid source calls the bid API only when useBid is set. The external source is
 * built only when a bidder is supplied. Either bid source falls back to DefaultBidSource when its
 * condition is absent, so BannerImpl always receives three sources. Every source gets the same
 * banner container and the same placement-type signals object, and that signals object also
 * reaches the bid request generator and BannerImpl, so all of them share one instance.
 */
package mobi.renreria.sdk.internal

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.ActivityLifecycleService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.core.ad.AdCap
import mobi.renreria.sdk.internal.core.ad.source.bid.DefaultBidSource
import mobi.renreria.sdk.internal.core.ad.source.bid.createBidBannerSource
import mobi.renreria.sdk.internal.core.ad.source.bid.ExternalBidBannerSource
import mobi.renreria.sdk.internal.core.ad.source.waterfall.createBannerWaterfallSource
import mobi.renreria.sdk.internal.core.api.bid.BidApiFactory
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.bid.ImpressionType
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsSnapshot
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ortb.model.Banner
import mobi.renreria.sdk.internal.core.ortb.model.FrameworkName
import mobi.renreria.sdk.internal.core.reporting.EventReporter
import mobi.renreria.sdk.publisher.RenreriaExternalBidder

/**
 * Has no fields; everything create uses comes from its arguments or from AppServiceLocator.
 */
internal object BannerCreator {

    /**
     * The two service parameters default to AppServiceLocator instances, but required parameters
     * follow them, so a caller relying on the defaults must pass the later arguments by name.
     * apiKey, accessKey, publisherId, devUserId, frameworkName, appSessionContextualSignals and
     * bidTokenSources feed only the bid API path and have no effect when useBid is false.
     * externalBidFactories matters only when bidder is non-null.
     */
    fun create(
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
        bannerContainer: BannerContainer,
        bannerVisibility: StateFlow<Boolean>,
        refreshSeconds: Int,
        waterfallFactories: Map<AdNetwork, BannerFactory>,
        useBid: Boolean,
        bidFactories: Map<BidAdNetwork, BidBannerFactory>,
        bidTokenSources: Map<BidAdNetwork, BidTokenSource>,
        bidTimeoutMillis: Long,
        externalBidFactories: Map<BidAdNetwork, ExternalBidBannerFactory>,
        bidder: RenreriaExternalBidder.ExternalBidder?,
        connectionStatusService: ConnectionStatusService = AppServiceLocator.connectionStatusService,
        activityLifecycleService: ActivityLifecycleService = AppServiceLocator.activityLifecycleService,
        adPlacementTypeContextualSignals: MutableContextualSignals,
        appSessionContextualSignals: ContextualSignalsSnapshot,
        adUnits: List<WaterfallAdUnit>,
        adEventReporter: EventReporter,
        adCap: AdCap,
    ): BannerController {
        // Built on every call, whatever useBid and bidder are, from the waterfall factories and
        // the configured adUnits; it is the only source here with no DefaultBidSource fallback.
        val waterfallSource = createBannerWaterfallSource(
            activity = activity,
            bannerContainer = bannerContainer,
            refreshSeconds = refreshSeconds,
            factories = waterfallFactories,
            adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
            placementId = placementId,
            placementName = placementName,
            country = country,
            abTestId = abTestId,
            adUnits = adUnits,
        )
        // When useBid is false a DefaultBidSource stands in, and BannerImpl learns through bidding
        // = useBid whether this source is backed by the bid API. The generator's screen service is
        // created from this activity on every call.
        val bidSource = when {
            // Each call creates its own bid API client using bidTimeoutMillis, which is separate
            // from the waterfall's load timeouts. The bid request always asks for a fixed 320x50
            // banner, whatever the container size.
            useBid -> createBidBannerSource(
                activity = activity,
                bannerContainer = bannerContainer,
                refreshSeconds = refreshSeconds,
                factories = bidFactories,
                placementId = placementId,
                country = country,
                abTestId = abTestId,
                placementName = placementName,
                adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                requestBid = BidApiFactory.create(
                    apiKey = apiKey,
                    accessKey = accessKey,
                    timeout = bidTimeoutMillis,
                ),
                generateBidRequest = BidRequestGenerator(
                    placementName = placementName,
                    impressionType = ImpressionType.BannerType(
                        banner = Banner(
                            width = 320,
                            h = 50,
                        )
                    ),
                    publisherId = publisherId,
                    devUserId = devUserId,
                    frameworkName = frameworkName,
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                    appSessionContextualSignals = appSessionContextualSignals,
                    bidTokenSources = bidTokenSources,
                    screenService = AppServiceLocator.createScreenService(activity)
                )
            )

            else -> DefaultBidSource()
        }
        // With an ExternalBidder, its bannerKey becomes the external bidder id and its
        // bidAdNetwork is passed as the network; with a null bidder, a DefaultBidSource stands in.
        // Unlike the other two sources, this one receives no refreshSeconds.
        val externalBidSource = bidder?.let {
            ExternalBidBannerSource(
                activity = activity,
                bannerContainer = bannerContainer,
                factories = externalBidFactories,
                externalBidderId = it.bannerKey,
                externalBidderNetwork = it.bidAdNetwork,
                placementId = placementId,
                country = country,
                abTestId = abTestId,
                placementName = placementName,
                adPlacementTypeContextualSignals = adPlacementTypeContextualSignals
            )
        } ?: DefaultBidSource()
        // The three sources are handed over with the visibility flow, the connection and lifecycle
        // services, and the ad cap. placementId and abTestId are passed again, while country and
        // placementName reach only the sources.
        return BannerImpl(
            activity = activity,
            contextualSignals = adPlacementTypeContextualSignals,
            waterfallAdSource = waterfallSource,
            bidding = useBid,
            renreriaBidAdSource = bidSource,
            externalBidAdSource = externalBidSource,
            bannerVisibility = bannerVisibility,
            refreshSeconds = refreshSeconds,
            bidTimeoutMillis = 5000,
            connectionStatus = connectionStatusService,
            activityLifecycle = activityLifecycleService,
            abTestId = abTestId,
            placementId = placementId,
            adCap = adCap,
            adEventReporter = adEventReporter
        )
    }
}
