package mobi.renreria.sdk.internal.common.service

/**
 * Latitude and longitude in degrees; accuracy in meters.
 */
class LocationData(
    val lat: Float,
    val lon: Float,
    val accuracy: Float,
)
