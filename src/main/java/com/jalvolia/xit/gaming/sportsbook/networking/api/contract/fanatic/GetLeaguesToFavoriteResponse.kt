/*
 * Wraps the list of FavoriteLeague entries with an untyped, non-null response status.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic

data class GetLeaguesToFavoriteResponse(val leagues: List<FavoriteLeague>, val responseStatus: Any)
