/*
 * Read-only view of ad history signals: click and completion rates, ad unit counts, last click,
 * domain and bundle, previous auction winner, and impression depth.
 */
package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

public interface ContextualSignals {
    int getClickRate();

    int getCompletionRate();

    int getAdUnitsPerAdType();

    int getAdUnitsPerPlacement();

    boolean isLastClick();

    @NotNull
    String getLastDomain();

    @NotNull
    String getLastBundle();

    @NotNull
    String getWinnerOfPreviousAuction();

    int getImpressionDepth();
}
