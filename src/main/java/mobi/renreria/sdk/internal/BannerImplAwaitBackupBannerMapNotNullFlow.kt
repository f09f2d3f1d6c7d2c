/*
 * Presents a flow of nullable ads as a flow of non-null ads by wrapping the downstream collector
 * in the null-dropping collector.
 */
package mobi.renreria.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd

class BannerImplAwaitBackupBannerMapNotNullFlow(
    private val upstream: Flow<SuspendableAd?>
) : Flow<SuspendableAd> {
    /**
     * Each call collects the upstream once.
     */
    override suspend fun collect(collector: FlowCollector<SuspendableAd>) {
        upstream.collect(BannerImplAwaitBackupBannerMapNotNullCollector(collector))
    }
}
