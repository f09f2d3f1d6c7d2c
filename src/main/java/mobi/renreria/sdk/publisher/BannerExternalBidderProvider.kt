/*
 * Returns Renreria.externalBidder on each invoke; callers must handle a null bidder.
 */
package mobi.renreria.sdk.publisher

internal object BannerExternalBidderProvider : () -> RenreriaExternalBidder.ExternalBidder? {
    override fun invoke(): RenreriaExternalBidder.ExternalBidder? {
        return Renreria.externalBidder
    }
}
