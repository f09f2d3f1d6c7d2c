package mobi.renreria.sdk.publisher

/** Provider yielding the host external bidder. */
internal object ExternalBidderProvider : () -> RenreriaExternalBidder.ExternalBidder? {
    /**
     * Null whenever no external bidder is set, so callers must handle its absence.
     */
    override fun invoke(): RenreriaExternalBidder.ExternalBidder? = Renreria.externalBidder
}
