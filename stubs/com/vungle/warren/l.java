package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Stand-in for Vungle's SDK interface l (obfuscated: the initialization callback).
 */
public interface l {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
