package mobi.renreria.sdk.internal.core.reporting

/**
 * The video-completion report: a leading price in micro-dollars, then the AdRequestReport fields.
 */
class VideoCompletionReport(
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
