/*
 * Hands loading to the wrapped ad and returns whatever its load returns.
 */
package mobi.renreria.sdk.internal

import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd

internal class BannerImplLoadOrDestroyBannerLoader(
    private val ad: SuspendableAd
) {

    suspend operator fun invoke() = ad.load()
}
