/*
 * Immutable state for a favorites picker that steps through stages (leagues, teams, players, a
 * hub) in either an onboarding or a hub flow. Each favorites type has its own ListState with a
 * filter, a change flag and a loading, loaded or error content state, while selections share one
 * list across stages. shouldShowPicker is derived when an instance is built, so each copy
 * recomputes it.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.favorites

import com.jalvolia.xit.gaming.sportsbook.model.SportIcon
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty

/**
 * The defaults describe the start of onboarding: the leagues stage with teams next, nothing
 * selected, and every list loading.
 */
data class FavoritesState(
    val currentStage: Stage = Stage.Leagues,
    val nextStage: Stage = Stage.Teams,
    val flow: Flow = Flow.OnBoarding,
    val selectedItems: List<ListItem> = listOf(),
    val userFavorites: ListState = ListState(favoritesType = FavoritesType.All),
    val teams: ListState = ListState(favoritesType = FavoritesType.Team),
    val leagues: ListState = ListState(favoritesType = FavoritesType.League),
    val players: ListState = ListState(favoritesType = FavoritesType.Player),
    val popupType: PopupType? = null,
    val isSavingFavorites: Boolean = false,
    val isHubEditMode: Boolean = false,
    val doneButtonEnabled: Boolean = false
) {
    /**
     * In the Leagues, Teams or Players stage this is true only with at least one selection, so an
     * empty list on Stage.Teams gives false; Hub always shows the picker. The when has no else
     * branch, so adding a Stage fails to compile until it is handled here.
     */
    val shouldShowPicker: Boolean = when (currentStage) {
        Stage.Leagues, Stage.Teams, Stage.Players -> selectedItems.isNotNullOrEmpty()
        Stage.Hub -> true
        Stage.Finish, Stage.None -> false
    }

    enum class Stage {
        None, Leagues, Teams, Players, Finish, Hub
    }

    enum class Flow {
        OnBoarding, Hub
    }

    enum class PopupType {
        SkipWithoutSelections,
        SkipWithSelections,
        MaxSelections,
        Error,
        ApplyChanges,
        SaveChanges
    }

    enum class FavoritesType {
        Sport,
        League,
        Team,
        Player,
        All
    }

    /**
     * Data class equality covers every field, so flipping selected yields an item unequal to the
     * original.
     */
    data class ListItem(
        val id: String,
        val name: String,
        val parentName: String,
        val type: FavoritesType,
        val iconSource: IconSource? = null,
        val selected: Boolean = false,
        val adjusting: Boolean = false
    )

    sealed class ListContentState {
        data class Loaded(val items: List<ListItem>) : ListContentState()
        object Loading : ListContentState()
        object Error : ListContentState()
    }

    sealed class IconSource {
        class Icon(val icon: SportIcon) : IconSource()
        class Image(val image: Int) : IconSource()
        class Url(val url: String) : IconSource()
        class Player(val url: String, val initials: String) : IconSource()
        class Initials(val initials: String) : IconSource()
    }

    /**
     * favoritesType has no default, so every list must name its type.
     */
    data class ListState(
        val filter: Filter = Filter(),
        val hasChanges: Boolean = false,
        val favoritesType: FavoritesType,
        val listContentState: ListContentState = ListContentState.Loading
    )

    /* Filtering */
    data class Filter(
        val leaguesFilter: List<FilterItem> = listOf(),
        val teamsFilter: List<FilterItem> = listOf(),
        val selectedLeagueId: String? = null,
        val selectedTeamId: String? = null,
    )

    data class FilterItem(
        val id: String,
        val name: String,
        val iconSource: IconSource? = null
    )
}
