package mobi.renreria.sdk.publisher

/** Provider yielding the access key. */
internal object AccessKeyProvider : () -> String {
    /**
     * Reads the current key on each call, not a value snapshotted at creation.
     */
    override fun invoke(): String = Renreria.accessKey
}
