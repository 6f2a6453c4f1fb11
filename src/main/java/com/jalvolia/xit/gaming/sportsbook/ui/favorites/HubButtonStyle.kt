package com.jalvolia.xit.gaming.sportsbook.ui.favorites

/**
 * Looks of the favourites hub's round buttons (add, arrange, done, cancel, apply).
 */
internal enum class HubButtonStyle {
    Default,
    Selected,
    Primary,
    Disabled
}
