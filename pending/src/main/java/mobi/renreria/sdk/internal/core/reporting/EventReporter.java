package mobi.renreria.sdk.internal.core.reporting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Records ad events tied to one placement. Every record method takes an optional extra value that
 * may be null; callers pass null when they have none.
 */
public interface EventReporter {
    void flush();

    void recordSessionEvent(long firstValue, long secondValue, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void recordPlacementEvent(long value, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void recordPlacement(@NotNull PlacementInfo placement, @Nullable Long extraValue);

    void recordImpression(long value, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void recordImpressionFor(@NotNull PlacementInfo placement, @Nullable Long extraValue);

    void recordLoad(long value, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void recordLoadFor(@NotNull PlacementInfo placement, @Nullable Long extraValue);
}
