/*
 * Closed set of connectivity states; NetworkConnectivityProviderImpl never produces Unknown.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.connectivity

sealed class NetworkStatus {
    object Unknown : NetworkStatus()
    object Connected : NetworkStatus()
    object Disconnected : NetworkStatus()
}
