package mobi.renreria.adapter.vungle.core

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer

/**
 * Delegates to VungleInitializer, so bid and non-bid paths share one SDK initialization.
 */
object VungleBidInitializer : AdNetworkInitializer by VungleInitializer {

    /**
     * Checks whether the SDK has been initialized.
     *
     * @return 'true' if the SDK has been initialized, otherwise 'false'.
     */
    internal fun isInitialized(): Boolean {
        return VungleInitializer.isInitialized()
    }
}
