/*
 * Builds the parts of an OpenRTB-style bid request from SDK services and state: the request ext
 * carrying per-network bid tokens, regulations, a single impression, the application, the device
 * with its geo block, and the user ext built from contextual signals. Each part comes from its own
 * standalone function, and the caller puts the results together. Most of these functions suspend
 * because they await service calls. StateFlow inputs are read once through value, so each request
 * holds the state as it was when it was built.
 */
package mobi.renreria.sdk.internal.core.api.bid

import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.common.service.AdPrivacyService
import mobi.renreria.sdk.internal.common.service.AppInfoService
import mobi.renreria.sdk.internal.common.service.AppSessionDurationService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.common.service.ConnectionType
import mobi.renreria.sdk.internal.common.service.DeviceInfoService
import mobi.renreria.sdk.internal.common.service.LocationService
import mobi.renreria.sdk.internal.common.service.ScreenData
import mobi.renreria.sdk.internal.common.service.ScreenService
import mobi.renreria.sdk.internal.common.service.UserAgentService
import mobi.renreria.sdk.internal.common.utcNowEpochMillis
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignals
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsSnapshot
import mobi.renreria.sdk.internal.core.ortb.model.Application
import mobi.renreria.sdk.internal.core.ortb.model.ApplicationExt
import mobi.renreria.sdk.internal.core.ortb.model.Banner
import mobi.renreria.sdk.internal.core.ortb.model.BidRequestExt
import mobi.renreria.sdk.internal.core.ortb.model.Device
import mobi.renreria.sdk.internal.core.ortb.model.DeviceExt
import mobi.renreria.sdk.internal.core.ortb.model.DeviceType
import mobi.renreria.sdk.internal.core.ortb.model.FrameworkName
import mobi.renreria.sdk.internal.core.ortb.model.Geo
import mobi.renreria.sdk.internal.core.ortb.model.Impression
import mobi.renreria.sdk.internal.core.ortb.model.Publisher
import mobi.renreria.sdk.internal.core.ortb.model.Regulations
import mobi.renreria.sdk.internal.core.ortb.model.RegulationsExt
import mobi.renreria.sdk.internal.core.ortb.model.User
import mobi.renreria.sdk.internal.core.ortb.model.UserExt
import mobi.renreria.sdk.internal.core.ortb.model.Video
import java.util.TimeZone

/**
 * Passes the token map through unchanged; bidTokens below produces such a map, with every network
 * present.
 */
internal fun buildBidRequestExt(bidTokens: Map<BidAdNetwork, String>): BidRequestExt {
    return BidRequestExt(
        bidTokens = bidTokens,
    )
}

internal fun buildRegulations(privacy: StateFlow<Privacy>): Regulations {
    // Only this single read of the flow is used, so later privacy changes do not affect this
    // request.
    val value = privacy.value
    // isCoppa is 1 only when underAgeOfConsent is exactly true, so null and false both give 0.
    // gdpr is 1 whenever any consent answer exists and 0 only when gdprConsent is null, while
    // isConsented needs an explicit true. For example, gdprConsent=false gives gdpr=1 and
    // isConsented=false.
    return Regulations(
        isCoppa = if (value.underAgeOfConsent == true) 1 else 0,
        ext = RegulationsExt(
            gdpr = if (value.gdprConsent == null) 0
            else 1,
            consent = "",
            isConsented = value.gdprConsent == true,
        )
    )
}

/**
 * Awaits each token source one after another rather than in parallel, so the total time is the sum
 * of all the sources' times.
 */
suspend fun bidTokens(bidTokenSourceMap: Map<BidAdNetwork, BidTokenSource>): Map<BidAdNetwork, String> {
    val tokenMap: MutableMap<BidAdNetwork, String> = mutableMapOf()
    // Every key of the input map ends up in the result. A source that returns null is stored as an
    // empty string, because also returns its non-null receiver and the run branch is reached only
    // on null.
    bidTokenSourceMap.forEach { (netName, tokenSource) ->
        tokenSource.invoke()?.also {
            tokenMap[netName] = it
        } ?: run {
            tokenMap[netName] = ""
        }
    }
    return tokenMap
}

internal suspend fun impression(
    placementName: String,
    impressionType: ImpressionType,
    screenService: ScreenService,
): Impression {
    // A video without a width or height takes its size from the screen
    val adaptiveVideo = (impressionType as? ImpressionType.VideoType)?.video?.takeIf { it.h == 0 || it.width == 0 }

    // Banner falls back to an empty Banner for any non-banner type. An adaptive video takes the
    // screen's pixel size and keeps its own ext: Video(width=0, h=250) on a 1080x2340 screen
    // becomes Video(1080, 2340, ext). If screen data is null, the original zero-sized video is
    // sent; a non-video type gets an empty Video().
    return Impression(
        id = "1", // Assume only one impression object for this version of the ortb2 bid request
        banner = (impressionType as? ImpressionType.BannerType)?.banner ?: Banner(),
        video = adaptiveVideo?.let {
            // The screen service is called only when the video has a zero width or height.
            screenService()?.let { screenData ->
                Video(
                    width = screenData.widthPx,
                    h = screenData.heightPx,
                    ext = adaptiveVideo.ext
                )
            }
        } ?: (impressionType as? ImpressionType.VideoType)?.video ?: Video(),
        tagId = placementName
    )
}

internal suspend fun application(
    publisherId: String,
    devUserId: StateFlow<String>,
    frameworkName: FrameworkName,
    appInfoService: AppInfoService,
    deviceInfoService: DeviceInfoService,
): Application {
    // Each call queries both services afresh and snapshots devUserId at this moment.
    val appInfo = appInfoService()
    val ext = ApplicationExt(devUserId = devUserId.value, frameworkName = frameworkName, apiLevel = deviceInfoService().apiLevel)
    return Application(appInfo.name, appInfo.version, Publisher(publisherId), ext)
}

internal suspend fun device(
    userAgentService: UserAgentService,
    adPrivacyService: AdPrivacyService,
    deviceInfoService: DeviceInfoService,
    screenService: ScreenService,
    connectionStatusService: ConnectionStatusService,
    locationService: LocationService,
): Device {
    // One flag derived from limit-ad-tracking feeds both isDnt and isLmt, and the pair also keeps
    // the privacy data so its id can become ifa.
    val adPrivacyData = adPrivacyService().let { adPrivacyData ->
        val doNotTrack = if (adPrivacyData.isLimitAdTrackingEnabled) 1 else 0
        return@let adPrivacyData to doNotTrack
    }
    val info = deviceInfoService()
    // With no screen data, height, width, ppi and pxRatio are all sent as zero.
    val screen = screenService() ?: ScreenData(0, 0, 0, 0f)
    val userAgent = userAgentService()

    // A null connection info yields a null type, which asOrtbModel maps to Unknown.
    return Device(
        ua = userAgent,
        isDnt = adPrivacyData.second,
        isLmt = adPrivacyData.second,
        deviceType = if (info.isTablet) DeviceType.Tablet else DeviceType.Phone,
        make = info.manufacturer,
        model = info.model,
        osName = info.os,
        osVersion = info.osVersion,
        hwVersion = info.hwVersion,
        height = screen.heightPx,
        width = screen.widthPx,
        ppi = screen.dpi,
        pxRatio = screen.pxRatio,
        language = info.language,
        mobileCarrier = info.mobileCarrier,
        connectionType = connectionStatusService.currentConnectionInfo()?.type.asOrtbModel(),
        geo = geo(locationService),
        ifa = adPrivacyData.first.id,
        ext = DeviceExt(idfv = "")
    )
}

internal suspend fun geo(locationService: LocationService): Geo {
    // The UTC offset is sent whether or not a location is available; the coordinates and accuracy
    // are sent only when one is.
    return locationService().let {
        if (it != null) {
            Geo(
                lat = it.lat,
                lon = it.lon,
                accuracy = it.accuracy.toInt(),
                localUtcOffsetMinutes = timeZoneOffsetMinutes(),
            )
        } else {
            Geo(localUtcOffsetMinutes = timeZoneOffsetMinutes())
        }
    }
}

private fun timeZoneOffsetMinutes(): Int {
    // getOffset at the current instant includes daylight saving. Integer division turns
    // milliseconds into minutes, for example UTC+5:30 gives 19800000 / 60000 = 330, and zones west
    // of UTC give negative values.
    return TimeZone.getDefault().getOffset(utcNowEpochMillis()) / 60000
}

/**
 * The when is exhaustive over the nullable enum, so a new SDK connection type forces a mapping
 * here; both null and Unknown map to Unknown.
 */
internal fun ConnectionType?.asOrtbModel(): mobi.renreria.sdk.internal.core.ortb.model.ConnectionType =
    when (this) {
        ConnectionType.Mobile2g -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.Cellular2G
        ConnectionType.Mobile3g -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.Cellular3G
        ConnectionType.Mobile4g -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.Cellular4G
        ConnectionType.MobileUnknown -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.CellularUnknown
        ConnectionType.WIFI -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.Wifi
        ConnectionType.Ethernet -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.Ethernet
        ConnectionType.Unknown -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.Unknown
        null -> mobi.renreria.sdk.internal.core.ortb.model.ConnectionType.Unknown
    }

/**
 * Within this mapping, isLastClick and clickRate come from the placement-type signals, while
 * isLastSkip, lastClickType, numberOfSessions and orientation come from the app-session snapshot.
 */
internal suspend fun user(
    adPlacementTypeContextualSignals: ContextualSignals,
    appSessionDurationService: AppSessionDurationService,
    appSessionContextualSignals: ContextualSignalsSnapshot
): User {
    // Per-placement-type counters come from adPlacementTypeContextualSignals, and click and
    // session-count data come from the app-session snapshot. sessionDuration is read live from the
    // service, while the rest comes from the stored signals. Booleans are encoded as 1/0.
    return User(
        UserExt(
            impDepth = adPlacementTypeContextualSignals.impressionDepth,
            sessionDuration = appSessionDurationService.getDurationSeconds(),
            lastBundle = adPlacementTypeContextualSignals.lastBundle,
            lastDomain = adPlacementTypeContextualSignals.lastDomain,
            clickRate = adPlacementTypeContextualSignals.clickRate,
            isLastClick = if (adPlacementTypeContextualSignals.isLastClick) 1 else 0,
            isLastSkip = if (appSessionContextualSignals.isLastSkip) 1 else 0,
            lastClickType = appSessionContextualSignals.lastClickType.value,
            completionRate = adPlacementTypeContextualSignals.completionRate,
            numberOfSessions = appSessionContextualSignals.numberOfSessions,
            orientation = appSessionContextualSignals.orientation,
            adUnitsPerPlacement = adPlacementTypeContextualSignals.adUnitsPerPlacement,
            adUnitsPerAdType = adPlacementTypeContextualSignals.adUnitsPerAdType,
            winnerOfPrevAuction = adPlacementTypeContextualSignals.winnerOfPreviousAuction
        )
    )
}
