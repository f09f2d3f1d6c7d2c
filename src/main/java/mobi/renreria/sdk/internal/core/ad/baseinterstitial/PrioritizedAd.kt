package mobi.renreria.sdk.internal.core.ad.baseinterstitial

/**
 * Orders ads by highest [priceMicroDollars] first, then by [priority].
 */
internal class PrioritizedAd<T : BaseInterstitialAd>(
    val ad: T,
    val primary: Boolean,
    val priceMicroDollars: Long,
    val priority: Int = 0
) : Comparable<PrioritizedAd<T>> {
    override fun compareTo(other: PrioritizedAd<T>): Int {

        // Negating the price comparison puts higher prices first, and only equal prices fall
        // back to ascending priority.
        return (-priceMicroDollars.compareTo(other.priceMicroDollars)).takeUnless {
            it == 0
        } ?: priority.compareTo(other.priority)
    }
}
