package mobi.renreria.sdk.internal.core.reporting

/**
 * Has no placement; the session's duration, impressions and CPM total travel beside the shared
 * fields.
 */
class SessionReport(
    val durationSeconds: Long,
    val totalImpressions: Int,
    val totalCpmMicroDollars: Long,
    val publisher: PublisherInfo,
    val device: DeviceInfo,
    val privacy: PrivacyState,
    val sdk: SdkInfo,
    val session: SessionInfo,
    val user: UserInfo,
    val country: String,
    val timestamp: Long,
)
