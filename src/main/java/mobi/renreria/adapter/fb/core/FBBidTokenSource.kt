/*
 * Supplies the Audience Network bidder token. The token is fetched on the IO dispatcher and cached
 * after the first non-null result.
 */
package mobi.renreria.adapter.fb.core

import com.facebook.ads.BidderTokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.adapter.BidTokenSource

object FBBidTokenSource : BidTokenSource {

    private var token: String? = null

    private suspend fun getToken(): String? = withContext(Dispatchers.IO) {
        // Any throwable becomes null. Null is not cached, so the next call tries again.
        try {
            BidderTokenProvider.getBidderToken(appContext)
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun invoke(): String? {
        // Returns null before initialization without asking the SDK.
        if (!FBBidInitializer.isInitialized()) return null

        if (token == null) {
            token = getToken()
        }
        return token
    }
}
