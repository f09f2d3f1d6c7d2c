package mobi.renreria.sdk.publisher

/**
 * Reads Renreria.config.country at call time rather than when first referenced.
 */
internal object InterstitialCountryProvider : () -> String {
    override fun invoke(): String {
        return Renreria.config.country
    }
}
