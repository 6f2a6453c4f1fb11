/*
 * Defines the closed set of updates a header client can push. The view model turns each subclass
 * into exactly one store action that replaces the matching field of GlobalHeaderState.
 */
package com.jalvolia.onedk

import com.jalvolia.onedk.balance.BalanceData
import com.jalvolia.onedk.channelswitcher.ChannelSwitcherData
import com.jalvolia.onedk.notification.NotificationData
import com.jalvolia.onedk.profile.UserInfo

sealed class GlobalHeaderPayload {
    data class UserInfoPayload(val data: UserInfo) : GlobalHeaderPayload()

    data class BalancePayload(val data: BalanceData) : GlobalHeaderPayload()

    data class ChannelSwitcherPayload(val data: ChannelSwitcherData) : GlobalHeaderPayload()

    data class NotificationPayload(val data: NotificationData) : GlobalHeaderPayload()

    data class PageTitlePayload(val data: String) : GlobalHeaderPayload()

    data class IsDarkModelPayload(val data: Boolean) : GlobalHeaderPayload()
}
