package mobi.renreria.sdk.internal.core.reporting

/**
 * Has no placement; attempt and endTime travel beside the shared fields.
 */
class SessionReport(
    val id: Long,
    val attempt: Int,
    val endTime: Long,
    val publisher: Publisher2,
    val device: DeviceInfo2,
    val privacy: PrivacyState,
    val sdk: SdkInfo,
    val session: Session2,
    val user: UserInfo,
    val country: String,
    val timestamp: Long,
)
