package mobi.renreria.sdk.publisher

/**
 * Describes a loaded ad; only the ad network's name is exposed.
 */
data class RenreriaAd(
    /**
     * Name of the ad network.
     */
    val networkName: String,
)
