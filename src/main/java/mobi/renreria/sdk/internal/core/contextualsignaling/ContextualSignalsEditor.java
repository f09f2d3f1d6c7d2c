package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

/**
 * Lets the recent-click flag and last click type be written; the click id and session count stay
 * read-only.
 */
public interface ContextualSignalsEditor extends ContextualSignalsSnapshot {
    void setRecentClick(boolean recentClick);

    void setLastClickType(@NotNull LastClickType lastClickType);

    @Override
    boolean hasRecentClick();

    @Override
    @NotNull
    LastClickType getLastClickType();
}
