/*
 * Carries only an untyped status; as a plain class, instances compare by reference.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic

class UpdateUserFavoritesResponse(
    val responseStatus: Any
)
