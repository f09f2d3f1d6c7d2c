/*
 * Reads the current connection, observes it as a StateFlow that can hold null, or suspends until a
 * non-null connection exists.
 */
package mobi.renreria.sdk.internal.common.service

import kotlinx.coroutines.flow.StateFlow

internal interface ConnectionStatusService {
    suspend fun currentConnectionInfo(): ConnectionInfo?
    val currentConnectionInfoEvent: StateFlow<ConnectionInfo?>

    suspend fun awaitConnection(): ConnectionInfo
}
