/*
 * Keeps one shared composable lambda that renders NotificationBell.
 */
package com.jalvolia.onedk.channelswitcher

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = { NotificationBell() }
