package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow as x

/**
 * Returns Renreria.publisherUserId as x<String>, looked up on every call.
 */
internal object InterstitialPublisherUserIdProvider : () -> x<String> {
    override fun invoke(): x<String> {
        return Renreria.publisherUserId
    }
}
