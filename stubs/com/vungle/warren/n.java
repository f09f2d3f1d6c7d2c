package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Stand-in for Vungle's SDK interface n (obfuscated: the load callback of a placement).
 */
public interface n {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
