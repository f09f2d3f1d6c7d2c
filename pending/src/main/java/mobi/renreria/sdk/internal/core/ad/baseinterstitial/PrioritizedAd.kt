package mobi.renreria.sdk.internal.core.ad.baseinterstitial

/**
 * Orders ads by newest [timestamp] first, then by [priority].
 */
private class PrioritizedAd<T : BaseInterstitialAd>(
    val ad: T,
    val isPrimary: Boolean,
    val timestamp: Long,
    val priority: Int = 0
) : Comparable<PrioritizedAd<T>> {
    override fun compareTo(other: PrioritizedAd<T>): Int {

        // Negating the timestamp comparison puts newer ads first, and only equal timestamps fall
        // back to ascending priority.
        return (-timestamp.compareTo(other.timestamp)).takeUnless {
            it == 0
        } ?: priority.compareTo(other.priority)
    }
}
