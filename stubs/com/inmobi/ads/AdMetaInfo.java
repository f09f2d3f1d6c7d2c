/*
 * Stand-in for InMobi's SDK class AdMetaInfo: what a loaded or displayed ad tells about itself
 * (here, its placement id).
 */
package com.inmobi.ads;

public class AdMetaInfo {
    private final long placementId;

    AdMetaInfo(long placementId) {
        this.placementId = placementId;
    }
}
