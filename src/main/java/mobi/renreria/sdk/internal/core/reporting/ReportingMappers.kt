/*
 * Pairs each reporting info type with its database entity through private build functions, and
 * exposes them as internal extension functions: toXInfo reads an entity and toDbX writes one.
 * Every pair copies its fields by position, so stored rows and reported values have the same
 * shape. The one step that is more than a copy is the placement network. toDbNetwork flattens the
 * sealed NetworkInfo into the network's value, a bid flag and a version, and toNetworkInfo uses
 * that flag to choose the parser that rebuilds it.
 */
package mobi.renreria.sdk.internal.core.reporting

import mobi.renreria.sdk.internal.common.db.Device
import mobi.renreria.sdk.internal.common.db.Placement
import mobi.renreria.sdk.internal.common.db.Privacy
import mobi.renreria.sdk.internal.common.db.Publisher
import mobi.renreria.sdk.internal.common.db.Sdk
import mobi.renreria.sdk.internal.common.db.Session
import mobi.renreria.sdk.internal.common.db.User
import mobi.renreria.sdk.internal.core.api.config.toAdNetwork
import mobi.renreria.sdk.internal.core.api.config.toBidAdNetwork

/*
 * Converts between database entities and reporting info types. Each toX/toDbX pair copies the same
 * fields, so a value that is converted and then converted back should come back field for field.
 */

private fun buildDeviceInfo(device: Device): DeviceInfo =
    DeviceInfo(device.os, device.osVersion, device.model, device.vendor)

/**
 * The argument order os, osVersion, model, vendor matches buildDeviceInfo, so each field comes
 * back in its own slot.
 */
private fun buildDevice(info: DeviceInfo): Device =
    Device(info.os, info.osVersion, info.model, info.vendor)

/**
 * The network goes through toDbNetwork, so a placement may be stored with a null network.
 */
private fun buildPlacement(placement: PlacementInfo): Placement =
    Placement(placement.id, placement.adUnitId, toDbNetwork(placement.network))

/**
 * The id and ad unit id are copied as they are, and a null ad unit id stays null.
 */
private fun buildPlacementInfo(placement: Placement): PlacementInfo =
    PlacementInfo(placement.id, placement.adUnitId, toNetworkInfo(placement.network))

/**
 * Both constructors are positional with the order lat, gdpr, ccpa, coppa. buildPrivacyInfo must
 * use the same order, or flags get swapped when they are read back.
 */
private fun buildPrivacy(privacy: PrivacyState): Privacy =
    Privacy(privacy.lat, privacy.gdpr, privacy.ccpa, privacy.coppa)

private fun buildPrivacyInfo(privacy: Privacy): PrivacyState =
    PrivacyState(privacy.lat, privacy.gdpr, privacy.ccpa, privacy.coppa)

private fun buildPublisher(publisher: PublisherInfo): Publisher = Publisher(publisher.id)

private fun buildPublisherInfo(publisher: Publisher): PublisherInfo = PublisherInfo(publisher.id)

/**
 * abId is copied along with the version, in both directions.
 */
private fun buildSdk(info: SdkInfo): Sdk = Sdk(info.version, info.abId)

private fun buildSdkInfo(sdk: Sdk): SdkInfo = SdkInfo(sdk.version, sdk.abId)

/**
 * Only the session id and start time are kept; the report's own timestamp is not part of the
 * stored session.
 */
private fun buildSession(session: SessionInfo): Session = Session(session.id, session.startTime)

/**
 * startedUtcMillis is what fills the SessionInfo start time that buildSession writes back.
 */
private fun buildSessionInfo(session: Session): SessionInfo = SessionInfo(session.id, session.startedUtcMillis)

/**
 * registeredUtcMillis goes into the first slot of the stored user.
 */
private fun buildUser(info: UserInfo): User =
    User(info.registeredUtcMillis, info.mainUserId, info.ifa, info.publisherUserId, info.renreriaUserId)

/**
 * Reads the five user fields in the same order that buildUser writes them, with the registration
 * time first.
 */
private fun buildUserInfo(user: User): UserInfo =
    UserInfo(user.registeredUtcMillis, user.mainUserId, user.ifa, user.publisherUserId, user.renreriaUserId)

/**
 * These extension functions only delegate to the private builders, so the field order for each
 * pair is kept in one place.
 */
internal fun Device.toDeviceInfo(): DeviceInfo = buildDeviceInfo(this)

internal fun DeviceInfo.toDbDevice(): Device = buildDevice(this)

internal fun Placement.toPlacementInfo(): PlacementInfo = buildPlacementInfo(this)

internal fun PlacementInfo.toDbPlacement(): Placement = buildPlacement(this)

internal fun Publisher.toPublisherInfo(): PublisherInfo = buildPublisherInfo(this)

internal fun PublisherInfo.toDbPublisher(): Publisher = buildPublisher(this)

internal fun Sdk.toSdkInfo(): SdkInfo = buildSdkInfo(this)

internal fun SdkInfo.toDbSdk(): Sdk = buildSdk(this)

internal fun Session.toSessionInfo(): SessionInfo = buildSessionInfo(this)

internal fun SessionInfo.toDbSession(): Session = buildSession(this)

internal fun Privacy.toPrivacyInfo(): PrivacyState = buildPrivacyInfo(this)

internal fun PrivacyState.toDbPrivacy(): Privacy = buildPrivacy(this)

internal fun User.toUserInfo(): UserInfo = buildUserInfo(this)

internal fun UserInfo.toDbUser(): User = buildUser(this)

/**
 * A placement stored without a network maps back to a null network. The stored bid flag decides
 * the type; its serialized name is resolved through toBidAdNetwork when set and through
 * toAdNetwork otherwise.
 */
private fun toNetworkInfo(network: Placement.Network?): PlacementInfo.NetworkInfo? = network?.let {
    // Example: Network(name, true, "1.2") becomes BidAdNetworkInfo(name.toBidAdNetwork(), "1.2"),
    // and with false it becomes AdNetworkInfo(name.toAdNetwork(), "1.2"), so the flag alone
    // decides which parser reads the name.
    if (it.isBidNetwork) {
        PlacementInfo.NetworkInfo.BidAdNetworkInfo(it.serializedName.toBidAdNetwork(), it.version)
    } else {
        PlacementInfo.NetworkInfo.AdNetworkInfo(it.serializedName.toAdNetwork(), it.version)
    }
}

// The stored network keeps a bid flag so the right network type can be restored
private fun toDbNetwork(networkInfo: PlacementInfo.NetworkInfo?): Placement.Network? = when (networkInfo) {
    is PlacementInfo.NetworkInfo.AdNetworkInfo -> Placement.Network(networkInfo.network.value, false, networkInfo.version)
    is PlacementInfo.NetworkInfo.BidAdNetworkInfo -> Placement.Network(networkInfo.network.value, true, networkInfo.version)
    // The when is exhaustive over the sealed subclasses plus null, so adding a NetworkInfo
    // subclass stops this from compiling until it gets its own branch.
    null -> null
}
