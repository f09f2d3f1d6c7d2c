package mobi.renreria.sdk.internal.core.reporting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Records ad events tied to one placement. Every record method takes an optional extra value that
 * may be null; callers pass null when they have none.
 */
public interface EventReporter {
    void sessionStart();

    void networkResponse(long firstValue, long secondValue, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void videoCompletion(long value, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void adRequest(@NotNull PlacementInfo placement, @Nullable Long extraValue);

    void impression(long value, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void click(@NotNull PlacementInfo placement, @Nullable Long extraValue);

    void adResponse(long value, @NotNull PlacementInfo placement, @Nullable Long extraValue);

    void networkRequest(@NotNull PlacementInfo placement, @Nullable Long extraValue);
}
