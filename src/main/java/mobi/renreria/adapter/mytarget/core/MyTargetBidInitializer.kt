/*
 * Delegates to MyTargetInitializer and reads its flag, so both paths share one initialization
 * state.
 */
package mobi.renreria.adapter.mytarget.core

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer

internal object MyTargetBidInitializer : AdNetworkInitializer by MyTargetInitializer {

    internal fun isInitialized() = MyTargetInitializer.isInitialized()

}
