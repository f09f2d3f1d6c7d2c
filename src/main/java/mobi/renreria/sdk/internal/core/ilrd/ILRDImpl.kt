/*
 * Turns ad load and show callbacks into impression-level revenue records and publishes them on two
 * shared flows. onAdLoad and onAdShow each launch a main-dispatcher coroutine that builds one
 * record through createImpressionDataObject and emits it on loadFlow or showFlow, seen outside as
 * loadEvents and showEvents. The helpers map placement types and network info into text fields,
 * and Facebook bidders get revenue, network name and precision withheld.
 */
package mobi.renreria.sdk.internal.core.ilrd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import mobi.renreria.sdk.BuildConfig
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.formatToILRDDateTime
import mobi.renreria.sdk.internal.common.utcNowEpochMillis
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource.NetworkInfo
import mobi.renreria.sdk.publisher.RenreriaImpressionData
import mobi.renreria.sdk.publisher.ImpressionData

internal object ILRDImpl : IlrdImpressionSource {

    private val appInfoService = AppServiceLocator.appInfoService
    private val adPrivacyService = AppServiceLocator.adPrivacyService

    /**
     * Bound to the main dispatcher and not cancelled anywhere in this object, so the callbacks
     * return at once and each emission runs later on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * No replay and no extra buffer: emit suspends until every current collector has taken the
     * record, records emitted with no collector are dropped, and late subscribers miss earlier
     * ones.
     */
    private val loadFlow = MutableSharedFlow<RenreriaImpressionData>()
    override val loadEvents: SharedFlow<RenreriaImpressionData> = loadFlow

    private val showFlow = MutableSharedFlow<RenreriaImpressionData>()
    override val showEvents: SharedFlow<RenreriaImpressionData> = showFlow

    override fun onAdLoad(
        impressionId: String,
        placementId: Int,
        placementName: String,
        placementType: PlacementType,
        revenueMicroDollars: Long,
        precision: String?,
        network: NetworkInfo,
        adUnitId: String,
        adUnitName: String,
        adUnitPriority: Int?,
        country: String,
        abTestId: Long?,
    ) {
        // The record is built inside the coroutine, so its timestamp is taken when the coroutine
        // runs, not when onAdLoad was called.
        scope.launch {
            loadFlow.emit(
                createImpressionDataObject(
                    impressionId = impressionId,
                    placementId = placementId,
                    placementName = placementName,
                    placementType = placementType,
                    revenueMicroDollars = revenueMicroDollars,
                    precision = precision,
                    network = network,
                    adUnitId = adUnitId,
                    adUnitName = adUnitName,
                    adUnitPriority = adUnitPriority,
                    country = country,
                    abTestId = abTestId,
                )
            )
        }
    }

    override fun onAdShow(
        impressionId: String,
        placementId: Int,
        placementName: String,
        placementType: PlacementType,
        revenueMicroDollars: Long,
        precision: String?,
        network: NetworkInfo,
        adUnitId: String,
        adUnitName: String,
        adUnitPriority: Int?,
        country: String,
        abTestId: Long?,
    ) {
        // Same path as onAdLoad, but only showEvents collectors receive the record.
        scope.launch {
            showFlow.emit(
                createImpressionDataObject(
                    impressionId = impressionId,
                    placementId = placementId,
                    placementName = placementName,
                    placementType = placementType,
                    revenueMicroDollars = revenueMicroDollars,
                    precision = precision,
                    network = network,
                    adUnitId = adUnitId,
                    adUnitName = adUnitName,
                    adUnitPriority = adUnitPriority,
                    country = country,
                    abTestId = abTestId,
                )
            )
        }
    }

    /**
     * Decided by subclass alone; the when needs no else because NetworkInfo is sealed.
     */
    private fun networkTypeLabel(network: NetworkInfo): String {
        return when (network) {
            is NetworkInfo.AdNetworkInfo -> "Ad Network"
            is NetworkInfo.BidderNetworkInfo -> "Bidder"
        }
    }

    /**
     * Returns the same string as placementTypeLabel, so adFormatId and adFormatName always match,
     * for example both "Rewarded video".
     */
    private fun placementTypeName(type: PlacementType): String {
        return placementTypeLabel(type)
    }

    private suspend fun createImpressionDataObject(
        impressionId: String,
        placementId: Int,
        placementName: String,
        placementType: PlacementType,
        revenueMicroDollars: Long,
        precision: String?,
        network: NetworkInfo,
        adUnitId: String,
        adUnitName: String,
        adUnitPriority: Int?,
        country: String,
        abTestId: Long?,
    ): RenreriaImpressionData {
        // placementId and abTestId become strings, with a null abTestId staying null, and a null
        // adUnitPriority becomes 0. Revenue is revenueMicroDollars divided by 1_000_000_000.0, so
        // 2_500_000_000 gives 2.5, and is null for Facebook bidders. App version and the
        // limit-ad-tracking flag are read from the services at build time.
        return ImpressionData(
            impressionId = impressionId,
            placementId = placementId.toString(),
            placementName = placementName,
            adFormatId = placementTypeLabel(placementType),
            adFormatName = placementTypeName(placementType),
            currency = "USD",
            // Revenue is left out for Facebook bidders
            publisherRevenue = if (isFacebookNetwork(network)) null else revenueMicroDollars / 1_000_000_000.0,
            networkName = networkValue(network),
            networkAdUnitId = adUnitId,
            networkAdUnitName = adUnitName,
            appVersion = appInfoService().version,
            adUnitPriority = adUnitPriority ?: 0,
            country = country,
            networkType = networkTypeLabel(network),
            networkSdkVersion = network.version,
            renreriaSdkVersion = BuildConfig.SDK_VERSION_NAME,
            timestamp = utcNowEpochMillis().formatToILRDDateTime(),
            precision = precisionLabel(network, precision),
            lat = adPrivacyService().isLimitAdTrackingEnabled,
            abTestId = abTestId?.toString(),
        )
    }

    /**
     * Only ad networks use the precision argument, with null becoming an empty string; every
     * bidder ignores it.
     */
    private fun precisionLabel(
        network: NetworkInfo,
        precision: String?,
    ): String {
        // The Facebook check must come first, because a Facebook bidder is also a
        // BidderNetworkInfo and would otherwise get "exact".
        return when {
            isFacebookNetwork(network) -> "undisclosed"
            network is NetworkInfo.BidderNetworkInfo -> "exact"
            else -> precision.orEmpty()
        }
    }

    /**
     * Gives the network enum's value for either subclass, but "undisclosed" for Facebook bidders,
     * matching their hidden revenue and precision.
     */
    private fun networkValue(network: NetworkInfo): String {
        return when {
            isFacebookNetwork(network) -> "undisclosed"
            else -> when (network) {
                is NetworkInfo.BidderNetworkInfo -> network.network.value
                is NetworkInfo.AdNetworkInfo -> network.network.value
            }
        }
    }

    private fun placementTypeLabel(type: PlacementType): String {
        return when (type) {
            PlacementType.Banner -> "Banner"
            PlacementType.Interstitial -> "Interstitial"
            PlacementType.Rewarded -> "Rewarded video"

            PlacementType.Unknown -> "Unknown"
        }
    }

    /**
     * True only for a BidderNetworkInfo with Facebook or FacebookMax; an AdNetworkInfo never
     * counts as Facebook, whatever its network.
     */
    private fun isFacebookNetwork(network: NetworkInfo): Boolean {
        return network is NetworkInfo.BidderNetworkInfo && (
                network.network == BidAdNetwork.Facebook || network.network == BidAdNetwork.FacebookMax
                )
    }
}
