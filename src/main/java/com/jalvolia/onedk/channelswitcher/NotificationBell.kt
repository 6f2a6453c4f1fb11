/*
 * Draws a 32dp tappable bell whose tint and badge follow two values selected from the team page
 * store, each read through rememberSelectedState with a coroutine scope tied to this composable. A
 * tap only dispatches an action to the store; the count and the mode change only through the
 * store's state.
 */
package com.jalvolia.onedk.channelswitcher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.onedk.GlobalHeaderActions
import com.jalvolia.onedk.LocalTeamPageStore
import com.jalvolia.onedk.redux.rememberDispatch
import com.jalvolia.onedk.redux.rememberSelectedState
import com.jalvolia.onedk.style.grey900
import com.jalvolia.onedk.style.white

/**
 * The header's notification bell: the unread count shows in a badge while it is above zero, and a
 * tap dispatches [GlobalHeaderActions.OnNotificationBellTapped].
 */
@Composable
fun NotificationBell() {
    val scope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    val isDarkMode by rememberSelectedState(LocalTeamPageStore, { it.isDarkMode }, scope)
    // A separate selection for the count, read through `by`, so the badge reads the latest
    // unreadCount each time it recomposes.
    val unreadCount by rememberSelectedState(LocalTeamPageStore, { it.notificationData.unreadCount }, scope)

    Box(
        modifier = Modifier
            .size(32.dp)
            .clickable { dispatch(GlobalHeaderActions.OnNotificationBellTapped) },
        contentAlignment = Alignment.Center,
    ) {
        BadgedBox(
            badge = {
                if (unreadCount > 0) {
                    Badge { Text(unreadCount.toString()) }
                }
            },
        ) {
            Icon(
                Icons.Outlined.Notifications,
                contentDescription = "Notifications",
                tint = if (isDarkMode) white else grey900,
            )
        }
    }
}
