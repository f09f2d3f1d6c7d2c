package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Stand-in for Vungle's SDK interface LoadAdCallback: the load callback of a placement.
 */
public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
