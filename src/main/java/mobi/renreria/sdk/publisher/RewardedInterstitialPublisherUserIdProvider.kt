package mobi.renreria.sdk.publisher

import kotlinx.coroutines.flow.StateFlow

/**
 * Returns Renreria.publisherUserId as StateFlow<String>, looked up at call time.
 */
internal object RewardedInterstitialPublisherUserIdProvider : () -> StateFlow<String> {
    override fun invoke(): StateFlow<String> {
        return Renreria.publisherUserId
    }
}
