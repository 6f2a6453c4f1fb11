/*
 * Tracks device connectivity through ConnectivityManager, both as a flow fed by a registered
 * network callback and as an on-demand check. Each collection of networkStatus registers its own
 * callback and unregisters it when collection ends. Repeated equal statuses are dropped, and the
 * flow runs on the IO dispatcher. currentNetworkStatus queries the system directly and shares no
 * state with the flow.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class NetworkConnectivityProviderImpl(context: Context) : NetworkConnectivityProvider {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Nothing is emitted until the first callback fires, so a collector sees no status before
     * then.
     */
    override val networkStatus: Flow<NetworkStatus> = callbackFlow {
        // Networks currently matching the request; callbacks for one registration arrive serially.
        val availableNetworks = mutableSetOf<Network>()
        val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                trySend(NetworkStatus.Connected)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Disconnected)
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                // Losing one network keeps Connected while another is still tracked; for example,
                // if wifi is lost while cellular remains in the set, the result is Connected.
                trySend(if (availableNetworks.isEmpty()) NetworkStatus.Disconnected else NetworkStatus.Connected)
            }
        }

        // Only networks with internet capability on wifi or cellular transport match this request,
        // so other networks never reach the callbacks.
        connectivityManager.registerNetworkCallback(
            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            connectivityCallback
        )

        // This keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(connectivityCallback)
        }
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    override val currentNetworkStatus: NetworkStatus
        get() {
            // activeNetwork is only available from API 23
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23, the status is Connected if any network reports internet
                // capability, whatever its transport.
                return if (connectivityManager.allNetworks.any { network -> connectivityManager.getNetworkCapabilities(network)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }
                ) {
                    NetworkStatus.Connected
                } else {
                    NetworkStatus.Disconnected
                }
            }

            // From API 23 on, only the active network counts. It is Connected when its transport
            // is wifi or cellular, without checking internet capability, and a missing network or
            // missing capabilities gives Disconnected.
            return connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)
            }?.let { networkCapabilities ->
                if (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ) {
                    NetworkStatus.Connected
                } else {
                    NetworkStatus.Disconnected
                }
            }
                ?: NetworkStatus.Disconnected
        }
}
