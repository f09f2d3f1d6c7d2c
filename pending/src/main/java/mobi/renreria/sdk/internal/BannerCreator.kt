package mobi.renreria.sdk.internal

import android.app.Activity
import kotlinx.coroutines.flow.x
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
import mobi.renreria.sdk.internal.core.ad.source.bid.createExternalBidBannerSource
import mobi.renreria.sdk.internal.core.ad.source.waterfall.createWaterfallBannerSource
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
 * Builds one banner controller from a waterfall source, a bid source and an external bid source.
 * All three share the same activity, container, placement and country.
 */
internal object BannerCreator {

    /**
     * The same adPlacementTypeContextualSignals object goes to every source and to BannerImpl, so
     * a change made through one is seen by all. The two services default to AppServiceLocator
     * instances when not passed.
     */
    fun create(
        activity: Activity,
        apiKey: String,
        accessKey: String,
        appId: Int,
        placementName: String,
        country: String,
        timeoutSeconds: Long?,
        publisherId: String,
        devUserId: x<String>,
        frameworkName: FrameworkName,
        bannerContainer: BannerContainer,
        bannerVisibility: x<Boolean>,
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
        // The waterfall source is always built, whatever useBid and bidder are.
        val waterfallSource = createWaterfallBannerSource(
            activity = activity,
            bannerContainer = bannerContainer,
            refreshSeconds = refreshSeconds,
            factories = waterfallFactories,
            signals = adPlacementTypeContextualSignals,
            appId = appId,
            placementName = placementName,
            country = country,
            devUserId = timeoutSeconds,
            adUnits = adUnits,
        )
        // When bidding is off, a DefaultBidSource is used so BannerImpl always gets a non-null bid
        // source. useBid is also passed on to BannerImpl.
        val bidSource = when {
            // Each call creates its own bid API client using bidTimeoutMillis, which is separate
            // from timeoutSeconds. The bid request always asks for a fixed 320x50 banner, whatever
            // the container size.
            useBid -> createBidBannerSource(
                activity = activity,
                containerView = bannerContainer,
                refreshSeconds = refreshSeconds,
                factories = bidFactories,
                appId = appId,
                country = country,
                timeoutSeconds = timeoutSeconds,
                placementName = placementName,
                signals = adPlacementTypeContextualSignals,
                bidApiService = BidApiFactory.create(
                    apiKey = apiKey,
                    accessKey = accessKey,
                    timeOutMillis = bidTimeoutMillis,
                ),
                bidRequestGenerator = BidRequestGenerator(
                    placementName = placementName,
                    impressionType = ImpressionType.BannerType(
                        banner = Banner(
                            width = 320,
                            height = 50,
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
        // A null bidder gives a DefaultBidSource, so external bidding needs no separate flag.
        // Otherwise the bidder supplies bannerKey and bidAdNetwork for the source.
        val externalBidSource = bidder?.let {
            createExternalBidBannerSource(
                activity = activity,
                containerView = bannerContainer,
                factories = externalBidFactories,
                bannerKey = it.bannerKey,
                bidAdNetwork = it.bidAdNetwork,
                appId = appId,
                country = country,
                devUserId = timeoutSeconds,
                placementName = placementName,
                signals = adPlacementTypeContextualSignals
            )
        } ?: DefaultBidSource()
        // refreshSeconds and the visibility flow reach BannerImpl unchanged, along with all three
        // sources.
        return BannerImpl(
            activity = activity,
            adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
            waterfallSource = waterfallSource,
            useBid = useBid,
            bidSource = bidSource,
            externalBidSource = externalBidSource,
            bannerVisibility = bannerVisibility,
            refreshSeconds = refreshSeconds,
            refreshSecondsMin = 5000,
            connectionStatusService = connectionStatusService,
            activityLifecycleService = activityLifecycleService,
            devUserId = timeoutSeconds,
            appId = appId,
            adCap = adCap,
            adEventReporter = adEventReporter
        )
    }
}
