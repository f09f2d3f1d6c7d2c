package mobi.renreria.sdk.internal.core.reporting

/**
 * Same fields as AdRequestReport, with an extra leading latency in milliseconds.
 */
class AdResponseReport(
    val latencyMillis: Long,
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
