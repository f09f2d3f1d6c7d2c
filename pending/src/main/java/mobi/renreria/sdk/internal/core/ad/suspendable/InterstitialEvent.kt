package mobi.renreria.sdk.internal.core.ad.suspendable

import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.adapter.ClickType

/**
 * Dismissed and Closed are separate events; clicks carry their ClickType and errors their
 * RenreriaAdError.
 */
sealed class InterstitialEvent {
    object InterstitialLoaded: InterstitialEvent()

    object InterstitialShown: InterstitialEvent()

    object InterstitialImpression: InterstitialEvent()

    object InterstitialDismissed: InterstitialEvent()

    object InterstitialClosed: InterstitialEvent()

    object InterstitialEarned: InterstitialEvent()

    class InterstitialClick(val clickType: ClickType): InterstitialEvent()

    class InterstitialError(val error: RenreriaAdError): InterstitialEvent()
}
