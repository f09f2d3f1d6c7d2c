/*
 * Read-only signals covering the last skip, the last click type, the screen orientation and the
 * number of sessions.
 */
package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

public interface ContextualSignalsSnapshot {
    boolean isLastSkip();

    @NotNull
    LastClickType getLastClickType();

    @NotNull
    String getOrientation();

    int getNumberOfSessions();
}
