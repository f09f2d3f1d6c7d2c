/*
 * Lists placement types with the wire string for each, where Rewarded is written as REWARD_VIDEO.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.Serializable

@Serializable(PlacementTypeSerializer::class)
internal enum class PlacementType(val value: String) {
    Banner("BANNER"),
    Interstitial("INTERSTITIAL"),
    Rewarded("REWARD_VIDEO"),
    Unknown("UNKNOWN");
}
