/*
 * Provides a bid token by suspending until AdColony's signal collection reports back. It resumes
 * with the signals string on success and null on failure. If initialization has not run, it
 * returns null at once and never calls collectSignals.
 */
package mobi.renreria.adapter.adcolony.core

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonySignalsListener

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import mobi.renreria.sdk.internal.adapter.BidTokenSource

internal object AdColonyBidTokenSource : BidTokenSource {

    override suspend fun invoke(): String? =
        suspendCoroutine { continuation ->
            if (!AdColonyBidInitializer.isInitialized()) {
                continuation.resume(null)
                // Returning here stops collectSignals from also resuming the continuation, since a
                // second resume would throw.
                return@suspendCoroutine
            }
            AdColony.collectSignals(object : AdColonySignalsListener() {
                override fun onFailure() {
                    continuation.resume(null)
                }

                override fun onSuccess(signals: String?) {
                    // The signals may themselves be null.
                    continuation.resume(signals)
                }
            })
        }

}
