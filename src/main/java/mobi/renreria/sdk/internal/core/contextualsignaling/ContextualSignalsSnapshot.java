package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

/**
 * Click and session data; ContextualSignalsEditor adds setters for the click fields.
 */
public interface ContextualSignalsSnapshot {
    boolean hasRecentClick();

    @NotNull
    LastClickType getLastClickType();

    @NotNull
    String getLastClickId();

    int getNumberOfSessions();
}
