package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow

/**
 * Returns Renreria.publisherUserId as StateFlow<String>, read at call time, without mapping.
 */
internal object BannerPublisherUserIdProvider : () -> StateFlow<String> {
    override fun invoke(): StateFlow<String> {
        return Renreria.publisherUserId
    }
}
