/*
 * Supplies a Vungle bid token once VungleBidInitializer reports the SDK initialized; before that
 * it returns null without calling the SDK.
 */
package mobi.renreria.adapter.vungle.core

import com.vungle.warren.Vungle
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.common.AppServiceLocator

object VungleBidTokenSource : BidTokenSource {

    override suspend fun invoke(): String? = if (VungleBidInitializer.isInitialized()) {
        Vungle.getAvailableBidTokens(
            AppServiceLocator.appContext,
            10
        )
    } else {
        null
    }
}
