package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow as x

/** Provider yielding the publisher user id flow. */
internal object PublisherUserIdFlowProvider : () -> x<String?> {
    /**
     * Hands out the stream object itself, not its current value; its items may be null.
     */
    override fun invoke(): x<String?> = Renreria.publisherUserId
}
