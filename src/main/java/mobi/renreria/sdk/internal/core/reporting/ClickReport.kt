package mobi.renreria.sdk.internal.core.reporting

/**
 * Same field set as AdRequestReport; unlike AdResponseReport, it carries no id.
 */
class ClickReport(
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
