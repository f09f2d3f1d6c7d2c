package mobi.renreria.sdk.internal.core.reporting

/**
 * A price in micro-dollars followed by the AdRequestReport fields.
 */
class ImpressionReport(
    val priceMicroDollars: Long,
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
