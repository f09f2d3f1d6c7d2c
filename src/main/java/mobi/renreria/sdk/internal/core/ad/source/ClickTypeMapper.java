/*
 * Turns an adapter ClickType into the LastClickType kept for contextual signals. Main becomes
 * ClickThrough, Companion becomes CompanionClickThrough, and anything else becomes NoClick.
 */
package mobi.renreria.sdk.internal.core.ad.source;

import mobi.renreria.sdk.internal.adapter.ClickType;
import mobi.renreria.sdk.internal.core.contextualsignaling.LastClickType;

public final class ClickTypeMapper {
    public static final LastClickType toLastClickType(ClickType clickType) {
        return mapClickType(clickType);
    }

    private static final LastClickType mapClickType(ClickType clickType) {
        // A null click type is handled before the switch and is treated the same as no click.
        if (clickType == null) {
            return LastClickType.NoClick;
        }
        switch (clickType) {
            case Main:
                return LastClickType.ClickThrough;
            case Companion:
                return LastClickType.CompanionClickThrough;
            default:
                return LastClickType.NoClick;
        }
    }
}
