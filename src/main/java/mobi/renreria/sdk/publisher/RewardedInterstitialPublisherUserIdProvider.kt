package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow as x

/**
 * Returns Renreria.publisherUserId as x<String>, looked up at call time.
 */
internal object RewardedInterstitialPublisherUserIdProvider : () -> x<String> {
    override fun invoke(): x<String> {
        return Renreria.publisherUserId
    }
}
