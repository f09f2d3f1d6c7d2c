package mobi.renreria.sdk.publisher

/**
 * Same Renreria.config.preCacheSize as interstitials; no range check is applied here.
 */
internal object RewardedInterstitialPreCacheSizeProvider : () -> Int {
    override fun invoke(): Int {
        return Renreria.config.preCacheSize
    }
}
