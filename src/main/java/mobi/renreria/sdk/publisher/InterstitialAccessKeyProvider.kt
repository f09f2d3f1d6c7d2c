package mobi.renreria.sdk.publisher

/**
 * Reads Renreria.accessKey on each invoke; nothing is kept in this object.
 */
internal object InterstitialAccessKeyProvider : () -> String {
    override fun invoke(): String {
        return Renreria.accessKey
    }
}
