/*
 * Supplies Mintegral's buyer UID as the bid token, returning null until the shared initializer has
 * reported success.
 */
package mobi.renreria.adapter.mintegral.core

import com.mbridge.msdk.mbbid.out.BidManager
import mobi.renreria.sdk.internal.adapter.BidTokenSource

object MintegralBidTokenSource : BidTokenSource {

    override suspend fun invoke(): String? {
        return if (MintegralBidInitializer.isInitialized) {
            BidManager.getBuyerUid(appContext)
        } else {
            null
        }
    }
}
