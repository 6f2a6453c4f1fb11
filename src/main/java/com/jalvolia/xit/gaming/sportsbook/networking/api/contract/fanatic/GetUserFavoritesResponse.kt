/*
 * Wraps the user's UserFavorite list; responseStatus is untyped and may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic

data class GetUserFavoritesResponse(
    val favorites: List<UserFavorite>,
    val responseStatus: Any?
)
