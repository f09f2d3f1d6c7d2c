package mobi.renreria.sdk.internal.core.reporting

/**
 * Holds startTime alongside timestamp; the two are separate values, both required.
 */
class TimedReport(
    val id: Long,
    val startTime: Long,
    val publisher: Publisher2,
    val placement: Placement2,
    val device: DeviceInfo2,
    val privacy: PrivacyState,
    val sdk: SdkInfo,
    val session: Session2,
    val user: UserInfo,
    val country: String,
    val timestamp: Long,
)
