/*
 * Tracks whether the device has a connected active network, and of what kind, publishing a
 * ConnectionInfo or null through a StateFlow. The value is read at construction and read again on
 * every default-network callback and every direct query. awaitConnection combines direct reads
 * with waiting on that flow.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Reads the active network from ConnectivityManager and follows its changes through the default
 * network callback.
 */
internal class ConnectionStatusServiceImpl(context: Context) : ConnectionStatusService {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Declared after connectivityManager because its initializer calls readConnectionInfo, which
     * would otherwise see an uninitialized manager.
     */
    private val connectionInfoEvent = MutableStateFlow(readConnectionInfo())
    override val currentConnectionInfoEvent: StateFlow<ConnectionInfo?> = connectionInfoEvent

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // Every callback re-reads the whole state and ignores the Network it is passed, so it
            // does not matter which network changed.
            override fun onAvailable(network: Network) = refresh()
            override fun onLost(network: Network) = refresh()
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = refresh()
        })
    }

    private fun refresh() {
        connectionInfoEvent.value = readConnectionInfo()
    }

    /**
     * Publishes what it reads, so collectors of the flow also see a change that no callback
     * reported.
     */
    override suspend fun currentConnectionInfo(): ConnectionInfo? = readConnectionInfo().also {
        connectionInfoEvent.value = it
    }

    /**
     * Checks again every second as well, in case a network change was not reported.
     */
    override suspend fun awaitConnection(): ConnectionInfo {
        while (true) {
            currentConnectionInfo()?.let { return it }
            // Returns a non-null value pushed by a callback within one second. On timeout
            // withTimeoutOrNull gives null and the loop reads again, so the method returns only
            // once connected.
            withTimeoutOrNull(1_000L) { connectionInfoEvent.filterNotNull().first() }?.let { return it }
        }
    }

    @Suppress("DEPRECATION")
    private fun readConnectionInfo(): ConnectionInfo? {
        // Null means offline: either there is no active network, or there is one but it is not
        // connected.
        val networkInfo = connectivityManager.activeNetworkInfo ?: return null
        if (!networkInfo.isConnected) return null
        val type = when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
            ConnectivityManager.TYPE_ETHERNET -> ConnectionType.Ethernet
            ConnectivityManager.TYPE_MOBILE -> mobileType(networkInfo.subtype)
            else -> ConnectionType.Unknown
        }
        // The metered flag comes from the active network as a whole, not from its type; a metered
        // Wi-Fi network gives WIFI with metered true.
        return ConnectionInfo(connectivityManager.isActiveNetworkMetered, type)
    }

    /**
     * Any subtype not listed maps to MobileUnknown; for example NETWORK_TYPE_LTE gives Mobile4g,
     * and NETWORK_TYPE_NR gives MobileUnknown.
     */
    private fun mobileType(subtype: Int): ConnectionType = when (subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN -> ConnectionType.Mobile2g

        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPAP -> ConnectionType.Mobile3g

        TelephonyManager.NETWORK_TYPE_LTE -> ConnectionType.Mobile4g
        else -> ConnectionType.MobileUnknown
    }
}
