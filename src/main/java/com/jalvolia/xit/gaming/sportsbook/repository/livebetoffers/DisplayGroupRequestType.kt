/*
 * Each request kind carries its own request value, display group URL and subcategory URL strings.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

enum class DisplayGroupRequestType(
    val groupsRequestValue: String,
    val displayGroupUrl: String,
    val subcategoryUrl: String
) {
    Gamelines("gamelines", "displaygroup", "subcategories"),
    Live("live", "displaygroups", "subcategory")
}
