/*
 * Passes only BannerClick events on to the wrapped collector, so a click handler downstream sees
 * nothing else.
 */
package mobi.renreria.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import mobi.renreria.sdk.internal.core.ad.suspendable.BannerEvent

class BannerImplShowNewBannerClickFilter(
    private val collector: FlowCollector<BannerEvent>
) : FlowCollector<BannerEvent> {
    override suspend fun emit(value: BannerEvent) {
        // Every other event value returns early, so it is dropped and collection continues.
        if (value != BannerEvent.BannerClick) return
        collector.emit(value)
    }
}
