/*
 * Holds the full header snapshot kept by the store. Reducers never modify it; each returns a
 * copy() with one top-level field replaced.
 */
package com.jalvolia.onedk

import com.jalvolia.onedk.balance.BalanceData
import com.jalvolia.onedk.channelswitcher.ChannelSwitcherData
import com.jalvolia.onedk.notification.NotificationData
import com.jalvolia.onedk.profile.UserInfo

data class GlobalHeaderState(
    val userInfo: UserInfo,
    val balanceData: BalanceData,
    val notificationData: NotificationData,
    val channelSwitcherData: ChannelSwitcherData,
    val isDarkMode: Boolean,
    val pageTitle: String
)
