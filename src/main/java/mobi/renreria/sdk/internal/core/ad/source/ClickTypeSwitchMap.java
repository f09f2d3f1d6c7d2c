/*
 * A lookup from ClickType ordinal to case number, with Main mapped to 1 and Companion to 2, and
 * every other slot left at 0.
 */
package mobi.renreria.sdk.internal.core.ad.source;

import mobi.renreria.sdk.internal.adapter.ClickType;

public final class ClickTypeSwitchMap {
    public static final int[] $SwitchMap$mobi$renreria$sdk$internal$adapter$ClickType = new int[ClickType.values().length];

    static {
        $SwitchMap$mobi$renreria$sdk$internal$adapter$ClickType[ClickType.Main.ordinal()] = 1;
        $SwitchMap$mobi$renreria$sdk$internal$adapter$ClickType[ClickType.Companion.ordinal()] = 2;
    }
}
