package mobi.renreria.sdk.publisher

/**
 * Reads Renreria.apiKey per invoke, the same key the other formats use.
 */
internal object RewardedInterstitialApiKeyProvider : () -> String {
    override fun invoke(): String {
        return Renreria.apiKey
    }
}
