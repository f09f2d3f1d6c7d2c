/*
 * Builds the banner waterfall source. The generic waterfall source walks the configured ad units,
 * and for each unit this code supplies a builder that creates a suspendable banner through the
 * BannerFactory registered for the unit's network. Every banner is then wrapped in four
 * decorations joined with +: contextual event handling, adapter logging, ILRD impression reporting
 * and DCR reporting. Both reporting decorations take the unit's floor price as revenue, not a
 * price returned by the network. The Activity, banner container and refresh interval passed in are
 * shared by every banner this source creates.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableBannerFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo

/**
 * refreshSeconds reaches each factory exactly as given, null included, and the nullable abTestId
 * goes unchanged to both ILRD and DCR reporting. The DCR placement reads placementId from this
 * function's own argument, whereas ilrdDecoration takes placement id and name from
 * ilrdAdSourceData. Only contextual signals for the placement type are passed to decorate here,
 * with no app-session signals.
 */
internal fun createBannerWaterfallSource(
    activity: Activity,
    bannerContainer: BannerContainer,
    refreshSeconds: Int?,
    factories: Map<AdNetwork, BannerFactory>,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adUnits: List<WaterfallAdUnit>,
): WaterfallSource<SuspendableAd> {
    // This lambda runs on every adFactory call, so each call creates a new banner with its own
    // decorations. The ilrd fields come from the IlrdAdSourceData the source builds. For a network
    // with no entry in factories, the SDK version is reported as an empty string, and a missing
    // precision is also sent as empty.
    return WaterfallAdSourceFactory.create(
        placementId = placementId,
        placementName = placementName,
        country = country,
        adUnits = adUnits,
        createWaterfallAd = { id, dynamicIds, network, ilrdAdSourceData ->

            val banner = SuspendableBannerFactory.createSuspendableBanner(
                network = AdUnit.Network.StandardNetwork(
                    network = network,
                    version = factories[network]?.sdkVersion ?: "",
                ),
                adUnitId = id,
                createBanner = { listener ->
                    factories[network]?.create(
                        activity = activity,
                        bannerContainer = bannerContainer,
                        refreshSeconds = refreshSeconds,
                        id = id,
                        dynamicIds = dynamicIds,
                        listener = listener,
                    ).let {
                        // Generic type arguments are erased, so this cast checks only for the
                        // Result.Success class. Any other Result, or a null from a network with no
                        // entry in factories, throws here when this createBanner lambda runs, not
                        // when the source is built. For example, a unit whose network is missing
                        // from factories still produces a config with its floor and priority, and
                        // the exception appears only once that lambda is invoked.
                        it as Result.Success<Banner, String>
                    }.value
                },
            ).decorate(
                adEventDecoration = decorate(
                    id = id,
                    network = network,
                    waterfallPriceFloor = ilrdAdSourceData.waterfallPriceFloor,
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                ) + adapterLoggingDecoration(
                    adUnitId = id,
                    network = network.value,
                    type = PlacementType.Banner,
                ) + ilrdDecoration(
                    placementId = ilrdAdSourceData.placementId,
                    placementName = ilrdAdSourceData.placementName,
                    placementType = PlacementType.Banner,
                    revenueMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                    adUnitName = ilrdAdSourceData.networkAdUnitName ?: "",
                    network = IlrdImpressionSource.NetworkInfo.AdNetworkInfo(
                        network,
                        factories[network]?.sdkVersion ?: "",
                    ),
                    adUnitId = id,
                    precision = ilrdAdSourceData.maxRevenuePrecision ?: "",
                    adUnitPriority = ilrdAdSourceData.priority,
                    country = ilrdAdSourceData.country,
                    abTestId = abTestId
                ) + dcrDecoration(
                    placement = PlacementInfo(
                        id = placementId,
                        adUnitId = id,
                        network =  PlacementInfo.NetworkInfo.AdNetworkInfo(network, factories[network]?.sdkVersion ?: ""),
                    ),
                    abTestId = abTestId,
                    priceMicroDollars = ilrdAdSourceData.waterfallPriceFloor
                )
            )
            banner
        }
    )
}
