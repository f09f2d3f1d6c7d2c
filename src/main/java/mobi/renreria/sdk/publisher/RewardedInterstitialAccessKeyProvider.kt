package mobi.renreria.sdk.publisher

/**
 * Reads Renreria.accessKey at call time; this object holds no state.
 */
internal object RewardedInterstitialAccessKeyProvider : () -> String {
    override fun invoke(): String {
        return Renreria.accessKey
    }
}
