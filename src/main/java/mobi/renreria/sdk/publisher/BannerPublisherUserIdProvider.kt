package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow as x

/**
 * Returns Renreria.publisherUserId as x<String>, read at call time, without mapping.
 */
internal object BannerPublisherUserIdProvider : () -> x<String> {
    override fun invoke(): x<String> {
        return Renreria.publisherUserId
    }
}
