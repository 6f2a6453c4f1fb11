package com.jalvolia.xit.gaming.sportsbook.redux.favorites

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.FavoriteLeague
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.UserFavorite
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.FavoritesType
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Filter
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.FilterItem
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Flow
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.IconSource
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.ListContentState
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.ListItem
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.ListState
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.PopupType
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Stage
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider

/** Maximum number of favorites that can be picked. */
private const val MAX_PICKS = 50

/** Reducer for the user-driven favorites actions. */
val favoritesReducer: (FavoritesState, Action) -> FavoritesState = { state, action ->
    when (action) {
        is FavoritesActions.ChangeStage -> changeStage(state, action)
        is FavoritesActions.ClearState -> FavoritesState()
        is FavoritesActions.SelectLeagueFilter -> selectLeagueFilter(state, action)
        is FavoritesActions.SelectTeamFilter -> selectTeamFilter(state, action)
        is FavoritesActions.PickItem -> pickItem(state, action)
        is FavoritesActions.RemoveItem -> removeItem(state, action)
        is FavoritesActions.Skip -> skip(state)
        is FavoritesActions.ClosePopup -> discardPopup(state)
        is FavoritesActions.Finish -> discardPopup(state)
        is FavoritesActions.Arrange -> arrange(state)
        is FavoritesActions.Cancel -> cancel(state)
        is FavoritesActions.Apply -> apply(state)
        is FavoritesActions.MoveFavorite -> moveFavorite(state, action)
        else -> state
    }
}

/**
 * This reducer handles loaded data, errors and loading flags. It takes the provider because player
 * items need images resolved while they are built.
 */
fun favoritesDataReducer(
    favoritesProvider: FavoritesProvider?,
): (FavoritesState, Action) -> FavoritesState = { state, action ->
    when (action) {
        is FavoritesActions.UpdateLeagues -> updateLeagues(state, action)
        is FavoritesActions.UpdateTeams -> updateTeams(state, action)
        is FavoritesActions.UpdateTeamsFilter -> {
            updateTeamsFilter(state, favoritesProvider, action)
        }

        is FavoritesActions.UpdateUserFavorites ->
            updateUserFavorites(state, favoritesProvider, action)

        is FavoritesActions.SetLeaguesError -> leaguesError(state)
        is FavoritesActions.SetPlayersError -> playersError(state)
        is FavoritesActions.SetTeamsError -> teamsError(state)
        is FavoritesActions.SetUserFavoritesError -> userFavoritesError(state)
        is FavoritesActions.SetFinishError -> finishError(state)
        is FavoritesActions.LoadingData -> loadingData(state, action)
        is FavoritesActions.SavingData -> savingData(state, action)
        is FavoritesActions.Initialise -> initialize(state)
        else -> state
    }
}

/**
 * Handles the initialization of the favorites state by triggering a change to the current stage.
 * This function ensures that any necessary state transitions are performed.
 *
 * @param state The current state of the favorites system.
 * @return The updated state after applying the stage change.
 */
private fun initialize(state: FavoritesState): FavoritesState {
    // This re-applies the current stage so that nextStage, selectedItems and the done button are
    // recomputed against freshly loaded data.
    return changeStage(state, FavoritesActions.ChangeStage(state.currentStage))
}

/**
 * Handles the movement of a favorite item from one position to another.
 *
 * @param state The current state containing user favorites and loaded items.
 * @param action The action containing the indices from which the item is moved and to which it is moved.
 * @return A new state with the updated order of user favorites.
 */
internal fun moveFavorite(
    state: FavoritesState,
    action: FavoritesActions.MoveFavorite
): FavoritesState {
    // This requires userFavorites to be Loaded. Any other content state makes the cast throw.
    val loadedState =
        state.userFavorites.listContentState as FavoritesState.ListContentState.Loaded
    // Retrieve the list of loaded items and move the item from action.from to action.to.
    val loadedItems = (state.userFavorites.listContentState
            as FavoritesState.ListContentState.Loaded)
        .items.toMutableList()
        .apply {
            // The item is removed before it is inserted, so action.to indexes the list after
            // removal. For example, [A, B, C] with from = 0 and to = 2 becomes [B, C] and then [B,
            // C, A]. Either index out of range throws.
            add(action.to, removeAt(action.from))
        }

    // Copy user favorites and create an updated loaded content state with the new items.
    val updatedUserFavorites = state.userFavorites.copy(
        listContentState = loadedState.copy(items = loadedItems)
    )

    // Copy the state with the updated user favorites.
    return state.copy(userFavorites = updatedUserFavorites).let {
        // In the Hub stage hasChanges also compares order by index, so moving an item and moving
        // it back re-enables the button.
        it.copy(doneButtonEnabled = !hasChanges(it))
    }
}

/**
 * Handles the change of the current stage in the favorites flow.
 * This function updates the state based on the new stage and the associated data.
 *
 * @param state The current state of the favorites system.
 * @param changeStageAction The action containing the new stage.
 * @return The updated state after applying the stage change.
 */
internal fun changeStage(
    state: FavoritesState,
    changeStageAction: FavoritesActions.ChangeStage
): FavoritesState {
    var uiState = when (state.flow) {
        // The onboarding branch returns directly from the function, so the per-stage selectedItems
        // narrowing below runs only in the Hub flow. Once onboarding reaches Finish, further stage
        // changes are ignored.
        Flow.OnBoarding ->
            return if (state.currentStage != Stage.Finish) {
                state.copy(
                    currentStage = changeStageAction.newStage,
                    nextStage = getNextStage(changeStageAction.newStage, state),
                    doneButtonEnabled = changeStageAction.newStage != Stage.Leagues,
                )
            } else {
                state
            }

        Flow.Hub -> state.copy(
            currentStage = changeStageAction.newStage,
            nextStage = getNextStage(changeStageAction.newStage, state),
        )
    }
    // In the Hub flow, selectedItems is narrowed to the new stage's type. Selections of other
    // types are dropped here, and hasChanges and getItems compare only against that type.
    uiState = when (changeStageAction.newStage) {
        Stage.Leagues -> uiState.copy(
            selectedItems = filterListByType(
                state = state,
                type = FavoritesType.League
            ),
            doneButtonEnabled = true
        )

        Stage.Teams -> uiState.copy(
            selectedItems = filterListByType(
                state = state,
                type = FavoritesType.Team
            ),
            doneButtonEnabled = true
        )

        Stage.Players -> uiState.copy(
            selectedItems = filterListByType(
                state = state,
                type = FavoritesType.Player
            ),
            doneButtonEnabled = true
        )

        // Entering the Hub stage rebuilds selectedItems from the loaded favorites. This becomes
        // the baseline that hasChanges compares against.
        Stage.Hub -> uiState.copy(
            selectedItems = filterListByType(
                state = state,
                type = FavoritesType.All
            ),
            doneButtonEnabled = !uiState.userFavorites.hasChanges
        )

        else -> uiState
    }
    return uiState
}

/**
 * Filters the list of selected items based on the favorite type.
 * This function returns a filtered list of items depending on the provided type.
 *
 * @param state The current state of the favorites system.
 * @param type The type of items to filter by (All, League, Team, Player).
 * @return A filtered list of selected items.
 */
private fun filterListByType(
    state: FavoritesState,
    type: FavoritesType
): List<ListItem> {
    return when (type) {
        FavoritesType.All ->
            if (state.userFavorites.listContentState is FavoritesState.ListContentState.Loaded) {
                (state.userFavorites.listContentState
                        as FavoritesState.ListContentState.Loaded).let {
                    // Favorites enter the hub view marked as selected and adjusting. If favorites
                    // are not loaded yet, the current selection is kept.
                    it.items.map { item ->
                        item.copy(selected = true, adjusting = true)
                    }
                }
            } else {
                state.selectedItems
            }

        // The leagues list holds both leagues and sports, so the leagues stage keeps both types.
        FavoritesType.League -> state.selectedItems.filter {
            it.type == type || it.type == FavoritesType.Sport
        }

        else -> state.selectedItems.filter { it.type == type }
    }
}

/**
 * Handles the skipping of the current stage in the favorites flow.
 * This function determines whether to show a popup based on the current flow and selections.
 *
 * @param state The current state of the favorites system.
 * @return The updated state after considering the skip action.
 */
internal fun skip(state: FavoritesState): FavoritesState {
    // Onboarding chooses the popup by whether anything is selected. The Hub flow chooses it by
    // whether the user is on the hub itself or in a typed stage.
    return if (state.flow == Flow.OnBoarding) {
        if (state.selectedItems.isEmpty()) {
            state.copy(popupType = PopupType.SkipWithoutSelections)
        } else {
            state.copy(popupType = PopupType.SkipWithSelections)
        }
    } else {
        if (state.currentStage == Stage.Hub) {
            state.copy(popupType = PopupType.SaveChanges)
        } else {
            state.copy(popupType = PopupType.ApplyChanges)
        }
    }
}

/**
 * Discards any currently displayed popups by clearing the popup type.
 *
 * @param state The current state of the favorites system.
 * @return The updated state with the popup type cleared.
 */
internal fun discardPopup(state: FavoritesState) =
    state.copy(popupType = null)

/**
 * Toggles the hub edit mode for the favorite items.
 * This function updates the adjusting state of the user favorites when entering or leaving edit mode.
 *
 * @param state The current state of the favorites system.
 * @return The updated state with arrangement mode toggled.
 */
internal fun arrange(
    state: FavoritesState
): FavoritesState {
    // Toggling is ignored while a save is in progress or before favorites have loaded.
    if (state.userFavorites.listContentState is FavoritesState.ListContentState.Loaded &&
        !state.isSavingFavorites
    ) {
        val enteringEditMode = !state.isHubEditMode
        // This reads the old flag. On entering edit mode, selectedItems is left alone and serves
        // as the snapshot that cancel restores. On leaving, it is rebuilt from the edited
        // favorites with every item selected.
        val selectedItems = if (state.isHubEditMode) {
            (
                (state.userFavorites.listContentState
                        as FavoritesState.ListContentState.Loaded).items.map { item ->
                    item.copy(selected = true)
                }
                )
        } else {
            state.selectedItems
        }

        val updatedState = state.copy(
            isHubEditMode = enteringEditMode,
            selectedItems = selectedItems,
            userFavorites = state.userFavorites.copy(
                listContentState =
                (
                    state.userFavorites.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).copy(
                    items =
                    (
                        state.userFavorites.listContentState
                            as FavoritesState.ListContentState.Loaded
                        ).items.map { item ->
                        item.copy(adjusting = enteringEditMode)
                    }
                )
            )
        )
        return if (enteringEditMode) {
            updatedState
        } else {
            // hasChanges is given the state from before this toggle. Its selectedItems still hold
            // the snapshot taken when edit mode began, so removals and moves made during editing
            // are compared against that snapshot before selectedItems is overwritten above.
            val doneButtonEnabled =
                (!updatedState.userFavorites.hasChanges && !hasChanges(state))

            updatedState.copy(
                userFavorites = updatedState.userFavorites.copy(
                    hasChanges = updatedState.userFavorites.hasChanges || hasChanges(state)
                ),
                doneButtonEnabled = doneButtonEnabled
            )
        }
    }
    return state
}

/**
 * Cancels any ongoing selections and resets the arrangement mode.
 * This function resets the user favorites to the selected items and leaves edit mode.
 *
 * @param state The current state of the favorites system.
 * @return The updated state after canceling selections.
 */
internal fun cancel(
    state: FavoritesState
): FavoritesState {
    if (
        state.userFavorites.listContentState is FavoritesState.ListContentState.Loaded
    ) {
        // The favorites are restored from the selectedItems snapshot taken on entering edit mode,
        // with selection and adjusting flags cleared. selectedItems itself is not changed.
        return state.copy(
            userFavorites = state.userFavorites.copy(
                listContentState =
                (
                    state.userFavorites.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).copy(
                    items = state.selectedItems.map { item ->
                        item.copy(
                            selected = false,
                            adjusting = false
                        )
                    }
                )
            ),
            isHubEditMode = false,
            doneButtonEnabled = !state.userFavorites.hasChanges
        )
    }
    return state
}

/**
 * Applies the changes made to the favorites list.
 * This function updates the user favorites based on the current selections.
 *
 * @param state The current state of the favorites system.
 * @return The updated state after applying changes.
 */
internal fun apply(state: FavoritesState): FavoritesState {
    if (
        state.userFavorites.listContentState is FavoritesState.ListContentState.Loaded
    ) {
        // New selections are appended and deselected items of the stage's type are dropped.
        // Favorites of other types are kept as they are.
        val items =
            getItems(
                (
                    state.userFavorites.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).items,
                state.selectedItems,
                state.currentStage
            )
        // selectedItems becomes the merged list, so the next hasChanges call compares against what
        // was just applied.
        return state.copy(
            selectedItems =
            items.map { item ->
                item.copy(
                    selected = true,
                    adjusting = true
                )
            },
            userFavorites = state.userFavorites.copy(
                hasChanges = (state.userFavorites.hasChanges || hasChanges(state)),
                listContentState =
                (
                    state.userFavorites.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).copy(
                    items = items
                )
            ),
            doneButtonEnabled =
            (!state.userFavorites.hasChanges && !hasChanges(state)),
            leagues = state.leagues.copy(
                hasChanges =
                false
            ),
            teams = state.teams.copy(
                hasChanges =
                false
            ),
            players = state.players.copy(
                hasChanges =
                false
            )
        )
    }
    return state
}

/**
 * Checks if there are any changes in the current state compared to the user's favorites.
 * This function determines whether the selected items differ from the loaded user favorites.
 *
 * @param state The current state of the favorites system.
 * @return `true` if there are changes; `false` otherwise.
 */
private fun hasChanges(state: FavoritesState): Boolean {
    if (state.userFavorites.listContentState is FavoritesState.ListContentState.Loaded
    ) {
        val userFavoriteItems =
            (
                state.userFavorites.listContentState as FavoritesState.ListContentState.Loaded
                ).items
        // An item counts as new when no favorite shares both its type and its id.
        val newItems =
            state.selectedItems.any { item ->
                userFavoriteItems.none {
                    it.type == item.type && it.id == item.id
                }
            }
        // Removals are detected by count alone. In the Teams stage, selectedItems holds only
        // teams, so with 3 team favorites and one deselected, 2 != 3 reports a change. Outside the
        // four typed stages, every favorite is counted.
        val favoritesType = getTypeFromStage(state.currentStage)
        val selectedItemsCount =
            state.selectedItems.size
        val favoritesCount =
            userFavoriteItems
                .filter { favoritesType == FavoritesType.All || isOfStageType(it.type, favoritesType) }
                .size
        val deleteItems =
            (
                selectedItemsCount != favoritesCount
                )
        var hasChanges = (newItems || deleteItems)
        // The positional check is safe here because no new items and equal counts in the Hub stage
        // mean both lists have the same length. It compares ids only, so reordering favorites in
        // edit mode counts as a change.
        if (!hasChanges && state.currentStage == Stage.Hub) {
            userFavoriteItems.onEachIndexed { index, item ->
                if (item.id != state.selectedItems[index].id) {
                    hasChanges = true
                }
            }
        }
        return hasChanges
    } else {
        return false
    }
}

/**
 * Retrieves a combined list of items based on user favorites and selected items.
 * This function merges new items with existing user favorites while respecting the current stage.
 *
 * @param userFavoriteItems The current list of user favorite items.
 * @param selectedItems The list of items selected by the user.
 * @param stage The current stage of the flow to determine filtering logic.
 * @return A combined list of unique items based on the specified criteria.
 */
private fun getItems(
    userFavoriteItems: List<ListItem>,
    selectedItems: List<ListItem>,
    stage: Stage
): List<ListItem> {
    val favoritesType = getTypeFromStage(stage)
    val finalList = userFavoriteItems.toMutableList()

    // Add new items to the list that are not already present
    selectedItems.forEach { item ->
        if (finalList.firstOrNull {
                // Duplicates are matched on id and type, so a league and a team that share an id
                // are both kept.
                it.id == item.id &&
                    it.type == item.type
            } == null
        ) {
            // Newly added items are stored without selected or adjusting flags, after all existing
            // favorites.
            finalList += item.copy(selected = false, adjusting = false)
        }
    }

    // Remove items from the list that are no longer selected
    userFavoriteItems.forEach { item ->
        if (selectedItems.find { it.id == item.id } == null &&
            isOfStageType(item.type, favoritesType)
        ) {
            // Removal is limited to items of the stage's type. Outside the typed stages no
            // favorite has that type, so nothing is removed.
            finalList -= item
        }
    }
    return finalList
}

/**
 * Whether an item of [itemType] belongs to a stage of [stageType]. Sports count as leagues, since
 * the Leagues stage lists both.
 */
private fun isOfStageType(itemType: FavoritesType, stageType: FavoritesType): Boolean =
    itemType == stageType || (stageType == FavoritesType.League && itemType == FavoritesType.Sport)

/**
 * Determines the FavoritesType based on the current stage.
 *
 * @param stage The current stage of the favorites flow.
 * @return The corresponding FavoritesType for the given stage.
 */
private fun getTypeFromStage(
    stage: Stage
) = when (stage) {
    Stage.Leagues -> FavoritesType.League
    Stage.Teams -> FavoritesType.Team
    Stage.Players -> FavoritesType.Player
    else -> FavoritesType.All
}

/**
 * Selects a league from the league filters and updates the state accordingly.
 *
 * @param state The current state of the favorites system.
 * @param selectLeagueFilter The action containing the selected league ID.
 * @return The updated state with the selected league.
 */
internal fun selectLeagueFilter(
    state: FavoritesState,
    selectLeagueFilter: FavoritesActions.SelectLeagueFilter
): FavoritesState {
    // League filters exist only in the teams and players stages; in other stages the action is
    // ignored.
    return when (state.currentStage) {
        Stage.Teams ->
            state.copy(
                teams = updateListFilter(
                    listState = state.teams,
                    selectedLeagueId = selectLeagueFilter.id
                )
            )

        Stage.Players ->
            state.copy(
                players = updateListFilter(
                    listState = state.players,
                    selectedLeagueId = selectLeagueFilter.id
                )
            )

        else -> state
    }
}

/**
 * Selects a team from the team filters and updates the state accordingly.
 *
 * @param state The current state of the favorites system.
 * @param selectTeamFilter The action containing the selected team ID.
 * @return The updated state with the selected team.
 */
internal fun selectTeamFilter(
    state: FavoritesState,
    selectTeamFilter: FavoritesActions.SelectTeamFilter
): FavoritesState {
    return state.copy(
        players = updateListFilter(
            listState = state.players,
            selectedTeamId = selectTeamFilter.id
        )
    )
}

/**
 * Updates the filter for a given list state based on the selected league or team.
 * Selecting a league clears the selected team.
 *
 * @param listState The current list state to be updated.
 * @param selectedLeagueId The ID of the selected league, if any.
 * @param selectedTeamId The ID of the selected team, if any.
 * @return The updated list state with the applied filters.
 */
private fun updateListFilter(
    listState: ListState,
    selectedLeagueId: String? = null,
    selectedTeamId: String? = null
): ListState {
    return when {
        // A league change takes precedence and clears the team, so the players list falls back to
        // its default team on the next teams response.
        !selectedLeagueId.isNullOrEmpty() ->
            listState.copy(
                filter = listState.filter.copy(
                    selectedLeagueId = selectedLeagueId,
                    selectedTeamId = null
                )
            )

        !selectedTeamId.isNullOrEmpty() ->
            listState.copy(
                filter =
                listState.filter.copy(selectedTeamId = selectedTeamId)
            )

        else -> listState
    }
}

/**
 * Determines the next stage based on the current stage and flow.
 *
 * @param stage The current stage of the flow.
 * @param state The current state of the favorites system.
 * @return The next Stage in the flow.
 */
private fun getNextStage(stage: Stage, state: FavoritesState): Stage {
    return when (state.flow) {
        Flow.OnBoarding ->
            when (stage) {
                Stage.Leagues ->
                    Stage.Teams

                Stage.Teams ->
                    Stage.Players

                // During onboarding, the players stage leads to Finish only when something has
                // been selected; otherwise the flow ends with None.
                Stage.Players ->
                    if (state.selectedItems.any()) {
                        Stage.Finish
                    } else {
                        Stage.None
                    }

                Stage.Finish ->
                    Stage.None

                else -> stage
            }

        // In the Hub flow every typed stage returns to Hub, and the hub itself ends the flow.
        Flow.Hub ->
            when (stage) {
                Stage.Hub ->
                    Stage.None

                else -> Stage.Hub
            }
    }
}

/**
 * Pick an item from the filtered list and update the state accordingly.
 *
 * This function checks if the user can select an item based on the current stage
 * and the number of selected items. If the selection is valid, it calls the
 * appropriate selection function based on the type of the item and updates the
 * selected items in the state if needed.
 *
 * @param state The current state of the favorites system.
 * @param action The action containing the item to be selected.
 * @return The updated state after selecting the item.
 */
internal fun pickItem(
    state: FavoritesState,
    action: FavoritesActions.PickItem
): FavoritesState {
    // Picking is ignored in the Hub stage and while saving.
    if (state.currentStage != Stage.Hub &&
        !state.isSavingFavorites
    ) {
        var newState = state

        // The limit applies only when adding; deselecting is always allowed. Reaching exactly
        // MAX_PICKS blocks the next pick, so 50 picks is the most allowed.
        if (!action.item.selected) {
            if (state.flow == Flow.OnBoarding &&
                state.selectedItems.size == MAX_PICKS
            ) {
                return state.copy(popupType = PopupType.MaxSelections)
            } else if (state.flow == Flow.Hub &&
                state.userFavorites.listContentState is FavoritesState.ListContentState.Loaded &&
                (
                    state.userFavorites.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).items.let {
                    getItems(
                        it,
                        state.selectedItems,
                        state.currentStage
                    ).size == MAX_PICKS
                }
            ) {
                return state.copy(popupType = PopupType.MaxSelections)
            }
        }

        when (if (state.currentStage == Stage.Hub) FavoritesType.All else action.item.type) {
            FavoritesType.League ->
                newState = selectLeagueItem(
                    state,
                    action.item.id
                )

            // Sports live in the leagues list, so they are toggled there.
            FavoritesType.Sport ->
                newState = selectLeagueItem(
                    state,
                    action.item.id
                )

            FavoritesType.Team ->
                newState = selectTeamsItem(
                    state,
                    action.item.id
                )

            FavoritesType.Player ->
                newState = selectPlayersItem(
                    state,
                    action.item.id
                )

            FavoritesType.All -> Unit
        }

        // action.item.selected is the state before the tap. A selected item is removed by id, and
        // an unselected one is added, flagged selected and adjusting, unless an entry with that id
        // already exists.
        if (action.item.selected) {
            newState =
                newState.copy(
                    selectedItems =
                    newState.selectedItems.filterNot { it.id == action.item.id }.toList()
                )
        } else {
            if (newState.selectedItems.none { it.id == action.item.id }) {
                newState =
                    newState.copy(
                        selectedItems =
                        newState.selectedItems + action.item.copy(
                            selected = true,
                            adjusting = true
                        )
                    )
            }
        }

        val doneButtonEnabled = checkStage(newState)

        // nextStage is recomputed because, during onboarding, the players stage leads to Finish
        // only when something is selected.
        newState = newState.copy(
            nextStage = getNextStage(newState.currentStage, newState),
            doneButtonEnabled = doneButtonEnabled
        )

        return newState
    }
    return state
}

/**
 * Determines whether the done button should be enabled for the current stage.
 *
 * In the hub flow the button is enabled when there are no pending changes; during
 * onboarding it is enabled for every stage except the leagues stage.
 *
 * @param state The current state of the favorites system.
 * @return True if the done button should be enabled, false otherwise.
 */
private fun checkStage(state: FavoritesState): Boolean {
    // In the Hub flow the button is enabled only when nothing differs from the favorites. During
    // onboarding it depends only on the stage.
    if (state.flow == Flow.Hub) {
        return !hasChanges(state)
    }
    if (state.flow == Flow.OnBoarding) {
        return when (state.currentStage) {
            Stage.Leagues -> false
            else -> true
        }
    }
    return false
}

/**
 * Remove an item from the selection and update the state.
 *
 * This function processes the removal of an item from the list of selected items
 * or updates the user favorites if they are loaded. It handles the logic based on
 * the type of the item and makes the necessary state updates.
 *
 * @param state The current state of the favorites system.
 * @param action The action containing the item to be removed.
 * @return The updated state after removing the item.
 */
internal fun removeItem(
    state: FavoritesState,
    action: FavoritesActions.RemoveItem
): FavoritesState {
    // Removal is ignored while saving.
    if (state.isSavingFavorites) {
        return state
    }
    var newState = state

    // In the Hub stage the item type is ignored and the item is removed from the favorites
    // directly.
    when (if (state.currentStage == Stage.Hub) FavoritesType.All else action.item.type) {
        FavoritesType.League ->
            newState = selectLeagueItem(
                state,
                action.item.id,
                false
            )

        FavoritesType.Sport ->
            newState = selectLeagueItem(
                state,
                action.item.id,
                false
            )

        FavoritesType.Team ->
            newState = selectTeamsItem(
                state,
                action.item.id,
                false
            )

        FavoritesType.Player ->
            newState = selectPlayersItem(
                state,
                action.item.id,
                false
            )

        FavoritesType.All -> {
            if (state.userFavorites.listContentState is FavoritesState.ListContentState.Loaded) {
                // List.minus drops the first element equal to action.item, so the whole item must
                // match, not just its id.
                newState =
                    state.copy(
                        userFavorites =
                        state.userFavorites.copy(
                            listContentState =
                            (
                                state.userFavorites.listContentState
                                    as FavoritesState.ListContentState.Loaded
                                ).copy(
                                items =
                                (
                                    state.userFavorites.listContentState
                                        as FavoritesState.ListContentState.Loaded
                                    ).items
                                    .minus(action.item)
                            )
                        )
                    )
            }
        }
    }

    // In the Hub stage, any removal disables the done button outright instead of re-running
    // hasChanges.
    if (state.currentStage == Stage.Hub) {
        newState = newState.copy(
            doneButtonEnabled = false
        )
    } else {
        // Outside the Hub stage the removal is applied to the selection from the original state,
        // not newState.
        newState =
            newState.copy(selectedItems = state.selectedItems.minus(action.item))
    }

    return newState
}

/**
 * Select or deselect a league item and update the leagues state.
 *
 * This function updates the selected state of a league item in the leagues list
 * based on the provided item ID. If the selected state is not specified,
 * it toggles the current state.
 *
 * @param state The current state of the favorites system.
 * @param itemId The ID of the league item to be selected or deselected.
 * @param selected The desired selected state of the item (optional).
 * @return The updated state with the league item selected or deselected.
 */
private fun selectLeagueItem(
    state: FavoritesState,
    itemId: String?,
    selected: Boolean? = null
): FavoritesState {
    // If the leagues list is not loaded, the state is returned unchanged.
    if (state.leagues.listContentState is FavoritesState.ListContentState.Loaded) {
        return state.copy(
            leagues = state.leagues.copy(
                listContentState =
                (
                    state.leagues.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).copy(
                    items =
                    (
                        state.leagues.listContentState
                            as FavoritesState.ListContentState.Loaded
                        ).items.map {
                        if (it.id == itemId) {
                            // A null selected toggles the current value. An explicit value is used
                            // by removals so they never re-select. Every item with a matching id
                            // is changed.
                            if (selected != null) {
                                it.copy(
                                    selected = selected
                                )
                            } else {
                                it.copy(
                                    selected = !it.selected
                                )
                            }
                        } else {
                            it
                        }
                    }
                )
            )
        )
    } else {
        return state
    }
}

/**
 * Select or deselect a team item and update the teams state.
 *
 * This function updates the selected state of a team item in the teams list
 * based on the provided item ID. If the selected state is not specified,
 * it toggles the current state.
 *
 * @param state The current state of the favorites system.
 * @param itemId The ID of the team item to be selected or deselected.
 * @param selected The desired selected state of the item (optional).
 * @return The updated state with the team item selected or deselected.
 */
private fun selectTeamsItem(
    state: FavoritesState,
    itemId: String?,
    selected: Boolean? = null
): FavoritesState {
    // If the teams list is not loaded, the state is returned unchanged.
    if (state.teams.listContentState is FavoritesState.ListContentState.Loaded) {
        return state.copy(
            teams = state.teams.copy(
                listContentState =
                (
                    state.teams.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).copy(
                    items =
                    (
                        state.teams.listContentState
                            as FavoritesState.ListContentState.Loaded
                        ).items.map {
                        if (it.id == itemId) {
                            if (selected != null) {
                                it.copy(
                                    selected = selected
                                )
                            } else {
                                it.copy(
                                    selected = !it.selected
                                )
                            }
                        } else {
                            it
                        }
                    }
                )
            )
        )
    } else {
        return state
    }
}

/**
 * Select or deselect a player item and update the players state.
 *
 * This function updates the selected state of a player item in the players list
 * based on the provided item ID. If the selected state is not specified,
 * it toggles the current state.
 *
 * @param state The current state of the favorites system.
 * @param itemId The ID of the player item to be selected or deselected.
 * @param selected The desired selected state of the item (optional).
 * @return The updated state with the player item selected or deselected.
 */
private fun selectPlayersItem(
    state: FavoritesState,
    itemId: String?,
    selected: Boolean? = null
): FavoritesState {
    // If the players list is not loaded, the state is returned unchanged.
    if (state.players.listContentState is FavoritesState.ListContentState.Loaded) {
        return state.copy(
            players = state.players.copy(
                listContentState =
                (
                    state.players.listContentState
                        as FavoritesState.ListContentState.Loaded
                    ).copy(
                    items =
                    (
                        state.players.listContentState
                            as FavoritesState.ListContentState.Loaded
                        ).items.map {
                        if (it.id == itemId) {
                            if (selected != null) {
                                it.copy(
                                    selected = selected
                                )
                            } else {
                                it.copy(
                                    selected = !it.selected
                                )
                            }
                        } else {
                            it
                        }
                    }
                )
            )
        )
    } else {
        return state
    }
}

/**
 * Update the leagues list based on a provided list of leagues.
 *
 * This function processes the leagues data, updates the leagues state with the
 * relevant information, and also updates the teams and players filters based
 * on the provided leagues.
 *
 * @param state The current state of the favorites system.
 * @param action The action containing the leagues data to update the filter.
 * @return The updated state with the new leagues data and associated filters.
 */
private fun updateLeagues(
    state: FavoritesState,
    action: FavoritesActions.UpdateLeagues
): FavoritesState {
    // An empty response clears the leagues list but leaves the teams and players filters as they
    // were.
    return if (action.leagues.isNotNullOrEmpty()) {
        state.copy(
            teams = state.teams.copy(
                filter =
                getTeamsFilter(action.leagues)
            ),
            players = state.players.copy(
                filter =
                getPlayersFilter(action.leagues)
            ),
            leagues = state.leagues.copy(
                listContentState =
                ListContentState.Loaded(
                    action.leagues
                        .filter { it.entityType == "league" || it.entityType == "sport" }
                        .map { league ->
                            ListItem(
                                id = league.entityId.toString(),
                                name = league.leagueName,
                                parentName = league.sportName,
                                type =
                                if (league.entityType ==
                                    "league"
                                ) {
                                    FavoritesType.League
                                } else {
                                    FavoritesType.Sport
                                },
                                iconSource =
                                IconSource.Icon(
                                    IconMap.fromLeagueIds(
                                        league.entityId.toString(),
                                        league.sportId.toString()
                                    )
                                ),
                                selected =
                                state.selectedItems.any { item ->
                                    (
                                        item.type == FavoritesType.League ||
                                            item.type == FavoritesType.Sport
                                        ) &&
                                        item.id == league.entityId.toString()
                                }
                            )
                        }
                )
            )
        )
    } else {
        state.copy(
            leagues = state.leagues.copy(
                listContentState =
                ListContentState.Loaded(
                    listOf()
                )
            )
        )
    }
}

/**
 * Update the teams list based on the provided teams response.
 *
 * This function processes the team data from the response action, validates it,
 * and updates the teams list in the state. It ensures that the teams belong to
 * the selected league and maps them to a list of `ListItem` objects.
 *
 * @param state The current state of the favorites system.
 * @param action The action containing the teams response with league and team data.
 * @return The updated state with the new teams list.
 */
private fun updateTeams(
    state: FavoritesState,
    action: FavoritesActions.UpdateTeams
): FavoritesState {
    // An empty teams response clears the list whatever league it was for.
    return if (action.teamsResponse.teams.isNotNullOrEmpty()) {
        // Responses for a league other than the selected one are ignored.
        if (action.teamsResponse.league?.leagueId == state.teams.filter.selectedLeagueId) {
            state.copy(
                teams = state.teams.copy(
                    listContentState = FavoritesState.ListContentState.Loaded(
                        action.teamsResponse.teams!!
                            .filter { !it.teamName.isNullOrEmpty() }
                            .map { team ->
                                ListItem(
                                    id = team.teamId.toString(),
                                    name = team.teamName.toString(),
                                    parentName = action.teamsResponse.league?.leagueName.orEmpty(),
                                    type = FavoritesType.Team,
                                    iconSource =
                                    getTeamIconSource(
                                        team.teamLogoUrls,
                                        team.abbreviation
                                    ),
                                    selected =
                                    state.selectedItems.any { item ->
                                        item.type == FavoritesType.Team &&
                                            item.id == team.teamId.toString()
                                    }
                                )
                            }
                    )
                )
            )
        } else {
            state
        }
    } else {
        state.copy(
            teams = state.teams.copy(
                listContentState =
                ListContentState.Loaded(
                    listOf()
                )
            )
        )
    }
}

/**
 * Update the teams filter based on the provided teams response.
 *
 * This function processes the team data from the response action, validates the
 * teams, and updates the players filter with the selected league's teams. It also
 * includes a featured players item if applicable.
 *
 * @param state The current state of the favorites system.
 * @param favoritesProvider The favorites provider used to fetch player images.
 * @param action The action containing the teams response with league and team data.
 * @return The updated state with the new teams filter.
 */
private fun updateTeamsFilter(
    state: FavoritesState,
    favoritesProvider: FavoritesProvider?,
    action: FavoritesActions.UpdateTeamsFilter
): FavoritesState {
    // Responses for a league that is no longer selected in the players filter are ignored.
    return if (action.teamsResponse.league?.leagueId == state.players.filter.selectedLeagueId
    ) {
        val filterItems: MutableList<FilterItem> = mutableListOf()

        // Only teams that have a name and a non-empty player list become filter chips.
        filterItems.addAll(
            action.teamsResponse.teams
                ?.filter { team ->
                    validateTeam(team, action.teamsResponse.playersByTeam)
                }
                ?.map { team ->
                    FilterItem(
                        id = team.teamId.toString(),
                        name = team.teamName.orEmpty(),
                        iconSource =
                        getTeamIconSource(
                            team.teamLogoUrls,
                            team.abbreviation,
                            false
                        )
                    )
                }?.toList()
                .orEmpty()
        )

        // "-1" marks the "Popular" entry. It is placed first and only exists when the response
        // carries featured players.
        if (action.teamsResponse.featuredPlayersForLeague != null) {
            filterItems.add(
                0,
                FilterItem(
                    id = "-1",
                    name = "Popular"
                )
            )
        }

        // A team that is already selected is kept. Otherwise the first chip is used, which is
        // "Popular" whenever it exists. Selecting a league clears the team, so the default applies
        // after a league change.
        val selectedTeamId = state.players.filter.selectedTeamId ?: filterItems.firstOrNull()?.id

        val newState =
            state.copy(
                players = state.players.copy(
                    filter = state.players.filter.copy(
                        teamsFilter = filterItems,
                        selectedTeamId = selectedTeamId
                    )
                )
            )

        // With no team to select, the players list keeps its previous content state.
        selectedTeamId?.let {
            updatePlayersList(
                it,
                action.teamsResponse.featuredPlayersForLeague,
                action.teamsResponse.playersByTeam,
                action.teamsResponse.teams,
                newState,
                favoritesProvider
            )
        } ?: newState
    } else {
        state
    }
}

/**
 * Validate a team to ensure it has a valid name and associated players.
 *
 * This function checks if the team has a non-empty name, and if the players associated
 * with the team are present in the provided players map and contain valid data.
 *
 * @param team The team object to be validated.
 * @param playersByTeam A map containing players grouped by their associated team IDs.
 * @return True if the team is valid (has a name and associated players), false otherwise.
 */
private fun validateTeam(team: Team, playersByTeam: Map<Int, List<Player>>?): Boolean {
    // A null or empty players map rejects every team.
    return if (playersByTeam.isNullOrEmpty()
    ) {
        false
    } else {
        !team.teamName.isNullOrEmpty() &&
            playersByTeam.containsKey(team.teamId) &&
            playersByTeam[team.teamId].isNotNullOrEmpty()
    }
}

/**
 * Update the players list based on the selected team ID or featured players.
 *
 * This function processes the provided data to update the players state. If the selected
 * team ID is "-1", it uses the featured players for the league; otherwise, it retrieves
 * the players associated with the specified team ID. The function constructs a list of
 * `ListItem` objects representing the players and updates the state accordingly.
 *
 * @param selectedTeamId The ID of the team selected for displaying players.
 * @param featuredPlayers The list of featured players for the league.
 * @param playersByTeam A map containing players grouped by their associated team IDs.
 * @param teams The list of available teams.
 * @param state The current state of the favorites system.
 * @param favoritesProvider The provider that fetches additional information like player images.
 * @return The updated state with the new players list.
 */
private fun updatePlayersList(
    selectedTeamId: String,
    featuredPlayers: List<Player>?,
    playersByTeam: Map<Int, List<Player>>?,
    teams: List<Team>?,
    state: FavoritesState,
    favoritesProvider: FavoritesProvider?
): FavoritesState {
    val listItems =
        if (selectedTeamId == "-1") {
            // Selecting "Popular" without featured players shows an empty list rather than an
            // error.
            if (featuredPlayers == null) {
                return state.copy(
                    players = state.players.copy(
                        listContentState =
                        ListContentState.Loaded(emptyList())
                    )
                )
            }
            featuredPlayers.map { player ->
                getPlayerListItem(
                    favoritesProvider,
                    player,
                    teams,
                    state.selectedItems.any { item ->
                        item.type == FavoritesType.Player &&
                            item.id == player.playerId
                    }
                )
            }
        } else {
            // A team id that is not a number, or has no entry in the map, yields an empty list.
            playersByTeam
                ?.get(
                    selectedTeamId.toIntOrNull()
                )?.map { player ->
                    getPlayerListItem(
                        favoritesProvider,
                        player,
                        teams,
                        state.selectedItems.any { item ->
                            item.type == FavoritesType.Player &&
                                item.id == player.playerId
                        }
                    )
                }
        }

    return state.copy(
        players = state.players.copy(
            listContentState =
            ListContentState.Loaded(listItems.orEmpty())
        )
    )
}

/**
 * Get the appropriate icon source for a team based on the provided logo URLs.
 *
 * This function determines which logo URL to use based on the size parameter and returns
 * an `IconSource` object representing the logo or initials. If a valid logo URL is not
 * found, it defaults to using the team's initials.
 *
 * @param teamLogoUrls A map of logo URLs keyed by their dimensions (width).
 * @param initials The initials of the team, used as a fallback if no logo is available.
 * @param big A Boolean indicating whether to use the larger logo size (160) or the smaller size (50).
 * @return An `IconSource` object representing the team's logo or initials, or null if neither is available.
 */
private fun getTeamIconSource(
    teamLogoUrls: Map<Int, String>?,
    initials: String?,
    big: Boolean = true
): IconSource? {
    return (
        teamLogoUrls?.let {
            if (it.isEmpty()) {
                null
            } else {
                // Logo maps are keyed by width. 160 is used for list rows and 50 for filter chips.
                // A missing or empty URL falls back to initials, and null is returned when both
                // are absent.
                it[if (big) 160 else 50]
            }
        }
            ?.takeIf { it.isNotEmpty() }
            ?.let { IconSource.Url(it) }
            ?: initials?.let {
                IconSource.Initials(
                    initials
                )
            }
        )
}

/**
 * Get the appropriate icon source for a player based on their name.
 *
 * This function attempts to retrieve a player's image using their identifiers. If an image
 * is found, it constructs an `IconSource.Player` object containing the image URL and initials.
 * If no image is available but the player's name is valid, it defaults to using the player's initials.
 * If neither is available, it falls back to a default player image.
 *
 * @param favoritesProvider The provider for fetching player images, may be null.
 * @param playerId The unique identifier of the player.
 * @param leagueId The identifier of the league the player belongs to.
 * @param firstName The first name of the player.
 * @param lastName The last name of the player.
 * @return An `IconSource` object representing the player's image, initials, or a default image.
 */
private fun getPlayerIconSource(
    favoritesProvider: FavoritesProvider?,
    playerId: String,
    leagueId: String,
    firstName: String,
    lastName: String
): IconSource {
    val source =
        favoritesProvider?.getPlayerImage(
            leagueId = leagueId,
            playerId = playerId
        )

    // These are the first letters of each name, for example "Ada" and "Lovelace" give "AL". A
    // missing name contributes nothing.
    val firstLetters =
        "${firstName.firstOrNull()?.toString().orEmpty()}${lastName.firstOrNull()?.toString().orEmpty()}"

    return when {
        // A provider image takes priority and is used even when a name is missing.
        source != null -> {
            IconSource.Player(source, firstLetters)
        }

        // Initials alone are used only when both names are present. Otherwise the default player
        // drawable is shown.
        firstName.isNotEmpty() && lastName.isNotEmpty() -> {
            IconSource.Initials(firstLetters)
        }

        else -> {
            IconSource.Image(com.jalvolia.xit.gaming.sportsbook.R.drawable.default_player)
        }
    }
}

/**
 * Retrieve the teams filter based on the provided list of leagues.
 *
 * This function constructs a filter for teams by selecting leagues that have
 * teams available for favoriting. It returns a `Filter` object that includes the
 * available leagues for selection.
 *
 * @param leagues A non-empty list of `FavoriteLeague` objects containing league information.
 * @return A `Filter` object containing the leagues available for teams, with the
 *         first league that has teams selected.
 */
private fun getTeamsFilter(leagues: List<FavoriteLeague>): Filter {
    return Filter(
        leaguesFilter =
        leagues
            .filter { it.hasTeamsToFavorite }
            .map {
                FilterItem(
                    id = it.entityId.toString(),
                    name = it.leagueName.orEmpty()
                )
            },
        selectedLeagueId = (leagues.firstOrNull { it.hasTeamsToFavorite } ?: leagues.first()).entityId.toString()
    )
}

/**
 * Retrieve the players filter based on the provided list of leagues.
 *
 * This function constructs a filter for players by selecting leagues that have
 * players available for favoriting and maps them to `FilterItem` objects.
 *
 * @param leagues A non-empty list of `FavoriteLeague` objects containing league information.
 * @return A `Filter` object containing the leagues available for players, with the
 *         first league that has players selected and no team selected.
 */
private fun getPlayersFilter(
    leagues: List<FavoriteLeague>
): Filter {
    return Filter(
        leaguesFilter =
        leagues
            .filter { it.hasPlayersToFavorite }
            .map {
                FilterItem(
                    id = it.entityId.toString(),
                    name = it.leagueName.orEmpty()
                )
            },
        selectedLeagueId = (leagues.firstOrNull { it.hasPlayersToFavorite } ?: leagues.first()).entityId.toString(),
        selectedTeamId = null
    )
}

/**
 * Handle the error state for leagues retrieval.
 *
 * This function updates the state to reflect an error loading the leagues.
 *
 * @param state The current state of the application.
 * @return The updated state with the leagues set to an error state.
 */
private fun leaguesError(
    state: FavoritesState
): FavoritesState {
    return state.copy(
        leagues = state.leagues.copy(listContentState = FavoritesState.ListContentState.Error)
    )
}

/**
 * Handle the error state for teams retrieval.
 *
 * This function updates the state to reflect an error loading the teams.
 *
 * @param state The current state of the application.
 * @return The updated state with the teams set to an error state.
 */
private fun teamsError(
    state: FavoritesState
): FavoritesState {
    return state.copy(
        teams = state.teams.copy(listContentState = FavoritesState.ListContentState.Error)
    )
}

/**
 * Handle the error state for players retrieval.
 *
 * This function updates the state to reflect an error loading the players.
 *
 * @param state The current state of the application.
 * @return The updated state with the players set to an error state.
 */
private fun playersError(
    state: FavoritesState
): FavoritesState {
    return state.copy(
        players = state.players.copy(listContentState = FavoritesState.ListContentState.Error)
    )
}

/**
 * Handle the error state for user favorites retrieval.
 *
 * This function updates the state to reflect an error loading the user favorites.
 *
 * @param state The current state of the application.
 * @return The updated state with the user favorites set to an error state.
 */
private fun userFavoritesError(
    state: FavoritesState
): FavoritesState {
    return state.copy(
        userFavorites =
        state.userFavorites.copy(listContentState = FavoritesState.ListContentState.Error)
    )
}

/**
 * Update the state to indicate that data is currently loading.
 *
 * This function updates the relevant fields in the state based on the current stage
 * of the application to show loading indicators for leagues, teams, players, and user favorites.
 *
 * @param state The current state of the application.
 * @param action The action containing the current loading stage.
 * @return The updated state with loading indicators set.
 */
private fun loadingData(
    state: FavoritesState,
    action: FavoritesActions.LoadingData
): FavoritesState {
    return when (action.stage) {
        // The hub needs both leagues and favorites, so it shares the leagues stage's loading.
        Stage.Leagues, Stage.Hub ->
            state.copy(
                leagues = state.leagues.copy(listContentState = FavoritesState.ListContentState.Loading),
                userFavorites =
                state.userFavorites.copy(listContentState = FavoritesState.ListContentState.Loading)
            )

        Stage.Teams ->
            state.copy(
                teams = state.teams.copy(listContentState = FavoritesState.ListContentState.Loading)
            )

        // The team chips are cleared so that chips from the previous league are not shown while
        // the new league loads.
        Stage.Players ->
            state.copy(
                players = state.players.copy(
                    filter = state.players.filter.copy(teamsFilter = listOf()),
                    listContentState = FavoritesState.ListContentState.Loading
                )
            )

        else -> state
    }
}

/**
 * Update the state to indicate that data is currently being saved.
 *
 * @param state The current state of the application.
 * @param action The action containing information about whether favorites are being saved.
 * @return The updated state with the saving favorites flag set.
 */
fun savingData(
    state: FavoritesState,
    action: FavoritesActions.SavingData
): FavoritesState {
    // While this flag is set, arrange, pickItem and removeItem leave the state unchanged.
    return state.copy(
        isSavingFavorites = action.saving
    )
}

/**
 * Update the state to reflect the retrieved user favorites.
 *
 * This function processes the user favorites data from the action, converting them
 * into `ListItem` objects and updating the relevant fields in the state. It checks
 * if the favorites list is not null or empty before proceeding with the update.
 *
 * @param state The current state of the application.
 * @param favoritesProvider The provider that fetches additional information like player images.
 * @param action The action containing the user favorites to be retrieved.
 * @return The updated state with the retrieved user favorites.
 */
private fun updateUserFavorites(
    state: FavoritesState,
    favoritesProvider: FavoritesProvider?,
    action: FavoritesActions.UpdateUserFavorites
): FavoritesState {
    // An empty response marks favorites as loaded and empty but keeps the current selection.
    return if (action.userFavorites.favorites.isNotNullOrEmpty()) {
        val items =
            action.userFavorites.favorites
                .mapNotNull {
                    // Unknown entity types and entries without a name are dropped.
                    convertUserFavoriteToListItem(
                        favoritesProvider,
                        it
                    )
                }
        // selectedItems is replaced with every favorite flagged selected and adjusting. This is
        // the baseline that later comparisons use.
        state.copy(
            selectedItems =
            items.map { item ->
                item.copy(
                    selected = true,
                    adjusting = true
                )
            },
            userFavorites =
            state.userFavorites.copy(
                listContentState = FavoritesState.ListContentState.Loaded(items)
            )
        )
    } else {
        state.copy(
            userFavorites =
            state.userFavorites.copy(
                listContentState = FavoritesState.ListContentState.Loaded(emptyList())
            )
        )
    }
}

/**
 * Convert a user favorite object to a `ListItem` object.
 *
 * This function processes the user favorite's entity type and extracts the
 * relevant information to create a `ListItem` representation based on whether
 * it is a league, sport, player, or team.
 *
 * @param favoritesProvider The provider for fetching player images.
 * @param userFavorite The user favorite object to be converted.
 * @return A `ListItem` representation of the user favorite or null if the type is not recognized.
 */
private fun convertUserFavoriteToListItem(
    favoritesProvider: FavoritesProvider?,
    userFavorite: UserFavorite
): ListItem? {
    // Sports share the league conversion; the type is set from entityType there.
    return when (userFavorite.entityType) {
        "league" ->
            convertLeagueUserFavoriteToListItem(
                userFavorite
            )

        "player" ->
            convertPlayerUserFavoriteToListItem(
                favoritesProvider,
                userFavorite
            )

        "team" ->
            convertTeamUserFavoriteToListItem(
                userFavorite
            )

        "sport" ->
            convertLeagueUserFavoriteToListItem(
                userFavorite
            )

        else -> null
    }
}

/**
 * Convert a user favorite league object to a `ListItem` object.
 *
 * This function extracts relevant details from the provided user favorite league
 * object and constructs a `ListItem` representation, including its type and icon source.
 *
 * @param userFavorite The user favorite league object to be converted.
 * @return A `ListItem` representation of the user favorite league or null if the name is empty.
 */
private fun convertLeagueUserFavoriteToListItem(
    userFavorite: UserFavorite
): ListItem? {
    // Leagues and sports without a name are skipped.
    return if (userFavorite.leagueName.isNullOrEmpty()) {
        null
    } else {
        ListItem(
            id = userFavorite.entityId.toString(),
            name = userFavorite.leagueName,
            parentName =
            userFavorite.sportName.toString(),
            type =
            if (userFavorite.entityType ==
                "league"
            ) {
                FavoritesType.League
            } else {
                FavoritesType.Sport
            },
            iconSource =
            IconSource.Icon(
                IconMap.fromLeagueIds(
                    userFavorite.entityId.toString(),
                    userFavorite.sportId.toString()
                )
            )
        )
    }
}

/**
 * Convert a user favorite team object to a `ListItem` object.
 *
 * This function extracts relevant details from the provided user favorite team
 * object and constructs a `ListItem` representation, including its type and icon source.
 *
 * @param userFavorite The user favorite team object to be converted.
 * @return A `ListItem` representation of the user favorite team or null if the name is empty.
 */
private fun convertTeamUserFavoriteToListItem(
    userFavorite: UserFavorite
): ListItem? {
    // Teams without a name are skipped.
    return if (userFavorite.teamName.isNullOrEmpty()) {
        null
    } else {
        ListItem(
            id = userFavorite.entityId.toString(),
            name = userFavorite.teamName,
            parentName = userFavorite.leagueName.toString(),
            type = FavoritesType.Team,
            iconSource =
            getTeamIconSource(
                userFavorite.teamLogoUrls,
                userFavorite.abbreviation
            )
        )
    }
}

/**
 * Convert a user favorite player object to a `ListItem` object.
 *
 * This function extracts relevant details from the provided user favorite player
 * object and constructs a `ListItem` representation, including the icon source.
 *
 * @param favoritesProvider The provider for fetching player images.
 * @param userFavorite The user favorite player object to be converted.
 * @return A `ListItem` representation of the user favorite player or null if the first name is empty.
 */
private fun convertPlayerUserFavoriteToListItem(
    favoritesProvider: FavoritesProvider?,
    userFavorite: UserFavorite
): ListItem? {
    // Only the first name is required; the last name is not checked.
    return if (userFavorite.firstName.isNullOrEmpty()) {
        null
    } else {
        ListItem(
            id = userFavorite.entityId.toString(),
            name = "${userFavorite.firstName} ${userFavorite.lastName}",
            parentName = userFavorite.teamName.toString(),
            type = FavoritesType.Player,
            iconSource =
            getPlayerIconSource(
                favoritesProvider,
                userFavorite.entityId.toString(),
                userFavorite.leagueId.toString(),
                userFavorite.firstName.orEmpty(),
                userFavorite.lastName.orEmpty()
            )
        )
    }
}

/**
 * Get a `ListItem` representation of a player.
 *
 * This function maps the player object from the scout API to a `ListItem`
 * representation suitable for the favorites list, setting the player's name
 * and icon source.
 *
 * @param favoritesProvider The provider for fetching player images.
 * @param player The player object to be converted.
 * @param teams The list of teams to match the player's team.
 * @param selected Whether the player is currently selected.
 * @return A `ListItem` representation of the player.
 */
private fun getPlayerListItem(
    favoritesProvider: FavoritesProvider?,
    player: Player,
    teams: List<Team>?,
    selected: Boolean
): ListItem {
    // The parent name is the player's team name when that team is present in the response, and
    // empty otherwise.
    val team = teams?.find { it.teamId == player.teamId }
    return ListItem(
        id = player.playerId,
        name = "${player.firstName} ${player.lastName}",
        parentName = team?.teamName.orEmpty(),
        type = FavoritesType.Player,
        iconSource =
        getPlayerIconSource(
            favoritesProvider,
            player.playerId,
            player.leagueId.orEmpty(),
            player.firstName.orEmpty(),
            player.lastName.orEmpty()
        ),
        selected = selected
    )
}

/**
 * Handle the error state during the finish stage.
 *
 * This function updates the state to reflect an error occurring when
 * trying to finish the favorites selection process.
 *
 * @param state The current state of the application.
 * @return The updated state with the error information.
 */
private fun finishError(state: FavoritesState) =
    state.copy(popupType = FavoritesState.PopupType.Error)
