package mobi.renreria.sdk.internal.core.ad.source

/**
 * userId, rewardCount and sessionId may be null; the other fields are always set.
 */
internal class RewardEvent(
    val rewardAmount: Int,
    val placementName: String,
    val userId: String?,
    val rewardCount: Int?,
    val timestampMillis: Long,
    val sessionId: String?,
    val country: String,
)
