/*
 * Bundles the host's handlers for header taps, each taking no argument, plus one that receives
 * tracking events as a string-to-string map.
 */
package com.jalvolia.onedk

data class GlobalHeaderCallbacks(
    val onLoginTapped: () -> Unit,
    val onBalanceTapped: () -> Unit,
    val onProfileTapped: () -> Unit,
    val onNotificationBellTapped: () -> Unit,
    val onChannelSwitcherTapped: () -> Unit,
    val onTrackableEvent: (Map<String, String>) -> Unit,
    val onResponsibleGamingTapped: () -> Unit,
)
