package mobi.renreria.sdk.publisher

/**
 * Receives impression data when an ad loads, and again when that ad is shown.
 */
interface RenreriaILRDListener {

    /**
     * Called when the ad loads.
     * @param impressionData the data related to the ad impression.
     */
    fun onRenreriaILRDImpressionLoad(impressionData: RenreriaImpressionData)

    /**
     * Called when the ad attached to the ILRD listener was shown.
     * @param impressionData the data related to the ad impression.
     */
    fun onRenreriaILRDImpressionShow(impressionData: RenreriaImpressionData)
}
