package mobi.renreria.sdk.internal.core.ad.suspendable

import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.adapter.ClickType

/**
 * Skipped, Completed and Hidden are separate events; clicks carry their ClickType and errors their
 * RenreriaAdError.
 */
sealed class InterstitialEvent {
    object InterstitialLoaded: InterstitialEvent()

    object InterstitialShown: InterstitialEvent()

    object InterstitialImpression: InterstitialEvent()

    object InterstitialSkipped: InterstitialEvent()

    object InterstitialCompleted: InterstitialEvent()

    object InterstitialHidden: InterstitialEvent()

    class InterstitialClick(val clickType: ClickType): InterstitialEvent()

    class InterstitialError(val error: RenreriaAdError): InterstitialEvent()
}
