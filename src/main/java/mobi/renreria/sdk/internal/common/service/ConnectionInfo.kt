/*
 * Pairs a connection's type with whether it is metered.
 */
package mobi.renreria.sdk.internal.common.service

internal class ConnectionInfo(val isMetered: Boolean, val type: ConnectionType)
