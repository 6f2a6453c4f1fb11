/*
 * Translates between IMG golf widget tab names and sportsbook market-group categories in both
 * directions, always taking the first matching mapping and ignoring case.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.img

internal fun mapSelectedCategoryToWidgetView(
    selectedCategory: String,
    imgTabToMarketGroupMappingList: List<ImgTabToMarketGroupMapping>?
): String? {
    // A null list or no match gives null; for example, category "top 10" under tab "Leaderboard"
    // yields "leaderboard".
    return imgTabToMarketGroupMappingList?.firstOrNull { mapping ->
        mapping.marketGroups.any { it.compareTo(selectedCategory, ignoreCase = true) == 0 }
    }?.imgTabName?.lowercase()
}

internal fun mapWidgetViewToSelectedCategoryList(
    widgetView: String,
    imgTabToMarketGroupMappingList: List<ImgTabToMarketGroupMapping>?
): List<String>? {
    return imgTabToMarketGroupMappingList?.firstOrNull { mapping ->
        mapping.imgTabName.compareTo(widgetView, ignoreCase = true) == 0
    }?.marketGroups
}
