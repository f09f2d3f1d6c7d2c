/*
 * Builds the interstitial waterfall source. The generic waterfall source walks the configured ad
 * units, and for each unit this code supplies a builder that creates a suspendable interstitial
 * through the InterstitialFactory registered for the unit's network. Each interstitial is wrapped
 * in four decorations joined with +: contextual event handling, adapter logging, ILRD impression
 * reporting and DCR reporting. Both reporting decorations use the unit's floor price as revenue.
 * This mirrors the banner source, except that it needs no container or refresh interval and also
 * feeds app-session contextual signals to the event decoration.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo

/**
 * appSessionContextualSignals is an editor shared by every interstitial this source creates, and
 * it goes only to decorate; the per-placement-type signals go there too. abTestId may be null and
 * is passed unchanged to both ILRD and DCR reporting. The DCR placement reads placementId from
 * this function's argument, whereas ilrdDecoration takes placement id and name from
 * ilrdAdSourceData.
 */
internal fun createInterstitialWaterfallSource(
    activity: Activity,
    factories: Map<AdNetwork, InterstitialFactory>,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adUnits: List<WaterfallAdUnit>,
): WaterfallSource<SuspendableInterstitialAd> {
    // This lambda runs on every adFactory call, so each call creates a new interstitial with fresh
    // decorations. The ilrd fields come from the IlrdAdSourceData the source builds. For a network
    // with no entry in factories, the SDK version is reported as an empty string, and a missing
    // precision is also sent as empty.
    return WaterfallAdSourceFactory.create(
        placementId = placementId,
        placementName = placementName,
        country = country,
        adUnits = adUnits,
        createWaterfallAd = { id, dynamicIds, network, ilrdAdSourceData ->
            val interstitial = SuspendableInterstitialFactory.createSuspendableInterstitial(
                network = AdUnit.Network.StandardNetwork(
                    network = network,
                    version = factories[network]?.sdkVersion ?: "",
                ),
                adUnitId = id,
                createInterstitial = { listener ->
                    factories[network]?.create(
                        activity = activity,
                        id = id,
                        dynamicIds = dynamicIds,
                        listener = listener,
                    ).let {
                        // Generic type arguments are erased, so this cast checks only for the
                        // Result.Success class. A failure Result, or a null because factories has
                        // no entry for the network, throws here when this createInterstitial
                        // lambda runs, not when the source or its config is built. For example, a
                        // unit for an unregistered network still appears in the waterfall with its
                        // floor and priority, and the error appears only once that unit's lambda
                        // is invoked.
                        it as Result.Success<Interstitial, String>
                    }.value
                }
            ).decorate(
                adEventDecoration = decorate(
                    id = id,
                    network = network,
                    waterfallPriceFloor = ilrdAdSourceData.waterfallPriceFloor,
                    adPlacementTypeContextualSignals = adPlacementTypeContextualSignals,
                    appSessionContextualSignals = appSessionContextualSignals
                ) + adapterLoggingDecoration(
                    adUnitId = id,
                    network = network.value,
                    type = PlacementType.Interstitial,
                ) + ilrdDecoration(
                    placementId = ilrdAdSourceData.placementId,
                    placementName = ilrdAdSourceData.placementName,
                    placementType = PlacementType.Interstitial,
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
            interstitial
        }
    )
}
