/*
 * Values that readConnectionInfo chooses from the network type and, for mobile networks, the
 * subtype.
 */
package mobi.renreria.sdk.internal.common.service

/**
 * The kind of the active network, as the device reports it.
 */
internal enum class ConnectionType {
    Mobile2g,
    Mobile3g,
    Mobile4g,
    MobileUnknown,
    WIFI,
    Ethernet,
    Unknown,
}
