/*
 * Holds an optional callback for each ad lifecycle event, such as load, show, click, error and
 * reward. Two decorations combine with plus into a new decoration whose handlers call the left
 * operand's callback and then the right one's.
 */
package mobi.renreria.sdk.internal.core.ad.source

import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.adapter.ClickType

internal class AdEventDecoration(
    val onStart: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val onShow: (() -> Unit)? = null,
    val onLoaded: (() -> Unit)? = null,
    val onClose: (() -> Unit)? = null,
    val onImpression: (() -> Unit)? = null,
    val onReward: (() -> Unit)? = null,
    val onClick: ((ClickType?) -> Unit)? = null,
    val onError: ((RenreriaAdError) -> Unit)? = null,
    val onExpired: (() -> Unit)? = null,
    val onCompletion: (() -> Unit)? = null,
) {

    /**
     * Every field of the result is non-null, even where neither operand has a handler; such a
     * lambda simply does nothing. For a + b, a's handler runs before b's, and an exception thrown
     * by a's handler keeps b's from running. A chain such as a + b + c nests these lambdas, so the
     * handlers run in the order a, b, c.
     */
    operator fun plus(adEventDecoration: AdEventDecoration) = AdEventDecoration(
        onStart = {
            onStart?.invoke()
            adEventDecoration.onStart?.invoke()
        },
        onDismiss = {
            onDismiss?.invoke()
            adEventDecoration.onDismiss?.invoke()
        },
        onShow = {
            onShow?.invoke()
            adEventDecoration.onShow?.invoke()
        },
        onLoaded = {
            onLoaded?.invoke()
            adEventDecoration.onLoaded?.invoke()
        },
        onClose = {
            onClose?.invoke()
            adEventDecoration.onClose?.invoke()
        },
        onImpression = {
            onImpression?.invoke()
            adEventDecoration.onImpression?.invoke()
        },
        onReward = {
            onReward?.invoke()
            adEventDecoration.onReward?.invoke()
        },
        onClick = {
            onClick?.invoke(it)
            adEventDecoration.onClick?.invoke(it)
        },
        onError = {
            onError?.invoke(it)
            adEventDecoration.onError?.invoke(it)
        },
        onExpired = {
            onExpired?.invoke()
            adEventDecoration.onExpired?.invoke()
        },
        onCompletion = {
            onCompletion?.invoke()
            adEventDecoration.onCompletion?.invoke()
        },
    )
}
