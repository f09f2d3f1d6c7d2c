package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow

/** Provider yielding the publisher user id flow. */
internal object PublisherUserIdFlowProvider : () -> StateFlow<String?> {
    /**
     * Hands out the stream object itself, not its current value; its items may be null.
     */
    override fun invoke(): StateFlow<String?> = Renreria.publisherUserId
}
