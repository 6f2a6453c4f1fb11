/*
 * Holds a single unread-notification count as an immutable value with value-based equality.
 */
package com.jalvolia.onedk.notification

data class NotificationData(val unreadCount: Int)
