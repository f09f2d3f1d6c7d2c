package mobi.renreria.sdk.publisher

/** Provider yielding the publisher id. */
internal object PublisherIdProvider : () -> String {
    /**
     * Reads the current id on each call, not a value snapshotted at creation.
     */
    override fun invoke(): String = Renreria.publisherId
}
