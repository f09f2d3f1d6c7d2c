/*
 * Lets a collector that accepts only non-null ads sit under a flow of nullable ads by filtering
 * the values it is given.
 */
package mobi.renreria.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd

/** Forwards only non-null banners downstream. */
class BannerImplAwaitBackupBannerMapNotNullCollector(
    private val collector: FlowCollector<SuspendableAd>
) : FlowCollector<SuspendableAd?> {
    override suspend fun emit(value: SuspendableAd?) {
        // A null value returns before emitting, so the wrapped collector never sees null and
        // collection goes on.
        val banner = value ?: return
        collector.emit(banner)
    }
}
