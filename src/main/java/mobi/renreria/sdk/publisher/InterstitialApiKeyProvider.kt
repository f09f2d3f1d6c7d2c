package mobi.renreria.sdk.publisher

/**
 * Reads Renreria.apiKey per call, the same value the banner provider returns.
 */
internal object InterstitialApiKeyProvider : () -> String {
    override fun invoke(): String {
        return Renreria.apiKey
    }
}
