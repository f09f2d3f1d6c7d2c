/*
 * Converts internal reporting models into the serializable API types that events such as
 * SessionStartEvent carry. Each internal to* function delegates to a private build* function,
 * which copies fields across and turns UTC millisecond timestamps into DCR date or date-time
 * strings. Placement mapping derives the network value, a Bid or Waterfall type, and the version
 * from the placement's network info. The object keeps no state, so its functions can be called in
 * any order.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import mobi.renreria.sdk.internal.common.formatToDCRDate
import mobi.renreria.sdk.internal.common.formatToDCRDateTime
import mobi.renreria.sdk.internal.core.reporting.DeviceInfo
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo
import mobi.renreria.sdk.internal.core.reporting.PrivacyState
import mobi.renreria.sdk.internal.core.reporting.PublisherInfo
import mobi.renreria.sdk.internal.core.reporting.SdkInfo
import mobi.renreria.sdk.internal.core.reporting.SessionInfo
import mobi.renreria.sdk.internal.core.reporting.UserInfo

internal object ReportingMapper {

/**
 * Combines hardware fields from DeviceInfo with the privacy flags from PrivacyState, so the Device
 * reflects whatever privacy state is passed in at call time.
 */
private fun buildDevice(
    deviceInfo: DeviceInfo,
    privacyState: PrivacyState,
    timeUtcMillis: Long,
): Device =
    Device(
        os = deviceInfo.os,
        osVersion = deviceInfo.osVersion,
        model = deviceInfo.model,
        vendor = deviceInfo.vendor,
        lat = privacyState.lat,
        gdpr = privacyState.gdpr,
        ccpa = privacyState.ccpa,
        coppa = privacyState.coppa,
        time = timeUtcMillis.formatToDCRDateTime(),
    )

internal fun toDevice(
    deviceInfo: DeviceInfo,
    privacyState: PrivacyState,
    timeUtcMillis: Long,
): Device =
    buildDevice(deviceInfo, privacyState, timeUtcMillis)

private fun buildPlacement(placement: PlacementInfo): Placement =
    Placement(
        id = placement.id,
        adUnitId = placement.adUnitId,
        network = placement.getNetworkValue(),
        networkType = placement.getNetworkType(),
        networkVersion = placement.getNetworkVersion(),
    )

/**
 * Both network kinds expose a network whose value is returned, and a missing network yields null.
 * The when has no else branch, so a new NetworkInfo kind must be handled here before this
 * compiles.
 */
private fun PlacementInfo?.getNetworkValue(): String? {
    return when (val network = this?.network) {
        is PlacementInfo.NetworkInfo.BidAdNetworkInfo -> network.network.value
        is PlacementInfo.NetworkInfo.AdNetworkInfo -> network.network.value
        null -> null
    }
}

/**
 * A BidAdNetworkInfo maps to Bid and an AdNetworkInfo maps to Waterfall. A placement with no
 * network gets a null type.
 */
private fun PlacementInfo?.getNetworkType(): Placement.NetworkType? {
    return when (this?.network) {
        is PlacementInfo.NetworkInfo.BidAdNetworkInfo -> Placement.NetworkType.Bid
        is PlacementInfo.NetworkInfo.AdNetworkInfo -> Placement.NetworkType.Waterfall
        null -> null
    }
}

/**
 * The network version is taken from the network's version field.
 */
private fun PlacementInfo?.getNetworkVersion(): String? {
    return this?.network?.version
}

internal fun toPlacement(placement: PlacementInfo): Placement =
    buildPlacement(placement)

private fun buildPublisher(publisher: PublisherInfo): Publisher =
    Publisher(id = publisher.id)

internal fun toPublisher(publisher: PublisherInfo): Publisher =
    buildPublisher(publisher)

private fun buildSdk(sdkInfo: SdkInfo): Sdk =
    Sdk(version = sdkInfo.version, abId = sdkInfo.abId)

internal fun toSdk(sdkInfo: SdkInfo): Sdk =
    buildSdk(sdkInfo)

/**
 * Arguments are positional here, so they depend on Session's parameter order: id first, then the
 * formatted start time.
 */
private fun buildSession(session: SessionInfo): Session =
    Session(
        session.id,
        session.startTime.formatToDCRDateTime(),
    )

internal fun toSession(session: SessionInfo): Session =
    buildSession(session)

/**
 * The registration time is formatted as a date only, unlike the date-time format used for device
 * and session times.
 */
private fun buildUser(userInfo: UserInfo): User =
    User(
        registered = userInfo.registeredUtcMillis.formatToDCRDate(),
        mainUserId = userInfo.mainUserId,
        ifa = userInfo.ifa,
        publisherUserId = userInfo.publisherUserId,
        renreriaUserId = userInfo.renreriaUserId,
        idfv = "",
    )

internal fun toUser(userInfo: UserInfo): User =
    buildUser(userInfo)
}
