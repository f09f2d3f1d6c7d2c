/*
 * Supplies a myTarget bidder token, but only after initialization. The first non-null token is
 * cached and returned on later calls.
 */
package mobi.renreria.adapter.mytarget.core

import com.my.target.common.MyTargetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.common.AppServiceLocator

internal object MyTargetBidTokenSource : BidTokenSource {

    private var token: String? = null

    override suspend fun invoke(): String? {
        if (!MyTargetBidInitializer.isInitialized()) return null
        // The fetch runs on the IO dispatcher. A null result is not cached, so the next call
        // fetches again.
        return token ?: withContext(Dispatchers.IO) {
            token = MyTargetManager.getBidderToken(AppServiceLocator.appContext)
            token
        }
    }

}
