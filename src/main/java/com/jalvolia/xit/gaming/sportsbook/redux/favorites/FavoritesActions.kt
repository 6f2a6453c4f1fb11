/*
 * Declares the closed set of redux actions for the favorites flow. Payload-free singletons signal
 * events such as initialising, per-source errors, finish, skip or cancel, and widget requests.
 * Data classes carry network responses, a target stage, list items, filter ids, reorder positions
 * or tracking text. Every one implements Action, so all travel the same dispatch path.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.favorites

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.FavoriteLeague
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.GetUserFavoritesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamByLeagueResponse

/**
 * Being sealed, a when over FavoritesActions can be exhaustive without an else branch, and new
 * subtypes must live in this package and module.
 */
sealed interface FavoritesActions : Action {
    /**
     * Each object is a single shared instance with no data, so equality is identity.
     */
    object Initialise : FavoritesActions
    object ShowBubble : FavoritesActions
    /**
     * Data classes compare by payload, so two dispatches with equal payloads are equal actions.
     */
    data class UpdateLeagues(val leagues: List<FavoriteLeague>) : FavoritesActions
    data class UpdateTeams(val teamsResponse: TeamByLeagueResponse) : FavoritesActions
    data class UpdateTeamsFilter(val teamsResponse: TeamByLeagueResponse) : FavoritesActions
    data class UpdateUserFavorites(val userFavorites: GetUserFavoritesResponse) : FavoritesActions
    object SetLeaguesError : FavoritesActions
    object SetTeamsError : FavoritesActions
    object SetUserFavoritesError : FavoritesActions
    object SetFinishError : FavoritesActions
    object SetPlayersError : FavoritesActions
    data class ChangeStage(val newStage: FavoritesState.Stage) : FavoritesActions
    data class PickItem(val item: FavoritesState.ListItem) : FavoritesActions
    data class RemoveItem(val item: FavoritesState.ListItem) : FavoritesActions
    object Update : FavoritesActions
    object Finish : FavoritesActions
    object SaveResult : FavoritesActions
    object Skip : FavoritesActions
    object Cancel : FavoritesActions
    object Apply : FavoritesActions
    object Refresh : FavoritesActions
    object Arrange : FavoritesActions
    object ClearState : FavoritesActions
    data class SelectLeagueFilter(val id: String) : FavoritesActions
    data class SelectTeamFilter(val id: String) : FavoritesActions
    /**
     * Positions are plain Ints with no bounds check here.
     */
    data class MoveFavorite(val from: Int, val to: Int) : FavoritesActions
    data class TrackAction(val title: String, val type: String) : FavoritesActions
    data class LoadingData(val stage: FavoritesState.Stage) : FavoritesActions
    data class SavingData(val saving: Boolean) : FavoritesActions
    object ClosePopup : FavoritesActions
    object InitFromWidget : FavoritesActions
    object EditFromWidget : FavoritesActions
    object RefreshWidget : FavoritesActions

    data class NavigateFromWidget(val id: String, val type: FavoritesState.FavoritesType) : FavoritesActions
}
