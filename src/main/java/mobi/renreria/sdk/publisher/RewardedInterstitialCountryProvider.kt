package mobi.renreria.sdk.publisher

/**
 * Country is read from Renreria.config on each call, never stored here.
 */
internal object RewardedInterstitialCountryProvider : () -> String {
    override fun invoke(): String {
        return Renreria.config.country
    }
}
