/*
 * Builds the RenreriaAdError for an ad that cannot start, choosing its message from one flag.
 */
package mobi.renreria.sdk.internal.core.ad.lazyinit;

import mobi.renreria.sdk.publisher.RenreriaAdError;

import org.jetbrains.annotations.NotNull;

public final class InitErrorFactory {
    private static final String sdkNotInitializedMessage = "Renreria SDK isn't initialized yet";
    private static final String invalidPlacementNameMessage = "Invalid placement name";

    @NotNull
    public static final RenreriaAdError createError(boolean sdkNotInitialized) {
        return new RenreriaAdError(sdkNotInitialized ? sdkNotInitializedMessage : invalidPlacementNameMessage);
    }
}
