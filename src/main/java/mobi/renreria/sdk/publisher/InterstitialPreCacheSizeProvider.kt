package mobi.renreria.sdk.publisher

/**
 * Passes Renreria.config.preCacheSize through with no bounds check or default here.
 */
internal object InterstitialPreCacheSizeProvider : () -> Int {
    override fun invoke(): Int {
        return Renreria.config.preCacheSize
    }
}
