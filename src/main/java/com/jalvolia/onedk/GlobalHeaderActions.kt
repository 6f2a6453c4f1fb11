/*
 * Every tap case is a data object with no payload, while each Set case carries exactly one value,
 * so a reducer can match the taps by identity and copy a Set case's value into state. Because the
 * class is sealed, a `when` over these actions can cover all cases without an else branch.
 */
package com.jalvolia.onedk

import com.jalvolia.onedk.balance.BalanceData
import com.jalvolia.onedk.channelswitcher.ChannelSwitcherData
import com.jalvolia.onedk.notification.NotificationData
import com.jalvolia.onedk.profile.UserInfo
import com.jalvolia.redux.Action

/**
 * The header store's actions: taps from the header's views, and the host's props set into state.
 */
sealed class GlobalHeaderActions : Action {
    data object OnLoginTapped : GlobalHeaderActions()

    data object OnBalanceTapped : GlobalHeaderActions()

    data object OnProfileTapped : GlobalHeaderActions()

    data object OnNotificationBellTapped : GlobalHeaderActions()

    data object OnChannelSwitcherTapped : GlobalHeaderActions()

    data object OnResponsibleGamingTapped : GlobalHeaderActions()

    /**
     * Data classes, so two Set actions holding equal values are equal; NotificationBell dispatches
     * the tap case for the bell.
     */
    data class SetUserInfo(val userInfo: UserInfo) : GlobalHeaderActions()

    data class SetBalanceData(val balanceData: BalanceData) : GlobalHeaderActions()

    data class SetNotificationData(val notificationData: NotificationData) : GlobalHeaderActions()

    data class SetChannelSwitcherData(val channelSwitcherData: ChannelSwitcherData) : GlobalHeaderActions()

    data class SetPageTitle(val pageTitle: String) : GlobalHeaderActions()

    data class SetIsDarkMode(val isDarkMode: Boolean) : GlobalHeaderActions()
}
