/*
 * Bundles publisher, placement, device, privacy, SDK, session and user details plus country and
 * timestamp for one ad request.
 */
package mobi.renreria.sdk.internal.core.reporting

class AdRequestReport(
    val publisher: PublisherInfo,
    val placement: PlacementInfo,
    val device: DeviceInfo,
    val privacy: PrivacyState,
    val sdk: SdkInfo,
    val session: SessionInfo,
    val user: UserInfo,
    val country: String,
    val timestamp: Long,
)
