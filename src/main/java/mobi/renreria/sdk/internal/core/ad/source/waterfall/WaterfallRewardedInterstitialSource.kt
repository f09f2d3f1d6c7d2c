/*
 * Builds the waterfall source for rewarded interstitial placements and supplies the callback that
 * turns each waterfall ad unit into a decorated suspendable fullscreen ad. For each unit, the
 * callback picks that network's adapter factory and wraps its rewarded interstitial in a
 * suspendable ad. It then stacks decorations onto the ad for contextual signals, adapter logging,
 * reward reporting, ILRD and DCR. Every ad from one source shares the activity, reward URL, signal
 * holders, ip and access key passed in here, while the placement and price data come per unit from
 * the ILRD source data.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import android.app.Activity
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.adapterLoggingDecoration
import mobi.renreria.sdk.internal.core.ad.source.dcrDecoration
import mobi.renreria.sdk.internal.core.ad.source.decorate
import mobi.renreria.sdk.internal.core.ad.source.ilrdDecoration
import mobi.renreria.sdk.internal.core.ad.source.rewardedAdDecoration
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.api.config.WaterfallAdUnit
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource.NetworkInfo
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as ReportedAdUnit

/**
 * The suppression covers the cast of the adapter factory's result to Result.Success. userId is a
 * StateFlow, so each created ad reads the value that is current when that ad is made.
 */
@Suppress("UNCHECKED_CAST")
internal fun createRewardedInterstitialSource(
    activity: Activity,
    factories: Map<AdNetwork, RewardedInterstitialFactory>,
    rewardUrl: String,
    userId: StateFlow<String>,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
    placementId: Int,
    placementName: String,
    country: String,
    abTestId: Long?,
    adUnits: List<WaterfallAdUnit>,
    ip: String,
    accessKey: String
): WaterfallSource<SuspendableFullscreenAd> {
    return WaterfallAdSourceFactory.create(placementId, placementName, country, adUnits) {
            // Each created ad gets a new random impressionId. The rewarded and ILRD decorations
            // both receive it, so their events for this ad share one id.
            id, dynamicIds, network, ilrdAdSourceData ->
        val impressionId = UUID.randomUUID().toString()
        // The rewarded interstitial is built inside a lambda that receives the listener, not here
        // directly. When the network has no entry in factories, the network description gets an
        // empty SDK version string.
        val waterfallAd = SuspendableRewardedInterstitialFactory.createSuspendableRewardedInterstitial(
            network = AdUnit.Network.StandardNetwork(network, factories[network]?.sdkVersion ?: ""),
            adUnitId = id,
            createRewardedInterstitial = { listener ->
                (factories[network]?.create(activity, id, dynamicIds, listener) as Result.Success<RewardedInterstitial, String>
                    ).value
            }
        )

        // Decorations are joined with plus in this order: contextual signals, adapter logging,
        // reward reporting, ILRD, then DCR. The waterfall price floor serves as both the ILRD
        // revenue and the DCR value, and a missing network ad unit name becomes an empty string.
        // Because userId.value is read here, an ad that already exists keeps the id it saw at
        // creation, even if the flow changes later.
        val decoration = decorate(
            id,
            network,
            ilrdAdSourceData.waterfallPriceFloor,
            adPlacementTypeContextualSignals,
            appSessionContextualSignals,
            rewardUrl,
            userId.value
        )
            .plus(adapterLoggingDecoration(id, network.value, PlacementType.Rewarded))
            .plus(
                rewardedAdDecoration(
                    rewardUrl = rewardUrl,
                    userId = userId.value,
                    country = country,
                    networkName = network.name,
                    placementName = ilrdAdSourceData.placementName,
                    adUnitId = id,
                    adUnitName = ilrdAdSourceData.networkAdUnitName ?: "",
                    ip = ip,
                    impressionId = impressionId,
                    accessKey = accessKey
                )
            )
            .plus(
                ilrdDecoration(
                    placementId = ilrdAdSourceData.placementId,
                    placementName = ilrdAdSourceData.placementName,
                    placementType = PlacementType.Rewarded,
                    revenueMicroDollars = ilrdAdSourceData.waterfallPriceFloor,
                    precision = ilrdAdSourceData.maxRevenuePrecision,
                    network = NetworkInfo.AdNetworkInfo(
                        network = network,
                        version = factories[network]?.sdkVersion ?: ""
                    ),
                    adUnitId = id,
                    adUnitName = ilrdAdSourceData.networkAdUnitName ?: "",
                    adUnitPriority = ilrdAdSourceData.priority,
                    country = ilrdAdSourceData.country,
                    abTestId = abTestId,
                    impressionId = impressionId
                )
            )
            .plus(
                dcrDecoration(
                    ReportedAdUnit(
                        placementId,
                        id,
                        ReportedAdUnit.NetworkInfo.AdNetworkInfo(network, factories[network]?.sdkVersion ?: "")
                    ),
                    abTestId,
                    ilrdAdSourceData.waterfallPriceFloor
                )
            )

        // The decorated ad is the value the callback returns, so it is the item type that the
        // returned WaterfallSource hands out.
        waterfallAd.decorate(decoration)
    }
}
