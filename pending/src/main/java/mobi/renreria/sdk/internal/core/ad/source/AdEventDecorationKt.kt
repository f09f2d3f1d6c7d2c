package mobi.renreria.sdk.internal.core.ad.source

import java.util.UUID

import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.common.utcNowEpochMillis
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd
import mobi.renreria.sdk.internal.core.ad.suspendable.decorated.DecoratedSuspendableBanner
import mobi.renreria.sdk.internal.core.ad.suspendable.decorated.DecoratedSuspendableInterstitial
import mobi.renreria.sdk.internal.core.ad.suspendable.decorated.DecoratedSuspendableRewardedInterstitial
import mobi.renreria.sdk.internal.core.ad.source.bid.sendRequest
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.ILRDImpl
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource.NetworkInfo
import mobi.renreria.sdk.internal.core.reporting.AdEventReporterImpl
import mobi.renreria.sdk.internal.core.reporting.Placement

/**
 * Banners forward only start, dismiss, load, click, error, expiry and completion; any onShow,
 * onImpression, onClose or onReward in the decoration is dropped here.
 */
internal fun SuspendableAd.decorate(adEventDecoration: AdEventDecoration): SuspendableAd {
    return DecoratedSuspendableBanner(
        onStart = adEventDecoration.onStart,
        onDismiss = adEventDecoration.onDismiss,
        onLoaded = adEventDecoration.onLoaded,
        // Banners report clicks without a click type
        onClick = adEventDecoration.onClick?.let { { it(null) } },
        onError = adEventDecoration.onError,
        onExpired = adEventDecoration.onExpired,
        onCompletion = adEventDecoration.onCompletion,
        existingAd = this
    )
}

private fun buildContextualSignalsDecoration(
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor? = null
): AdEventDecoration {
    // A single tracker backs every callback, so state from the show, impression and click events
    // stays within this decoration.
    val tracker = ClickSignalTracker(adPlacementTypeContextualSignals, appSessionContextualSignals)
    return AdEventDecoration(
        onShow = tracker::onAdStarted,
        onImpression = tracker::onAdResumed,
        onClose = tracker::onAdEngaged,
        onDismiss = tracker::onAdDismissed,
        onClick = tracker::onClick,
        onCompletion = tracker::onAdFinished,
    )
}

/**
 * Interstitials forward every callback except onReward.
 */
internal fun SuspendableInterstitialAd.decorate(adEventDecoration: AdEventDecoration): SuspendableInterstitialAd {
    return DecoratedSuspendableInterstitial(
        onStart = adEventDecoration.onStart,
        onDismiss = adEventDecoration.onDismiss,
        onLoaded = adEventDecoration.onLoaded,
        onClose = adEventDecoration.onClose,
        onImpression = adEventDecoration.onImpression,
        onShow = adEventDecoration.onShow,
        onClick = adEventDecoration.onClick,
        onError = adEventDecoration.onError,
        onExpired = adEventDecoration.onExpired,
        onCompletion = adEventDecoration.onCompletion,
        existingAd = this
    )
}

/**
 * The billing URL request fires on every impression callback. burl may be null and is passed
 * through to sendRequest as is.
 */
private fun burlCallbackDecoration(burl: String?) = AdEventDecoration(
    onImpression = { burl.sendRequest() },
)

/**
 * Fullscreen ads forward onReward, but onClose and onImpression are not passed to this wrapper.
 */
internal fun SuspendableFullscreenAd.decorate(adEventDecoration: AdEventDecoration): SuspendableFullscreenAd {
    return DecoratedSuspendableRewardedInterstitial(
        onStart = adEventDecoration.onStart,
        onDismiss = adEventDecoration.onDismiss,
        onLoaded = adEventDecoration.onLoaded,
        onReward = adEventDecoration.onReward,
        onShow = adEventDecoration.onShow,
        onClick = adEventDecoration.onClick,
        onError = adEventDecoration.onError,
        onExpired = adEventDecoration.onExpired,
        onCompletion = adEventDecoration.onCompletion,
        existingAd = this
    )
}

fun contextualSignalsDecoration(
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor? = null
) = buildContextualSignalsDecoration(
    adPlacementTypeContextualSignals,
    appSessionContextualSignals
)

fun rewardedAdDecoration(
    rewardUrl: String,
    userId: String,
    country: String,
    networkName: String,
    placementName: String,
    adUnitId: String,
    adUnitName: String,
    ip: String,
    impressionId: String,
    accessKey: String
) = AdEventDecoration(
    onReward = {
        rewardedServerCallback(
            rewardUrl = rewardUrl,
            userId = userId,
            country = country,
            networkName = networkName,
            placementName = placementName,
            adUnitId = adUnitId,
            adUnitName = adUnitName,
            ip = ip,
            impressionId = impressionId,
            accessKey = accessKey
        )
    },
)

fun burlDecoration(burl: String?) = burlCallbackDecoration(burl)

/**
 * The impressionId default is drawn once per call, so the load and show events of this decoration
 * share one id and can be matched to each other.
 */
fun ilrdDecoration(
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
    impressionId: String = UUID.randomUUID().toString()
) = ILRDImpl.instance.let { ILRD ->
    AdEventDecoration(
        onLoaded = {
            ILRD.onAdLoad(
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
                abTestId = abTestId
            )
        },
        onShow = {
            ILRD.onAdShow(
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
                abTestId = abTestId
            )
        }
    )
}

fun dcrDecoration(placement: Placement, abTestId: Long?, priceMicroDollars: Long) =
    AdEventReporterImpl.instance.let { adEventReporter ->
        var loadStartMillis: Long? = null
        // loadStartMillis is captured per decoration, so one decoration must not be shared by ads
        // that load at the same time. A second onStart overwrites the earlier start time.
        AdEventDecoration(
            onStart = {
                loadStartMillis = utcNowEpochMillis()
                adEventReporter.recordLoadFor(placement, abTestId)
            },
            onLoaded = {
                // Load duration, or 0 when no load start was recorded
                val finalLoadTime = loadStartMillis.let { l -> if (l == null) 0L else utcNowEpochMillis() - l }
                adEventReporter.recordSessionEvent(finalLoadTime, priceMicroDollars, placement, abTestId)
            },
            onImpression = { adEventReporter.recordImpression(priceMicroDollars, placement, abTestId) },
            onDismiss = { adEventReporter.recordPlacementEvent(priceMicroDollars, placement, abTestId) },
            onReward = { adEventReporter.recordPlacementEvent(priceMicroDollars, placement, abTestId) },
            onClick = { adEventReporter.recordImpressionFor(placement, abTestId) },
        )
    }

/**
 * logEnabled is read once, when the decoration is built. Turning logging on later does not affect
 * decorations that already exist. When logging is off, the result is an empty decoration.
 */
fun adapterLoggingDecoration(
    adUnitId: String,
    network: String,
    type: PlacementType,
    isBidding: Boolean = false
) = if (RenreriaLogger.logEnabled) {
    // The label is the enum name, with "Bidding" appended only when isBidding is set.
    val networkType = type.name.plus(if (isBidding) "Bidding" else "")
    AdEventDecoration(
        onLoaded = { RenreriaLogger.info("RenreriaWaterfall$type", "onLoadSuccess() type: $networkType network: $network, id: $adUnitId") },
        onError = { RenreriaLogger.info("RenreriaWaterfall$type", "onLoadFailed() type: $networkType network: $network, id: $adUnitId") }
    )
} else {
    AdEventDecoration()
}
