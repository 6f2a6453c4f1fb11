package com.jalvolia.xit.gaming.sportsbook.ui.favorites

/**
 * Private, so these styles can only be used within this file.
 */
private enum class HubButtonStyle {
    Default,
    Selected,
    Primary,
    Disabled
}
