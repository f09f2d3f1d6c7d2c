/*
 * Has exactly the field set of AdRequestReport, but as a separate type for network requests.
 */
package mobi.renreria.sdk.internal.core.reporting

class NetworkRequestReport(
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
