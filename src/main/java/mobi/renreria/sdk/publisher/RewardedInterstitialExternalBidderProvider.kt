/*
 * Reads the nullable Renreria.externalBidder per invoke, the same value the banner and
 * interstitial providers return.
 */
package mobi.renreria.sdk.publisher

internal object RewardedInterstitialExternalBidderProvider : () -> RenreriaExternalBidder.ExternalBidder? {
    override fun invoke(): RenreriaExternalBidder.ExternalBidder? {
        return Renreria.externalBidder
    }
}
