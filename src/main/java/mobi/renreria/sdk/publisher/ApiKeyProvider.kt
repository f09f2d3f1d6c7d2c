package mobi.renreria.sdk.publisher

/** Provider yielding the API key. */
internal object ApiKeyProvider : () -> String {
    /**
     * Reads the current key on each call, not a value snapshotted at creation.
     */
    override fun invoke(): String = Renreria.apiKey
}
