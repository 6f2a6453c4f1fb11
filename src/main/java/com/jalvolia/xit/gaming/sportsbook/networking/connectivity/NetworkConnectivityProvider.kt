/*
 * Contract for reading network status, both as a snapshot and as a stream of changes.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.connectivity

import kotlinx.coroutines.flow.Flow

interface NetworkConnectivityProvider {
    val currentNetworkStatus: NetworkStatus
    val networkStatus: Flow<NetworkStatus>
}
