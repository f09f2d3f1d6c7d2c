/*
 * Relays load and show impression events from the source to the host listener, each in its own
 * coroutine in the receiver scope, running until its flow ends or the scope is cancelled.
 */
package mobi.renreria.sdk.publisher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mobi.renreria.sdk.internal.core.ilrd.IlrdImpressionSource

/** Forwards the [IlrdImpressionSource] impression flows to the host listener. */
internal fun CoroutineScope.collectIlrdImpressions(
    ilrd: IlrdImpressionSource,
    listener: RenreriaILRDListener
) {
    // Separate launches are needed because collect suspends until its flow completes, so
    // collecting both in one coroutine would hold back show events behind load events.
    launch { ilrd.loadEvents.collect { listener.onRenreriaILRDImpressionLoad(it) } }
    launch { ilrd.showEvents.collect { listener.onRenreriaILRDImpressionShow(it) } }
}
