package mobi.renreria.sdk.publisher

/**
 * Country comes from Renreria.config on each call, so config changes show through.
 */
internal object BannerCountryProvider : () -> String {
    override fun invoke(): String {
        return Renreria.config.country
    }
}
