/*
 * Holds a UserFavorite list without the status that GetUserFavoritesResponse carries.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic

data class UserFavorites(
    val favorites: List<UserFavorite>
)
