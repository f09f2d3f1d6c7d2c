package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow

/**
 * Returns Renreria.publisherUserId as StateFlow<String>, looked up on every call.
 */
internal object InterstitialPublisherUserIdProvider : () -> StateFlow<String> {
    override fun invoke(): StateFlow<String> {
        return Renreria.publisherUserId
    }
}
