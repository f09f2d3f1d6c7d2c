package mobi.renreria.sdk.publisher

/**
 * Returns Renreria.config.ip as read at call time, with no formatting.
 */
internal object RewardedInterstitialIpProvider : () -> String {
    override fun invoke(): String {
        return Renreria.config.ip
    }
}
