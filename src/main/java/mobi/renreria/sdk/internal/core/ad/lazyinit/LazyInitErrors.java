/*
 * Holds one shared activity-destroyed error, so every caller gets the same instance rather than a
 * new object.
 */
package mobi.renreria.sdk.internal.core.ad.lazyinit;

import mobi.renreria.sdk.publisher.RenreriaAdError;

public final class LazyInitErrors {
    public static final RenreriaAdError activityDestroyedError = new RenreriaAdError("Activity is destroyed");

    public static final RenreriaAdError getActivityDestroyedError() {
        return activityDestroyedError;
    }
}
