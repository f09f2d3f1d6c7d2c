package mobi.renreria.sdk.publisher

/**
 * Read-only data for one impression, delivered through RenreriaILRDListener. publisherRevenue and
 * abTestId may be null, so callers must handle a missing value. currency and precision qualify
 * publisherRevenue. timestamp is a String, not a number, so parse it before comparing or sorting.
 * jsonRepresentation carries the same data as a single JSON string.
 */
interface RenreriaImpressionData {

    /**
     * Name of the placement the impression has came from.
     */
    val placementName: String

    /**
     * Name of the ad network the impression has came from.
     */
    val networkName: String

    /**
     * Name of the network ad unit the impression has came from.
     */
    val networkAdUnitName: String

    /**
     * Id of the network ad unit the impression has came from.
     */
    val networkAdUnitId: String

    /**
     * The ad format of the impression.
     */
    val adFormatName: String

    /**
     * The application version.
     */
    val appVersion: String

    /**
     * Id of the impression.
     */
    val impressionId: String

    /**
     * Renreria SDK version.
     */
    val renreriaSdkVersion: String

    /**
     * Id of the ad format of the impression.
     */
    val adFormatId: String

    /**
     * Id of the placement the impression has came from.
     */
    val placementId: String

    /**
     * Id of the AB test the impression has came from, or null if there is none.
     */
    val abTestId: String?

    /**
     * Data in the corresponding json format
     */
    val jsonRepresentation: String

    /**
     * Currency code of provided impression revenue.
     */
    val currency: String

    /**
     * Publisher revenue of the impression.
     */
    val publisherRevenue: Double?

    /**
     * Precision of the impression's revenue.
     */
    val precision: String

    /**
     * LAT flag of the impression.
     */
    val lat: Boolean

    /**
     * Priority of the ad unit the impression has came from.
     */
    val adUnitPriority: Int

    /**
     * Country code of the impression.
     */
    val country: String

    /**
     * Timestamp of the impression.
     */
    val timestamp: String

    /**
     * Type of the network the impression has came from.
     */
    val networkType: String

    /**
     * SDK version of the network the impression has came from.
     */
    val networkSdkVersion: String
}
