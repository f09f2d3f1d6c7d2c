/*
 * Turns each event it is given into a click callback on the banner's listener, tagged with the
 * network of the banner it was built with.
 */
package mobi.renreria.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import mobi.renreria.sdk.internal.core.ad.networkValueOf
import mobi.renreria.sdk.internal.core.ad.suspendable.BannerEvent
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd
import mobi.renreria.sdk.publisher.RenreriaAd

internal class BannerImplShowNewBannerClickCollector(
    private val impl: BannerImpl,
    private val banner: SuspendableAd,
) : FlowCollector<BannerEvent> {
    override suspend fun emit(value: BannerEvent) {
        // The event kind is not checked here, and the listener is read again on every event; a
        // null listener drops the click.
        impl.getListener()?.onAdClicked(RenreriaAd(banner.networkValueOf()))
    }
}
