package mobi.renreria.sdk.publisher

/**
 * Returns Renreria.publisherId, the same source the banner and rewarded providers read.
 */
internal object InterstitialPublisherIdProvider : () -> String {
    override fun invoke(): String {
        return Renreria.publisherId
    }
}
