package mobi.renreria.sdk.internal.core.reporting

/**
 * Holds latency and price alongside timestamp; all are separate values, all required.
 */
class NetworkResponseReport(
    val latencyMillis: Long,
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
