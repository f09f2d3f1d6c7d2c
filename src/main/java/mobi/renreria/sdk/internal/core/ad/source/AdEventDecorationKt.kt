/*
 * Builds AdEventDecoration callback bundles and attaches them to suspendable ads by wrapping each
 * ad in a decorated wrapper. Separate factories cover contextual signals, reward server callbacks,
 * billing URL requests, impression-level revenue data, event reporting and adapter logging, and
 * each sets only the callbacks it needs. The three decorate overloads map decoration callbacks
 * onto wrapper callbacks differently, so which events a decoration sees depends on the ad kind it
 * is attached to. dcrDecoration keeps a load start time inside its closures, so its onStart has to
 * run before onLoaded to yield a real duration.
 */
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
import mobi.renreria.sdk.internal.core.ad.source.bid.persistentHttpRequest
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.ilrd.ILRDImpl
import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource.NetworkInfo
import mobi.renreria.sdk.internal.core.reporting.AdEventReporterImpl
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement

/**
 * Banners forward start, show, load, impression, click, error and expiry; any onDismiss, onClose,
 * onCompletion or onReward in the decoration has no banner event and is dropped here.
 */
internal fun SuspendableAd.decorate(adEventDecoration: AdEventDecoration): SuspendableAd {
    // The decoration and wrapper names differ: onStart drives onLoadStart, onLoaded drives onLoad
    // and onExpired drives onDestroy.
    return DecoratedSuspendableBanner(
        onLoadStart = adEventDecoration.onStart,
        onShow = adEventDecoration.onShow,
        onLoad = adEventDecoration.onLoaded,
        // Banners report clicks without a click type
        onClick = adEventDecoration.onClick?.let { { it(null) } },
        onError = adEventDecoration.onError,
        onDestroy = adEventDecoration.onExpired,
        onImpression = adEventDecoration.onImpression,
        banner = this
    )
}

private fun buildContextualSignalsDecoration(
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor? = null
): AdEventDecoration {
    // One tracker per decoration, so every callback below reads and writes the same tracker state,
    // and separate calls never share a tracker.
    val tracker = ClickSignalTracker(adPlacementTypeContextualSignals, appSessionContextualSignals)
    // On banners only onShow, onImpression and onClick reach the tracker, on fullscreen ads
    // onClose and onDismiss never do, and interstitials forward all six.
    return AdEventDecoration(
        onShow = tracker::onAdStarted,
        onImpression = tracker::onAdResumed,
        onClose = tracker::onRecentClick,
        onDismiss = tracker::onAdDismissed,
        onClick = tracker::onClick,
        onCompletion = tracker::onAdFinished,
    )
}

/**
 * Interstitials forward onReward nowhere, so reward decorations have no effect on this wrapper.
 */
internal fun SuspendableInterstitialAd.decorate(adEventDecoration: AdEventDecoration): SuspendableInterstitialAd {
    // The names cross over here: a decoration's onDismiss fires on the wrapper's onComplete,
    // onClose on onSkip, and onCompletion on onHide.
    return DecoratedSuspendableInterstitial(
        onLoadStart = adEventDecoration.onStart,
        onComplete = adEventDecoration.onDismiss,
        onLoad = adEventDecoration.onLoaded,
        onSkip = adEventDecoration.onClose,
        onImpression = adEventDecoration.onImpression,
        onShow = adEventDecoration.onShow,
        onClick = adEventDecoration.onClick,
        onError = adEventDecoration.onError,
        onDestroy = adEventDecoration.onExpired,
        onHide = adEventDecoration.onCompletion,
        interstitial = this
    )
}

/**
 * The billing URL request fires on every impression callback. burl may be null and is passed
 * through to persistentHttpRequest as is.
 */
private fun burlCallbackDecoration(burl: String?) = AdEventDecoration(
    onImpression = { persistentHttpRequest(burl) },
)

/**
 * Fullscreen ads forward onReward, but onDismiss and onClose are not passed to this wrapper.
 */
internal fun SuspendableFullscreenAd.decorate(adEventDecoration: AdEventDecoration): SuspendableFullscreenAd {
    // As with interstitials, the decoration's onCompletion is bound to the wrapper's onHide.
    return DecoratedSuspendableRewardedInterstitial(
        onLoadStart = adEventDecoration.onStart,
        onImpression = adEventDecoration.onImpression,
        onLoad = adEventDecoration.onLoaded,
        onReward = adEventDecoration.onReward,
        onShow = adEventDecoration.onShow,
        onClick = adEventDecoration.onClick,
        onError = adEventDecoration.onError,
        onDestroy = adEventDecoration.onExpired,
        onHide = adEventDecoration.onCompletion,
        rewardedInterstitial = this
    )
}

/**
 * Public entry to buildContextualSignalsDecoration; app session signals are optional and default
 * to null.
 */
internal fun contextualSignalsDecoration(
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor? = null
) = buildContextualSignalsDecoration(
    adPlacementTypeContextualSignals,
    appSessionContextualSignals
)

/**
 * The server callback runs each time onReward fires, with the captured values; only the fullscreen
 * wrapper forwards onReward, so on other ad kinds this decoration does nothing.
 */
internal fun rewardedAdDecoration(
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
            url = rewardUrl,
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

/**
 * Public entry to burlCallbackDecoration with the same nullable burl.
 */
internal fun burlDecoration(burl: String?) = burlCallbackDecoration(burl)

/**
 * The default impressionId is evaluated once per call, so the load and show events from one
 * decoration carry the same id, while separate calls without an id each get a fresh UUID.
 */
internal fun ilrdDecoration(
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
) = ILRDImpl.let { ilrd ->
    AdEventDecoration(
        onLoaded = {
            ilrd.onAdLoad(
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
            ilrd.onAdShow(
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

/**
 * loadStartMillis lives in the closure, so it is shared by the callbacks of one decoration. A
 * later onStart overwrites it. Example: onStart at 1000 and onLoaded at 1350 report 350; onLoaded
 * with no prior onStart reports 0. Both onDismiss and onReward report videoCompletion.
 * Interstitials send it through onDismiss, fullscreen ads through onReward, and banners never send
 * it.
 */
internal fun dcrDecoration(placement: Placement, abTestId: Long?, priceMicroDollars: Long) =
    AdEventReporterImpl.let { adEventReporter ->
        var loadStartMillis: Long? = null
        AdEventDecoration(
            onStart = {
                loadStartMillis = utcNowEpochMillis()
                adEventReporter.networkRequest(placement, abTestId)
            },
            onLoaded = {
                // Load duration, or 0 when no load start was recorded
                val finalLoadTime = loadStartMillis.let { l -> if (l == null) 0L else utcNowEpochMillis() - l }
                adEventReporter.networkResponse(finalLoadTime, priceMicroDollars, placement, abTestId)
            },
            onImpression = { adEventReporter.impression(priceMicroDollars, placement, abTestId) },
            onDismiss = { adEventReporter.videoCompletion(priceMicroDollars, placement, abTestId) },
            onReward = { adEventReporter.videoCompletion(priceMicroDollars, placement, abTestId) },
            onClick = { adEventReporter.click(placement, abTestId) },
        )
    }

/**
 * logEnabled is read once, when the decoration is built, so a decoration built while logging is
 * off stays empty even if logging is enabled later.
 */
internal fun adapterLoggingDecoration(
    adUnitId: String,
    network: String,
    type: PlacementType,
    isBidding: Boolean = false
) = if (RenreriaLogger.logEnabled) {
    // The placement type's name, with Bidding appended when isBidding is true, so bidding and
    // waterfall loads of the same type appear apart in the logs.
    val networkType = type.name.plus(if (isBidding) "Bidding" else "")
    AdEventDecoration(
        onLoaded = { RenreriaLogger.info("RenreriaWaterfall$type", "onLoadSuccess() type: $networkType network: $network, id: $adUnitId") },
        onError = { RenreriaLogger.info("RenreriaWaterfall$type", "onLoadFailed() type: $networkType network: $network, id: $adUnitId") }
    )
} else {
    // An empty decoration, so the wrapped ad gets no logging callbacks.
    AdEventDecoration()
}
