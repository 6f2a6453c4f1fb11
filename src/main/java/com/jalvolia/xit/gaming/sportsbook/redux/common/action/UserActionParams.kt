/*
 * Defines a closed set of immutable payloads, one per user action, each carrying the identifiers
 * and display values its handler needs. Because the interface is sealed, a `when` over
 * UserActionParams can be exhaustive, and data-class equality makes two payloads with equal fields
 * compare equal.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

/**
 * Parameter classes that are associated with specific user actions that can be performed within a component
 */
sealed interface UserActionParams {

    data class OnPlayerCardClickedParams(val playerId: String, val playerName: String) :
        UserActionParams

    data class OnPrimaryTabClickedParams(
        val primaryCategoryId: String,
        val primaryCategoryName: String,
        val rank: Int
    ) : UserActionParams

    /**
     * subcategoryId is an Int while primaryCategoryId is a String, so the two ids cannot be
     * swapped by mistake.
     */
    data class OnSecondaryTabClickedParams(
        val primaryCategoryId: String,
        val subcategoryId: Int,
        val subcategoryName: String,
        val rank: Int
    ) : UserActionParams

    /**
     * Same fields as OnPrimaryTabClickedParams, but as a separate type a handler can tell tab
     * initialization apart from a click.
     */
    data class OnPrimaryTabInitParams(
        val primaryCategoryId: String,
        val primaryCategoryName: String,
        val rank: Int
    ) : UserActionParams

    /**
     * text defaults to null, so callers may omit it.
     */
    data class OnLeagueClickedParams(
        val sportId: String,
        val leagueId: String,
        val text: String? = null
    ) : UserActionParams

    data class OnLeagueExpansionToggledParams(
        val isExpanded: Boolean,
        val sportId: String,
        val subcategoryId: Int,
        val leagueId: String,
        val leagueName: String
    ) : UserActionParams

    data class OnLeagueClickedFromWidgetParams(
        val sportId: String,
        val leagueId: String
    ) : UserActionParams

    data class OnPlayerClickedParams(val playerId: String) : UserActionParams

    data class OnTeamClickedParams(val teamId: String) : UserActionParams

    /**
     * Either odds bound may be null, leaving that side of the range open; index is always
     * required.
     */
    data class OnQuickSGPFilterClickedParams(
        val minAmericanOdds: Int?,
        val maxAmericanOdds: Int?,
        val index: Int
    ) : UserActionParams

    data class OnEventClickedParams(
        val eventId: String,
        val timeStatus: String,
        val quickSGPSelected: Boolean
    ) : UserActionParams

    /**
     * When omitted, label is null and isTopRow is false.
     */
    data class OnLeftSideLabelClickedParams(
        val dkPlayerId: String,
        val label: String? = null,
        val isTopRow: Boolean = false,
    ) : UserActionParams

    data class OnOpenFavoritesClickedParams(val clickPlace: String) : UserActionParams
}
