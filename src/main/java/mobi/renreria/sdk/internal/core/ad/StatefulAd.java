/*
 * Contract for an ad that publishes its current state as an integer StateFlow, can be reset, and
 * can be destroyed through Destroyable.
 */
package mobi.renreria.sdk.internal.core.ad;

import kotlinx.coroutines.flow.StateFlow;

import mobi.renreria.sdk.internal.common.Destroyable;

import org.jetbrains.annotations.NotNull;

public interface StatefulAd extends Destroyable {
    @NotNull
    StateFlow<Integer> observeState();

    void reset();
}
