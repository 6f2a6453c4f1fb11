/*
 * Enumerates four prepack origin pages: league, event, player and web view.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

enum class PrePackOriginPage {
    LeaguePage,
    EventPage,
    WebView,
    PlayerPage,
}
