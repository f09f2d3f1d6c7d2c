package mobi.renreria.sdk.publisher

/**
 * Calls Renreria.isUnityEnvironment() on each invoke; no caching happens in this object.
 */
internal object RewardedInterstitialUnityEnvironmentProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return Renreria.isUnityEnvironment()
    }
}
