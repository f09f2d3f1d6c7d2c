/*
 * Enumerates network connection types, each paired with a fixed integer value.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.Serializable

/**
 * ConnectionTypeSerializer handles this enum in place of the default name-based enum encoding.
 */
@Serializable(ConnectionTypeSerializer::class)
internal enum class ConnectionType(val value: Int) {

    Unknown(value = 0),
    Ethernet(value = 1),
    Wifi(value = 2),
    CellularUnknown(value = 3),
    Cellular2G(value = 4),
    Cellular3G(value = 5),
    Cellular4G(value = 6),
}
