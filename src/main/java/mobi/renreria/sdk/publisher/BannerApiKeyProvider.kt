package mobi.renreria.sdk.publisher

/**
 * Reads Renreria.apiKey on every invoke instead of capturing it once.
 */
internal object BannerApiKeyProvider : () -> String {
    override fun invoke(): String {
        return Renreria.apiKey
    }
}
