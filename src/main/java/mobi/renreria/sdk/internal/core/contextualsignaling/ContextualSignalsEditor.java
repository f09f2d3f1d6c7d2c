package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

/**
 * Lets the last-skip flag and last click type be written; the orientation and session count stay
 * read-only.
 */
public interface ContextualSignalsEditor extends ContextualSignalsSnapshot {
    void setLastSkip(boolean lastSkip);

    void setLastClickType(@NotNull LastClickType lastClickType);

    @Override
    boolean isLastSkip();

    @Override
    @NotNull
    LastClickType getLastClickType();
}
