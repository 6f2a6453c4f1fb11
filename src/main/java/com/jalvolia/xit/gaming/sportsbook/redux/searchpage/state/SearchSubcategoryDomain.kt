/*
 * Five search result sections; a trackingName can differ from its constant, e.g. OutrightMarkets
 * is "Futures".
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

enum class SearchSubcategoryDomain(val trackingName: String) {
    UpcomingEvents("Upcoming Events"),
    OutrightMarkets("Futures"),
    PropMarkets("Props"),
    Navigation("Nav Carousel"),
    Links("Links"),
}
