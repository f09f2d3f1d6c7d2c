package mobi.renreria.sdk.publisher

/** Provider yielding the configured country. */
internal object CountryProvider : () -> String {
    /**
     * Goes through the current config each call, so it follows config replacement.
     */
    override fun invoke(): String = Renreria.config.country
}
