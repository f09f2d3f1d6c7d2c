/*
 * AdFactory builds banner, interstitial and rewarded ads for a placement name. The real ad
 * construction is deferred into lazy wrappers, which call back with a resolved Placement; only
 * then are the supplier lambdas invoked and BannerCreator, Interstitial or RewardedInterstitial
 * built with their current values. All ads share one app-session signal context and a
 * per-placement-id statistics map, whose ad-unit counts come from setConfiguredAdUnits at the
 * moment a placement's statistics are first created. Interstitial and rewarded ads pass through
 * ActivityAdCache, which keeps one tracked ad per activity, placement name and type, and destroys
 * them when that activity is destroyed. A finishing or destroyed activity gets a
 * BannerListenerStore or a Failed ad object instead of a lazy ad.
 */
package mobi.renreria.sdk.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.core.ad.AdCap
import mobi.renreria.sdk.internal.core.ad.AdCapFactory
import mobi.renreria.sdk.internal.core.ad.lazyinit.BannerListenerStore
import mobi.renreria.sdk.internal.core.ad.lazyinit.FailedRenreriaInterstitialAd
import mobi.renreria.sdk.internal.core.ad.lazyinit.FailedRenreriaRewardedAd
import mobi.renreria.sdk.internal.core.ad.lazyinit.LazyRenreriaBanner
import mobi.renreria.sdk.internal.core.ad.lazyinit.LazyRenreriaInterstitialAd
import mobi.renreria.sdk.internal.core.ad.lazyinit.LazyRenreriaRewardedInterstitialAd
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.Placement
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.DefaultSignalContext
import mobi.renreria.sdk.internal.core.contextualsignaling.DefaultSignalStatistics
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ortb.model.FrameworkName
import mobi.renreria.sdk.internal.core.reporting.AdEventReporterImpl
import mobi.renreria.sdk.publisher.RenreriaBannerAdView
import mobi.renreria.sdk.publisher.RenreriaExternalBidder.ExternalBidder
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd
import mobi.renreria.sdk.publisher.RenreriaRewardedAd
import mobi.renreria.sdk.publisher.Interstitial
import mobi.renreria.sdk.publisher.InterstitialListener
import mobi.renreria.sdk.publisher.RewardedInterstitial
import mobi.renreria.sdk.publisher.RewardedInterstitialListener
import mobi.renreria.sdk.publisher.decorate

/**
 * Process-wide singleton, so the signal maps and configured counts below are shared by every
 * caller and live as long as the process.
 */
internal object AdFactory {

    /**
     * Maps placement id to its configured ad-unit count. It is read only when a placement's signal
     * statistics are first created, and a missing id counts as 0.
     */
    private var configuredAdUnitsPerPlacementId: Map<Int, Int> = emptyMap()
    private var configuredAdUnitsPerAdType: Map<PlacementType, Int> = emptyMap()

    /**
     * A single editor built once from the app session and device orientation services and handed
     * to every banner, interstitial and rewarded ad as their app-session signals.
     */
    private val signalSource: ContextualSignalsEditor = DefaultSignalContext(
        AppServiceLocator.appSessionRepository,
        AppServiceLocator.deviceOrientationService,
    )
    /**
     * Keyed by placement id alone, and never cleared here, so every ad for the same id shares one
     * statistics object across activities.
     */
    private val adSignalsByPlacement = mutableMapOf<Int, MutableContextualSignals>()

    /**
     * Replacing the maps does not touch statistics already created for a placement, so this
     * affects only placements whose signals are first requested afterwards.
     */
    fun setConfiguredAdUnits(
        configuredAdUnitsPerPlacementId: Map<Int, Int>,
        configuredAdUnitsPerAdType: Map<PlacementType, Int>,
    ) {
        AdFactory.configuredAdUnitsPerPlacementId = configuredAdUnitsPerPlacementId
        AdFactory.configuredAdUnitsPerAdType = configuredAdUnitsPerAdType
    }

    /**
     * Example: with placement map {7→3} and type map {Interstitial→5}, the first call for id 7 of
     * type Interstitial stores DefaultSignalStatistics(3, 5). Later calls for id 7 return that
     * same object, even with another type. An unknown id 9 gets (0, 5).
     */
    private fun getOrCreateAdSignals(placementId: Int, placementType: PlacementType): MutableContextualSignals =
        adSignalsByPlacement.getOrPut(placementId) {
            DefaultSignalStatistics(
                configuredAdUnitsPerPlacementId[placementId] ?: 0,
                configuredAdUnitsPerAdType[placementType] ?: 0,
            )
        }

    /**
     * A new cap object is made on every ad construction from the placement's daily and hourly
     * limits; whatever state it shares across instances depends on AdCapFactory keying by
     * placement id.
     */
    private fun createPlacementCap(placement: Placement): AdCap {
        return AdCapFactory.create(
            placementId = placement.id,
            dayCap = placement.dailyCap,
            hourCap = placement.hourlyCap,
        )
    }

    /**
     * Covers both an activity that is on its way out and one already destroyed, so no ad is built
     * against either.
     */
    private fun Activity.isDead() = isFinishing || isDestroyed

    /**
     * For a banner view inflated from layout, this installs the creation lambda on the existing
     * view instead of constructing a new one; it takes the same inputs as createBannerView.
     */
    fun RenreriaBannerAdView.initializeXmlBanner(
        placementName: String,
        apiKey: () -> String,
        accessKey: () -> String,
        country: () -> String,
        publisherId: () -> String,
        userId: () -> StateFlow<String>,
        isUnityEnvironment: () -> Boolean,
        bannerFactories: () -> Map<AdNetwork, BannerFactory>,
        bidBannerFactories: () -> Map<BidAdNetwork, BidBannerFactory>,
        bidTokenSources: () -> Map<BidAdNetwork, BidTokenSource>,
        externalBidBannerFactories: () -> Map<BidAdNetwork, ExternalBidBannerFactory>,
        externalBidder: () -> ExternalBidder?,
    ) {
        // The view's context is cast to Activity each time the lambda runs. If the view was
        // inflated with a context that is not an Activity, the cast throws ClassCastException at
        // that point.
        createBanner = { container, isVisibleFlow ->
            createBanner(
                activity = context as Activity,
                placementName = placementName,
                apiKey = apiKey,
                accessKey = accessKey,
                country = country,
                publisherId = publisherId,
                userId = userId,
                isUnityEnvironment = isUnityEnvironment,
                bannerFactories = bannerFactories,
                bidBannerFactories = bidBannerFactories,
                bidTokenSources = bidTokenSources,
                externalBidBannerFactories = externalBidBannerFactories,
                externalBidder = externalBidder,
                bannerContainer = container,
                bannerVisibility = isVisibleFlow,
            )
        }
    }

    /**
     * Builds the banner view in code; the view later invokes the lambda with its container and a
     * visibility flow, which both land in createBanner.
     */
    fun createBannerView(
        activity: Activity,
        placementName: String,
        apiKey: () -> String,
        accessKey: () -> String,
        country: () -> String,
        publisherId: () -> String,
        userId: () -> StateFlow<String>,
        isUnityEnvironment: () -> Boolean,
        bannerFactories: () -> Map<AdNetwork, BannerFactory>,
        bidBannerFactories: () -> Map<BidAdNetwork, BidBannerFactory>,
        bidTokenSources: () -> Map<BidAdNetwork, BidTokenSource>,
        externalBidBannerFactories: () -> Map<BidAdNetwork, ExternalBidBannerFactory>,
        externalBidder: () -> ExternalBidder?,
    ): RenreriaBannerAdView {
        return RenreriaBannerAdView(activity) { container, isVisibleFlow ->
            createBanner(
                activity = activity,
                placementName = placementName,
                apiKey = apiKey,
                accessKey = accessKey,
                country = country,
                publisherId = publisherId,
                userId = userId,
                isUnityEnvironment = isUnityEnvironment,
                bannerFactories = bannerFactories,
                bidBannerFactories = bidBannerFactories,
                bidTokenSources = bidTokenSources,
                externalBidBannerFactories = externalBidBannerFactories,
                externalBidder = externalBidder,
                bannerContainer = container,
                bannerVisibility = isVisibleFlow,
            )
        }
    }

    /**
     * Common path for XML and programmatic banners. It returns a BannerController that either
     * defers real creation until the placement is resolved or does nothing useful for a dead
     * activity.
     */
    private fun createBanner(
        activity: Activity,
        placementName: String,
        apiKey: () -> String,
        accessKey: () -> String,
        country: () -> String,
        publisherId: () -> String,
        userId: () -> StateFlow<String>,
        isUnityEnvironment: () -> Boolean,
        bannerFactories: () -> Map<AdNetwork, BannerFactory>,
        bidBannerFactories: () -> Map<BidAdNetwork, BidBannerFactory>,
        bidTokenSources: () -> Map<BidAdNetwork, BidTokenSource>,
        externalBidBannerFactories: () -> Map<BidAdNetwork, ExternalBidBannerFactory>,
        externalBidder: () -> ExternalBidder?,
        bannerContainer: BannerContainer,
        bannerVisibility: StateFlow<Boolean>,
    ): BannerController {
        // A dead activity gets a BannerListenerStore, so no lazy banner and no lookup for the
        // placement is started.
        if (activity.isDead()) return BannerListenerStore()
        // The suppliers run only when LazyRenreriaBanner calls this block with a resolved
        // placement, so keys, country, user id flow and factory maps are read at that moment.
        // Unset placement values fall back to a 30-second refresh and bidding off.
        return LazyRenreriaBanner(placementName) { placement ->
            BannerCreator.create(
                activity = activity,
                apiKey = apiKey(),
                accessKey = accessKey(),
                placementId = placement.id,
                placementName = placementName,
                country = country(),
                abTestId = placement.abTestId,
                publisherId = publisherId(),
                devUserId = userId(),
                frameworkName = if (isUnityEnvironment()) FrameworkName.Unity else FrameworkName.Native,
                bannerContainer = bannerContainer,
                bannerVisibility = bannerVisibility,
                refreshSeconds = placement.refreshBannerSeconds ?: 30,
                waterfallFactories = bannerFactories(),
                useBid = placement.biddingEnabled ?: false,
                bidFactories = bidBannerFactories(),
                bidTokenSources = bidTokenSources(),
                bidTimeoutMillis = placement.bidResponseTimeoutMillis,
                externalBidFactories = externalBidBannerFactories(),
                bidder = externalBidder(),
                adPlacementTypeContextualSignals = getOrCreateAdSignals(placement.id, placement.type),
                appSessionContextualSignals = signalSource,
                adUnits = placement.waterfall.waterfallAdUnits,
                adEventReporter = AdEventReporterImpl,
                adCap = createPlacementCap(placement),
            )
        }
    }

    /**
     * The creation block reaches the cache only when no interstitial is held for this activity and
     * name. A repeated call therefore returns the first ad, which keeps the listener given the
     * first time. A null result from a dead activity becomes a FailedRenreriaInterstitialAd that
     * holds this listener.
     */
    fun getOrCreateInterstitial(
        activity: Activity,
        placementName: String,
        listener: InterstitialListener,
        apiKey: () -> String,
        accessKey: () -> String,
        country: () -> String,
        publisherId: () -> String,
        userId: () -> StateFlow<String>,
        isUnityEnvironment: () -> Boolean,
        interstitialFactories: () -> Map<AdNetwork, InterstitialFactory>,
        bidInterstitialFactories: () -> Map<BidAdNetwork, BidInterstitialFactory>,
        bidTokenSources: () -> Map<BidAdNetwork, BidTokenSource>,
        externalBidInterstitialFactories: () -> Map<BidAdNetwork, ExternalBidInterstitialFactory>,
        externalBidder: () -> ExternalBidder?,
        cacheSize: () -> Int,
    ): RenreriaInterstitialAd = ActivityAdCache.getOrCreateInterstitial(activity, placementName) {
        // The block's listener parameter shadows the outer one; the lazy ad supplies it, and it is
        // decorated before reaching Interstitial. The cache size is read from its supplier only
        // here.
        LazyRenreriaInterstitialAd(placementName, listener) { placement, listener ->
            Interstitial(
                activity = activity,
                apiKey = apiKey(),
                accessKey = accessKey(),
                placementId = placement.id,
                placementName = placementName,
                country = country(),
                abTestId = placement.abTestId,
                publisherId = publisherId(),
                devUserId = userId(),
                frameworkName = if (isUnityEnvironment()) FrameworkName.Unity else FrameworkName.Native,
                cacheSize = cacheSize(),
                waterfallFactories = interstitialFactories(),
                useBidding = placement.biddingEnabled ?: false,
                bidFactories = bidInterstitialFactories(),
                bidTokenSources = bidTokenSources(),
                externalBidFactories = externalBidInterstitialFactories(),
                bidder = externalBidder(),
                minBidUpdateRateMillis = placement.minBidUpdateRateMillis,
                maxBidUpdateRateMillis = placement.maxBidUpdateRateMillis,
                bidTimeout = placement.bidResponseTimeoutMillis,
                adPlacementTypeContextualSignals = getOrCreateAdSignals(placement.id, placement.type),
                appSessionContextualSignals = signalSource,
                adUnits = placement.waterfall.waterfallAdUnits,
                adCap = createPlacementCap(placement),
                adEventReporter = AdEventReporterImpl,
                listener = listener.decorate(),
            )
        }
    } ?: FailedRenreriaInterstitialAd(listener)

    /**
     * Same caching and fallback rules as getOrCreateInterstitial, keyed under the Rewarded type.
     * It also takes an ip supplier that is passed through to the ad.
     */
    fun getOrCreateRewardedInterstitial(
        activity: Activity,
        placementName: String,
        listener: RewardedInterstitialListener,
        apiKey: () -> String,
        accessKey: () -> String,
        country: () -> String,
        publisherId: () -> String,
        userId: () -> StateFlow<String>,
        isUnityEnvironment: () -> Boolean,
        rewardedFactories: () -> Map<AdNetwork, RewardedInterstitialFactory>,
        bidRewardedFactories: () -> Map<BidAdNetwork, BidRewardedInterstitialFactory>,
        bidTokenSources: () -> Map<BidAdNetwork, BidTokenSource>,
        externalBidRewardedFactories: () -> Map<BidAdNetwork, ExternalBidRewardedInterstitialFactory>,
        externalBidder: () -> ExternalBidder?,
        cacheSize: () -> Int,
        ip: () -> String,
    ): RenreriaRewardedAd = ActivityAdCache.getOrCreateRewarded(activity, placementName) {
        // A placement without a reward callback yields an empty rewardUrl; the bid timeout and the
        // min/max bid update rates are taken from the placement unchanged.
        LazyRenreriaRewardedInterstitialAd(placementName, listener) { placement, listener ->
            RewardedInterstitial(
                activity = activity,
                apiKey = apiKey(),
                accessKey = accessKey(),
                placementId = placement.id,
                placementName = placementName,
                country = country(),
                abTestId = placement.abTestId,
                publisherId = publisherId(),
                devUserId = userId(),
                rewardUrl = placement.rewardCallback ?: "",
                frameworkName = if (isUnityEnvironment()) FrameworkName.Unity else FrameworkName.Native,
                cacheSize = cacheSize(),
                waterfallFactories = rewardedFactories(),
                bidEnabled = placement.biddingEnabled ?: false,
                bidFactories = bidRewardedFactories(),
                bidTokenSources = bidTokenSources(),
                externalBidFactories = externalBidRewardedFactories(),
                bidder = externalBidder(),
                minBidUpdateRateMillis = placement.minBidUpdateRateMillis,
                maxBidUpdateRateMillis = placement.maxBidUpdateRateMillis,
                bidTimeoutMs = placement.bidResponseTimeoutMillis,
                adPlacementTypeContextualSignals = getOrCreateAdSignals(placement.id, placement.type),
                appSessionContextualSignals = signalSource,
                adUnits = placement.waterfall.waterfallAdUnits,
                adCap = createPlacementCap(placement),
                adEventReporter = AdEventReporterImpl,
                listener = listener.decorate(),
                ip = ip(),
            )
        }
    } ?: FailedRenreriaRewardedAd(listener)

    /**
     * The init block registers this object for activity lifecycle events the first time the object
     * is touched. onActivityDestroyed then clears ads for destroyed activities, and the
     * registration needs AppServiceLocator.app to be available at that moment.
     */
    object ActivityAdCache : Application.ActivityLifecycleCallbacks {
        // Each key holds a strong reference to its Activity until onActivityDestroyed removes the
        // entry.
        private val activeAds: MutableMap<Key, AdEntry> = mutableMapOf()

        init {
            AppServiceLocator.app.registerActivityLifecycleCallbacks(this)
        }

        // Creates an empty entry for a new key, so the caller always gets an entry to fill.
        private fun MutableMap<Key, AdEntry>.getOrCreateEntry(
            activity: Activity,
            placementName: String,
            placementType: PlacementType,
        ) = getOrPut(Key(activity, placementName, placementType)) { AdEntry() }

        // Lookup without creation, used by the wrappers' destroy so that destroying an ad never
        // adds an entry back.
        private fun Map<Key, AdEntry>.findEntry(
            activity: Activity,
            placementName: String,
            placementType: PlacementType,
        ) = get(Key(activity, placementName, placementType))

        // As a data class, equal activity, name and type map to the same entry. An interstitial
        // and a rewarded ad with the same name still get separate entries because the type
        // differs.
        private data class Key(
            val activity: Activity,
            val placementName: String,
            val placementType: PlacementType,
        )

        // Holds at most one interstitial and one rewarded ad. Because keys include the type, each
        // entry fills only the slot matching its key.
        private class AdEntry(
            private var interstitial: TrackedInterstitialAd? = null,
            private var rewarded: TrackedRewardedAd? = null,
        ) {
            fun setInterstitial(ad: TrackedInterstitialAd?) {
                interstitial = ad
            }

            fun setRewarded(ad: TrackedRewardedAd?) {
                rewarded = ad
            }

            // Destroys the wrapped ad, not the TrackedInterstitialAd, so this does not re-enter
            // the wrapper's destroy and the cache lookup, and then empties the slot.
            fun destroyInterstitial() {
                interstitial?.ad?.destroy()
                interstitial = null
            }

            // Same as destroyInterstitial: the inner ad's destroy is called directly so
            // TrackedRewardedAd.destroy is not invoked again.
            fun destroyRewarded() {
                rewarded?.ad?.destroy()
                rewarded = null
            }

            fun getInterstitial() = interstitial
            fun getRewarded() = rewarded

            // Called only when the owning activity is destroyed, just before its entry is removed
            // from the map.
            fun destroyAll() {
                destroyInterstitial()
                destroyRewarded()
            }
        }

        /**
         * Wrapper to override destroying an ad.
         */
        private class TrackedInterstitialAd(
            private val activity: Activity,
            private val placementName: String,
            val ad: RenreriaInterstitialAd,
        ) : RenreriaInterstitialAd by ad {
            /**
             * Destroy goes through the cache so the slot is cleared and the next request builds a
             * fresh ad. If the activity's entries were already removed, or the slot holds another
             * ad, this does nothing.
             */
            override fun destroy() {
                // Inside run the receiver is the AdEntry, and === compares the stored wrapper with
                // this exact instance, not with an equal ad.
                activeAds.findEntry(activity, placementName, PlacementType.Interstitial)?.run {
                    if (getInterstitial() === this@TrackedInterstitialAd) destroyInterstitial()
                }
            }
        }

        /**
         * Wrapper to override destroying an ad.
         */
        private class TrackedRewardedAd(
            private val activity: Activity,
            private val placementName: String,
            val ad: RenreriaRewardedAd,
        ) : RenreriaRewardedAd by ad {
            /**
             * As with interstitials, clearing the slot here lets the next getOrCreateRewarded
             * build a new ad. A missing entry, or a slot holding another ad, makes this a no-op.
             */
            override fun destroy() {
                // The same identity check as for interstitials, against the entry filed under the
                // Rewarded type for this activity and name.
                activeAds.findEntry(activity, placementName, PlacementType.Rewarded)?.run {
                    if (getRewarded() === this@TrackedRewardedAd) destroyRewarded()
                }
            }
        }

        // Returns null only for a dead activity. Otherwise it returns the held wrapper, creating
        // one on first use or after the previous one was destroyed.
        fun getOrCreateInterstitial(
            activity: Activity,
            placementName: String,
            createInterstitial: () -> RenreriaInterstitialAd,
        ): RenreriaInterstitialAd? {
            if (activity.isDead()) return null
            return activeAds.getOrCreateEntry(activity, placementName, PlacementType.Interstitial)
                .run {
                    // The factory runs only when the slot is empty. A
                    // TrackedInterstitialAd.destroy clears the slot, so the next call here builds
                    // a new ad.
                    if (getInterstitial() == null) setInterstitial(
                        TrackedInterstitialAd(
                            activity,
                            placementName,
                            createInterstitial()
                        )
                    )
                    getInterstitial()
                }
        }

        // Mirror of getOrCreateInterstitial for the Rewarded type, returning null for a dead
        // activity and otherwise the held or newly created TrackedRewardedAd.
        fun getOrCreateRewarded(
            activity: Activity,
            placementName: String,
            createRewardedInterstitial: () -> RenreriaRewardedAd,
        ): RenreriaRewardedAd? {
            // No entry is created for a finishing or destroyed activity, so nothing is left for
            // onActivityDestroyed to miss.
            if (activity.isDead()) return null
            return activeAds.getOrCreateEntry(activity, placementName, PlacementType.Rewarded)
                .run {
                    if (getRewarded() == null) setRewarded(
                        TrackedRewardedAd(
                            activity,
                            placementName,
                            createRewardedInterstitial()
                        )
                    )
                    getRewarded()
                }
        }

        // filter returns a new map, so removing keys from activeAds inside forEach does not change
        // the map being iterated. Every entry for the activity is handled, whatever its name or
        // type.
        private fun removeAdsForActivity(activity: Activity) {
            activeAds
                .filter { (key) -> key.activity == activity }
                .forEach { (key, entry) ->
                    entry.destroyAll()
                    activeAds.remove(key)
                }
        }

        // This is the only lifecycle event used; it destroys the activity's cached ads and drops
        // their keys, releasing the Activity references.
        override fun onActivityDestroyed(activity: Activity) {
            removeAdsForActivity(activity)
        }

        // The remaining callbacks are required by ActivityLifecycleCallbacks and have no effect on
        // the cache.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }
}
