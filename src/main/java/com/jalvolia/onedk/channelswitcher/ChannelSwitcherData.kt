/*
 * Holds the app channel for the switcher, which is UNKNOWN until set.
 */
package com.jalvolia.onedk.channelswitcher

data class ChannelSwitcherData(val appName: AppName = AppName.UNKNOWN)
