package com.jalvolia.xit.gaming.sportsbook.viewmodel

import com.jalvolia.xit.gaming.sportsbook.util.UiText

/**
 * Defines parameter data classes for user action events.
 *
 * Each object implements [UserActionParams] and represents specific user interaction
 * parameters with their associated data needed for event handling.
 */
sealed interface UserActionParams {
    /**
     * Parameters for event actions.
     *
     * @property eventId Unique identifier of the event.
     * @property timeStatus Optional time status information.
     */
    data class OnEventClickedParams(
        val eventId: String,
        val timeStatus: UiText? = null,
    ) : UserActionParams

    /**
     * Parameters for left side label clicks.
     *
     * @property dkPlayerId The player identifier.
     * @property label Optional label text to display.
     * @property isTopRow Whether the label is in the top row.
     */
    data class OnLeftSideLabelClickedParams(
        val dkPlayerId: String,
        val label: String? = null,
        val isTopRow: Boolean = false,
    ) : UserActionParams

    /**
     * Parameters for league clicks.
     *
     * @property sportId Unique identifier of the sport.
     * @property leagueId Unique identifier of the league.
     * @property text Optional text to display.
     */
    data class OnLeagueClickedParams(
        val sportId: String,
        val leagueId: String,
        val text: String? = null,
    ) : UserActionParams

    /**
     * Parameters for league expansion toggle.
     *
     * @property isExpanded The new expansion state of the league.
     * @property sportId Unique identifier of the sport.
     * @property subcategoryId Unique identifier of the subcategory.
     * @property leagueId Unique identifier of the league.
     * @property leagueName The name of the league.
     */
    data class OnLeagueExpansionToggledParams(
        val isExpanded: Boolean,
        val sportId: String,
        val subcategoryId: Int,
        val leagueId: String,
        val leagueName: String,
    ) : UserActionParams

    /**
     * Parameters for secondary tab clicks.
     *
     * @property sportId Unique identifier of the sport.
     * @property subcategoryId Unique identifier of the subcategory.
     * @property subcategoryName The name of the subcategory.
     * @property rank The rank of the subcategory.
     */
    data class OnSecondaryTabClickedParams(
        val sportId: String,
        val subcategoryId: Int,
        val subcategoryName: String,
        val rank: Int,
    ) : UserActionParams

    /**
     * Parameters for primary tab clicks.
     *
     * @property sportId Unique identifier of the sport.
     * @property sportName The name of the sport.
     * @property rank The rank of the sport.
     */
    data class OnPrimaryTabClickedParams(
        val sportId: String,
        val sportName: String,
        val rank: Int,
    ) : UserActionParams
}
