package mobi.renreria.sdk.internal.core.reporting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Records ad events tied to one placement. Every record method takes an optional A/B test id that
 * may be null; callers pass null when they have none.
 */
public interface EventReporter {
    void sessionStart();

    void networkResponse(long latencyMillis, long price, @NotNull PlacementInfo placement, @Nullable Long abTestId);

    void videoCompletion(long price, @NotNull PlacementInfo placement, @Nullable Long abTestId);

    void adRequest(@NotNull PlacementInfo placement, @Nullable Long abTestId);

    void impression(long price, @NotNull PlacementInfo placement, @Nullable Long abTestId);

    void click(@NotNull PlacementInfo placement, @Nullable Long abTestId);

    void adResponse(long latencyMillis, @NotNull PlacementInfo placement, @Nullable Long abTestId);

    void networkRequest(@NotNull PlacementInfo placement, @Nullable Long abTestId);
}
