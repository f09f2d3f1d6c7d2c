/*
 * A lookup from PlacementType ordinal to case number. The array is sized to the enum, Banner maps
 * to 1, Interstitial to 2, Rewarded to 3 and Unknown to 4.
 */
package mobi.renreria.sdk.internal.core.ilrd;

import mobi.renreria.sdk.internal.core.api.config.PlacementType;

public final class PlacementTypeSwitchMap {
    /**
     * Any PlacementType constant not set in the static block keeps the default value 0.
     */
    public static final int[] $SwitchMap$mobi$renreria$sdk$internal$core$api$config$PlacementType = new int[PlacementType.values().length];

    static {
        $SwitchMap$mobi$renreria$sdk$internal$core$api$config$PlacementType[PlacementType.Banner.ordinal()] = 1;
        $SwitchMap$mobi$renreria$sdk$internal$core$api$config$PlacementType[PlacementType.Interstitial.ordinal()] = 2;
        $SwitchMap$mobi$renreria$sdk$internal$core$api$config$PlacementType[PlacementType.Rewarded.ordinal()] = 3;
        $SwitchMap$mobi$renreria$sdk$internal$core$api$config$PlacementType[PlacementType.Unknown.ordinal()] = 4;
    }
}
