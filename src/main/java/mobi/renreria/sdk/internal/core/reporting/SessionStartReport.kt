package mobi.renreria.sdk.internal.core.reporting

/**
 * AdRequestReport fields minus placement; carries no id or start time.
 */
class SessionStartReport(
    val publisher: PublisherInfo,
    val device: DeviceInfo,
    val privacy: PrivacyState,
    val sdk: SdkInfo,
    val session: SessionInfo,
    val user: UserInfo,
    val country: String,
    val timestamp: Long,
)
