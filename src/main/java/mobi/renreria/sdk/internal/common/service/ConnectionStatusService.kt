package mobi.renreria.sdk.internal.common.service

import kotlinx.coroutines.flow.StateFlow as x

internal interface ConnectionStatusService {
    suspend fun currentConnectionInfo(): ConnectionInfo?
    val currentConnectionInfoEvent: x<ConnectionInfo?>

    /**
     * Unlike currentConnectionInfo, this never returns null. It suspends until a connection
     * exists.
     */
    suspend fun awaitConnection(): ConnectionInfo
}
