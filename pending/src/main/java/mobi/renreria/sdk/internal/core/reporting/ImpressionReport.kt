package mobi.renreria.sdk.internal.core.reporting

/**
 * Same fields as EventReport: a Long id followed by the BaseReport fields.
 */
class ImpressionReport(
    val id: Long,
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
