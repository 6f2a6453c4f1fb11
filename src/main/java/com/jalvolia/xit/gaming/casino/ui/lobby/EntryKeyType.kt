package com.jalvolia.xit.gaming.casino.ui.lobby

/**
 * The widget keys of a lobby page that the lobby draws natively; any other key is shown as text.
 */
enum class EntryKeyType {
    RecentlyPlayed,
    DynamicGames,
    PersonalPromo,
    FeaturedGame,
}
