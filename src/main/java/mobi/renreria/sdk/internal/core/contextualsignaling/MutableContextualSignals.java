package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

/**
 * Writable form of ContextualSignals; getters are redeclared unchanged, while event counters and
 * last domain, bundle, click and auction winner setters are added.
 */
public interface MutableContextualSignals extends ContextualSignals {
    void countImpression();

    void setLastDomain(@NotNull String lastDomain);

    void setWaterfallWonPreviousAuction(boolean waterfallWon);

    @Override
    boolean isLastClick();

    @Override
    @NotNull
    String getLastDomain();

    void setLastBundle(@NotNull String lastBundle);

    void setLastClick(boolean lastClick);

    @Override
    @NotNull
    String getLastBundle();

    void countCompletion();

    void countClick();
}
