package mobi.renreria.sdk.publisher

/**
 * Returns Renreria.publisherId unchanged, read fresh on every invoke of this object.
 */
internal object RewardedInterstitialPublisherIdProvider : () -> String {
    override fun invoke(): String {
        return Renreria.publisherId
    }
}
