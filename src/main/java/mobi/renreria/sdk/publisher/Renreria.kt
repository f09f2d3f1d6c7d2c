/*
 * Holds the SDK's process-wide state and public entry points: initialization, ad creation, user
 * id, privacy and impression-level revenue listening. `initialize` runs on a background coroutine.
 * It fetches the remote config, builds the adapter and placement tables on the main thread, runs
 * each configured network initializer and then sets `_isInitialized`. That flag gates
 * `tryGetPlacement`, so ad objects created early simply wait for it. The create methods hand
 * placement names to `AdFactory` together with provider objects, and the rest of the state lives
 * in `AppServiceLocator` flows that this object reads and writes.
 */
package mobi.renreria.sdk.publisher

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import mobi.renreria.sdk.internal.AdFactory
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.common.UnityEnvironment
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.AdNetworkConfig
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetworkConfig
import mobi.renreria.sdk.internal.core.api.config.ConfigApi
import mobi.renreria.sdk.internal.core.api.config.ConfigRequestGenerator
import mobi.renreria.sdk.internal.core.api.config.ConfigResponse
import mobi.renreria.sdk.internal.core.api.config.Placement
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnits
import mobi.renreria.sdk.internal.core.ilrd.ILRDImpl
import mobi.renreria.sdk.internal.core.reporting.AdEventReporterImpl
import mobi.renreria.sdk.internal.registry.AdNetworkFactories
import mobi.renreria.sdk.internal.resolver.registry.AdapterSetFactory
import mobi.renreria.sdk.internal.registry.BidAdapterSet
import mobi.renreria.sdk.internal.registry.ExternalBidAdapterSet

@Suppress("MemberVisibilityCanBePrivate")
object Renreria {

    /**
     * Default dispatcher, so config fetching and network initializer calls run off the main thread
     * unless explicitly switched.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Tracks the running initialization so concurrent `initialize` calls can be dropped while it
     * is still active.
     */
    private var initJob: Job? = null
    private var ilrdJob: Job? = null

    private val privacy = AppServiceLocator.privacy
    /**
     * Starts false and is set true only once, at the end of a successful `initialize`; suspended
     * `tryGetPlacement` callers resume on that change.
     */
    private val _isInitialized = MutableStateFlow(false)

    internal lateinit var apiKey: String
    internal lateinit var accessKey: String
    internal val publisherUserId = AppServiceLocator.publisherUserId
    internal lateinit var config: ConfigResponse
    /**
     * Null until `parseConfig` runs; afterwards it holds only networks that have an initializer.
     */
    private var adNetworkConfigs: Map<AdNetwork, AdNetworkConfig>? = null
    private var bidAdNetworkConfigs: Map<BidAdNetwork, BidAdNetworkConfig>? = null
    /**
     * Keyed by name and type, so reading it before `parseConfig` assigns it throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var adPlacements: Map<AdPlacementKey, Placement>

    internal lateinit var adNetworkFactories: AdNetworkFactories
    internal lateinit var bidAdNetworkFactories: BidAdapterSet
    internal lateinit var externalBidAdNetworkFactories: ExternalBidAdapterSet

    internal var externalBidder: RenreriaExternalBidder.ExternalBidder? = null

    @JvmStatic
    fun initialize(activity: Activity, apiKey: String, accessKey: String, listener: RenreriaInitializationListener) {
        // A second call while the first job is active returns without ever notifying its listener;
        // only the first listener receives a status.
        initJob?.let {
            if (it.isActive) {
                return
            }
        }
        initJob = scope.launch {
            // After a successful run, later calls report success immediately with an empty message
            // and skip all setup.
            if (isInitialized) {
                listener.onRenreriaInitializationStatus(isInitialized = true, message = "")
                return@launch
            }

            externalBidder = RenreriaExternalBidder.externalBidder

            AppServiceLocator.initialize(activity.application)

            // Keys are stored before the config request, so they stay set even when the request
            // fails and the listener gets false.
            this@Renreria.apiKey = apiKey
            this@Renreria.accessKey = accessKey

            when (val configResult = requestConfig(apiKey, accessKey)) {
                is Result.Failure -> {
                    listener.onRenreriaInitializationStatus(isInitialized = false, message = configResult.value)
                    return@launch
                }
                is Result.Success -> {
                    config = configResult.value
                    publisherId = config.publisherId.toString()
                }
            }
            // Build the adapter and placement tables from the received config.
            withContext(Dispatchers.Main) {
                initializeAdapters()
            }
            // Runs after the main-thread block has finished, so the country is published only once
            // the tables exist.
            AppServiceLocator.country.value = config.country
            val adNetworkInitializers = adNetworkFactories.initializers
            config.adNetworks.forEach {
                // Networks with no registered initializer are skipped silently by the safe call
                // instead of failing the whole initialization.
                adNetworkInitializers[it.network]?.initialize(activity, it.config, privacy)
            }
            val bidAdNetworkInitializers = bidAdNetworkFactories.initializers
            config.bidAdNetworks.forEach {
                bidAdNetworkInitializers[it.bidAdNetwork]?.initialize(activity, it.config, privacy)
            }
            // The external bidder is initialized with an empty config map, because its settings
            // are not part of the remote config.
            externalBidder?.let { externalBidAdNetworkFactories.initializers[it.bidAdNetwork]?.initialize(activity, emptyMap(), privacy) }
            AdEventReporterImpl.sessionStart()
            // The flag flips before the listener call, so code that runs from the callback already
            // sees `isInitialized` as true.
            _isInitialized.value = true
            listener.onRenreriaInitializationStatus(isInitialized = true, message = "")
        }
    }

    @JvmStatic
    val isInitialized: Boolean
        get() = _isInitialized.value

    @JvmStatic
    fun createRewardedInterstitial(
        activity: Activity,
        placementName: String,
        listener: RewardedInterstitialListener
    ): RenreriaRewardedAd {
        return AdFactory.getOrCreateRewardedInterstitial(
            activity,
            placementName,
            listener,
            RewardedInterstitialApiKeyProvider,
            RewardedInterstitialAccessKeyProvider,
            RewardedInterstitialCountryProvider,
            RewardedInterstitialPublisherIdProvider,
            RewardedInterstitialPublisherUserIdProvider,
            RewardedInterstitialUnityEnvironmentProvider,
            RewardedInterstitialAdNetworkFactories,
            RewardedInterstitialBidAdapterFactories,
            RewardedInterstitialBidTokenSourceMap,
            RewardedInterstitialExternalBidFactoriesProvider,
            RewardedInterstitialExternalBidderProvider,
            RewardedInterstitialPreCacheSizeProvider,
            RewardedInterstitialIpProvider,
        )
    }

    @JvmStatic
    fun createInterstitial(
        activity: Activity,
        placementName: String,
        listener: InterstitialListener
    ): RenreriaInterstitialAd {
        return AdFactory.getOrCreateInterstitial(
            activity,
            placementName,
            listener,
            InterstitialApiKeyProvider,
            InterstitialAccessKeyProvider,
            InterstitialCountryProvider,
            InterstitialPublisherIdProvider,
            InterstitialPublisherUserIdProvider,
            InterstitialUnityEnvironmentProvider,
            InterstitialAdNetworkFactoriesProvider,
            InterstitialBidAdNetworkFactoriesProvider,
            InterstitialBidTokenSourcesProvider,
            InterstitialExternalBidFactoriesProvider,
            InterstitialExternalBidderProvider,
            InterstitialPreCacheSizeProvider,
        )
    }

    @JvmStatic
    fun createBanner(
        activity: Activity,
        placementName: String
    ): RenreriaBannerAdView {
        return AdFactory.createBannerView(
            activity,
            placementName,
            BannerApiKeyProvider,
            BannerAccessKeyProvider,
            BannerCountryProvider,
            BannerPublisherIdProvider,
            BannerPublisherUserIdProvider,
            BannerUnityEnvironmentProvider,
            BannerAdNetworkFactoriesProvider,
            BannerBidAdNetworkFactoriesProvider,
            BannerBidTokenSourcesProvider,
            BannerExternalBidFactoriesProvider,
            BannerExternalBidderProvider,
        )
    }

    /**
     * Reads and writes the shared `publisherUserId` flow directly, so it can be set before or
     * after `initialize`.
     */
    @JvmStatic
    var userId: String
        get() = publisherUserId.value
        set(value) {
            publisherUserId.value = value
        }

    @JvmStatic
    fun setPrivacy(renreriaPrivacy: RenreriaPrivacy) {
        privacy.update(renreriaPrivacy)
    }

    /**
     * Cancelling the previous job first keeps at most one listener collecting, and passing null
     * only stops the current collection.
     */
    @JvmStatic
    fun setILRDListener(listener: RenreriaILRDListener?) {
        ilrdJob?.cancel()
        if (listener == null) {
            return
        }
        ilrdJob = scope.launch {
            collectIlrdImpressions(ILRDImpl, listener)
        }
    }

    internal var publisherId: String
        get() = AppServiceLocator.publisherId.value
        set(value) {
            AppServiceLocator.publisherId.value = value
        }

    /**
     * `copy` is called with positional arguments, so the three consent values fill `Privacy`'s
     * first three constructor parameters in that order.
     */
    private fun MutableStateFlow<Privacy>.update(privacy: RenreriaPrivacy) {
        value = value.copy(privacy.GDPRConsent, privacy.underAgeOfConsent, privacy.CCPADoNotSell)
    }

    /**
     * Counterpart of `createBanner` for banner views inflated from XML; it configures this
     * existing view through `AdFactory` rather than creating a new one.
     */
    internal fun RenreriaBannerAdView.initializeXmlBanner(
        placementName: String
    ) {
        with(AdFactory) { initializeXmlBanner(
            placementName,
            ApiKeyProvider,
            AccessKeyProvider,
            CountryProvider,
            PublisherIdProvider,
            BannerPublisherUserIdProvider,
            UnityEnvironmentCheck,
            BannerAdNetworkFactories,
            BidBannerAdNetworkFactories,
            BidTokenSourceMap,
            ExternalBidBannerFactories,
            ExternalBidderProvider,
        ) }
    }

    internal fun isUnityEnvironment(): Boolean = UnityEnvironment.isUnityEnvironment

    /**
     * Needs `adPlacements` to be set. Example: banner placements with 3 and 2 units and one
     * interstitial with 4 give Banner 5, Interstitial 4 and Rewarded 0.
     */
    internal fun calculateNumOfAdUnitsPlacementWise() {
        val placementWiseAdUnitCounts = mutableMapOf<Int, Int>()
        val typeWiseAdUnitCounts = mutableMapOf<PlacementType, Int>()
        var bannerAdUnitCount = 0
        var interstitialAdUnitCount = 0
        var rewardedAdUnitCount = 0
        // Placements of any other type still get a per-id count but add nothing to the per-type
        // totals.
        for ((_, placement) in adPlacements) {
            when (placement.type) {
                PlacementType.Banner -> bannerAdUnitCount += placement.waterfall.waterfallAdUnits.size
                PlacementType.Interstitial -> interstitialAdUnitCount += placement.waterfall.waterfallAdUnits.size
                PlacementType.Rewarded -> rewardedAdUnitCount += placement.waterfall.waterfallAdUnits.size
                else -> {}
            }
            // Two placements sharing an id leave only the count of the later one in the map.
            placementWiseAdUnitCounts[placement.id] = placement.waterfall.waterfallAdUnits.size
        }
        // All three types are written even when their count is zero, so the map always has these
        // three keys.
        typeWiseAdUnitCounts[PlacementType.Banner] = bannerAdUnitCount
        typeWiseAdUnitCounts[PlacementType.Interstitial] = interstitialAdUnitCount
        typeWiseAdUnitCounts[PlacementType.Rewarded] = rewardedAdUnitCount
        AdFactory.setConfiguredAdUnits(placementWiseAdUnitCounts, typeWiseAdUnitCounts)
    }

    /**
     * Requires `config` and `adNetworkFactories` to be assigned first; when a network appears
     * twice, `associateBy` keeps the last entry.
     */
    internal fun parseConfig() {
        adNetworkConfigs = config.adNetworks.associateBy { it.network }.filter {
            adNetworkFactories.initializers.containsKey(it.key)
        }
        bidAdNetworkConfigs = config.bidAdNetworks.associateBy { it.bidAdNetwork }.filter {
            bidAdNetworkFactories.initializers.containsKey(it.key)
        }
        // Each placement is matched against the factory map for its own type, so a network counts
        // only if it can serve that ad format.
        adPlacements = config.placements.map {
            val placementAdNetworks = when (it.type) {
                PlacementType.Banner -> adNetworkFactories.banners
                PlacementType.Interstitial -> adNetworkFactories.interstitials
                PlacementType.Rewarded -> adNetworkFactories.rewardedInterstitials
                else -> null
            } ?: return@map null
            // Filtering preserves waterfall order; a placement whose units are all filtered out is
            // kept with an empty waterfall.
            val waterfallAdUnits = it.waterfall.waterfallAdUnits.mapNotNull { waterfallAdUnit ->
                waterfallAdUnit.takeIf {
                    placementAdNetworks.containsKey(waterfallAdUnit.network)
                }
            }
            it.copy(waterfall = WaterfallAdUnits(waterfallAdUnits = waterfallAdUnits))
        }.filterNotNull().associateBy {
            AdPlacementKey(
                name = it.name,
                type = it.type,
            )
        }
    }

    /**
     * Must run before `parseConfig` and before `initialize` reads the factory initializers, since
     * all three properties are `lateinit`.
     */
    internal fun resolveAdapters(ignoredAdNetworks: List<AdNetwork>, ignoredBidAdNetworks: List<BidAdNetwork>) {
        val adapterSetFactory = AdapterSetFactory()
        adNetworkFactories = adapterSetFactory.createAdNetworkFactories(ignoredAdNetworks)
        bidAdNetworkFactories = adapterSetFactory.createBidAdapterSet(ignoredBidAdNetworks)
        externalBidAdNetworkFactories = adapterSetFactory.createExternalBidAdapterSet()
    }

    /**
     * Builds the request body by invoking a fresh `ConfigRequestGenerator`, then invokes
     * `ConfigApi` with it and suspends until a `Result` comes back.
     */
    private suspend fun requestConfig(apiKey: String, accessKey: String): Result<ConfigResponse, String> {
        return ConfigApi(apiKey, accessKey)(
            ConfigRequestGenerator()()
        )
    }

    internal suspend fun tryGetPlacement(name: String, type: PlacementType): Placement? {
        // Suspends until initialization succeeds; if it never does, the caller stays suspended
        // until its coroutine is cancelled.
        _isInitialized.first { it }
        // Returns null when no placement matches both the name and the type.
        return adPlacements[AdPlacementKey(name, type)]
    }

    /**
     * Data class equality compares both fields, so names are unique only within each placement
     * type.
     */
    private data class AdPlacementKey(val name: String, val type: PlacementType)
}
