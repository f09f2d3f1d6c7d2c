/*
 * Contract for choosing ad networks: runAuction turns bidding network configs into a
 * BidAdapterSet, getResults returns external bid results, and buildWaterfall builds factories from
 * network configs.
 */
package mobi.renreria.sdk.internal.registry;

import java.util.List;

import mobi.renreria.sdk.internal.core.api.config.AdNetwork;
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork;

import org.jetbrains.annotations.NotNull;

public interface AuctionStrategy {

    @NotNull
    BidAdapterSet runAuction(@NotNull List<? extends BidAdNetwork> config);

    @NotNull
    ExternalBidAdapterSet getResults();

    @NotNull
    AdNetworkFactories buildWaterfall(@NotNull List<? extends AdNetwork> config);
}
