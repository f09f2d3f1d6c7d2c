/*
 * Returns the same nullable Renreria.externalBidder as banners, read per invoke.
 */
package mobi.renreria.sdk.publisher

internal object InterstitialExternalBidderProvider : () -> RenreriaExternalBidder.ExternalBidder? {
    override fun invoke(): RenreriaExternalBidder.ExternalBidder? {
        return Renreria.externalBidder
    }
}
