/*
 * Exposes network status to Compose UI and keeps a "connection lost" flag. The flag starts true
 * whenever the provider's current status isn't Connected, and the composable function's collector
 * also sets it on any non-Connected status it sees. The collector mirrors each status into the
 * State it returns.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.networkconnectivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.lifecycle.ViewModel
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkStatus

class NetworkConnectivityViewModel(private val networkConnectivityProvider: NetworkConnectivityProvider) : ViewModel() {

    /**
     * Plain MutableState, so it can be read or reset outside composition, unlike the produced
     * State.
     */
    val showConnectionLost: MutableState<Boolean> = mutableStateOf(networkConnectivityProvider.currentNetworkStatus != NetworkStatus.Connected)

    @Composable
    fun networkConnectivityState(): State<NetworkStatus> {
        // Seeding from currentNetworkStatus gives the first frame a real status before the flow
        // emits; collection is cancelled when the caller leaves composition.
        return produceState(initialValue = networkConnectivityProvider.currentNetworkStatus) {
            networkConnectivityProvider.networkStatus.collect { status ->
                // Once the connection drops, the flag stays set until reset elsewhere
                if (status != NetworkStatus.Connected) {
                    showConnectionLost.value = true
                }
                value = status
            }
        }
    }
}
