/*
 * Turns favorites actions into analytics events, using middleware that runs each action through
 * the reducers first and then dispatches a FavoritesTrackingEvent back into the store. The
 * middleware keeps the state from before and after the reducers, and each helper reads whichever
 * one its event needs. Page names come from the current stage through stageToPageName. The id
 * fields in each event are filled through getIdForType.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites

import com.jalvolia.redux.Action
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

const val componentButton = "Button"
const val componentFavoritesCarousel = "FavoritesCarousel"
const val componentFavoritesPop = "FavoritesPop"
const val componentLeagueTab = "LeagueTab"
const val componentPopUp = "PopUp"
const val componentTeamTab = "TeamTab"
const val pageMyFavorites = "MyFavorites"
const val pageOfCarousel = "Page of Carousel"
const val pagePickFavorites = "PickFavorites"
const val pagePickLeagues = "PickLeagues"
const val pagePickPlayers = "PickPlayers"
const val pagePickTeams = "PickTeams"
const val typeFavoritesClick = "FavoritesClick"
const val typeFavoritesHubOpen = "FavoritesHubOpen"
const val typeFavoritesOpen = "FavoritesOpen"
const val typeFavoritesSelection = "FavoritesSelection"
const val typeFavoritesSetUp = "FavoritesSetUp"

/**
 * Only Leagues, Teams, Players and Hub have a page name; any other stage, such as Finish, gives
 * null, so events built on that stage carry no page.
 */
fun stageToPageName(stage: FavoritesState.Stage): String? = when (stage) {
    FavoritesState.Stage.Leagues -> "PickLeagues"
    FavoritesState.Stage.Teams -> "PickTeams"
    FavoritesState.Stage.Players -> "PickPlayers"
    FavoritesState.Stage.Hub -> "MyFavorites"
    else -> null
}

/**
 * A "Scroll" action always gives the fixed carousel event. Any other type becomes the component
 * type and the action title becomes the component.
 */
fun trackAction(previousState: FavoritesState, state: FavoritesState, action: FavoritesActions.TrackAction, dispatch: (FavoritesTrackingEvent) -> Unit) {
    val trackEvent = if (action.type == "Scroll") {
        FavoritesTrackingEvent(
            eventName = "Scroll",
            page = "Page of Carousel",
            componentType = "FavoritesCarousel"
        )
    } else {
        // The "IsArrange" direction comes from the state before the action, so the action that
        // ends hub edit mode is still reported as arranging.
        FavoritesTrackingEvent(
            page = if (action.type == "PopUp") "PopUp" else stageToPageName(state.currentStage),
            componentType = action.type,
            component = action.title,
            direction = if (previousState.isHubEditMode) "IsArrange" else null
        )
    }
    dispatch(trackEvent)
}

fun trackInitialize(previousState: FavoritesState, dispatch: (FavoritesTrackingEvent) -> Unit) {
    // This checks the flow from before Initialise is reduced, so the reducer's change to the flow
    // does not decide whether the set-up screen is tracked.
    if (previousState.flow == FavoritesState.Flow.OnBoarding) {
        val trackEvent = FavoritesTrackingEvent(
            eventName = "Screen",
            page = "PickFavorites",
            type = "FavoritesSetUp",
            componentType = "FavoritesPop"
        )
        dispatch(trackEvent)
    }
}

fun trackChangeStage(state: FavoritesState, dispatch: (FavoritesTrackingEvent) -> Unit) {
    // This reads the stage after the change, so the screen event names the page just entered;
    // moving to Finish sends nothing.
    if (state.currentStage != FavoritesState.Stage.Finish) {
        val trackEvent = FavoritesTrackingEvent(
            eventName = "Screen",
            page = stageToPageName(state.currentStage)
        )
        dispatch(trackEvent)
    }
}

fun trackEditFromWidget(dispatch: (FavoritesTrackingEvent) -> Unit) {
    val trackEvent = FavoritesTrackingEvent(
        type = "FavoritesHubOpen",
        page = "Page of Carousel"
    )
    dispatch(trackEvent)
}

fun trackInitFromWidget(dispatch: (FavoritesTrackingEvent) -> Unit) {
    val trackEvent = FavoritesTrackingEvent(
        type = "FavoritesOpen",
        page = "Page of Carousel",
        componentType = "FavoritesCarousel"
    )
    dispatch(trackEvent)
}

fun getSelectedTeamTabName(state: FavoritesState): String? {
    // A team tab name exists only on the Players stage. It is the team in the players filter whose
    // id equals selectedTeamId, or null if none matches.
    return if (state.currentStage == FavoritesState.Stage.Players) {
        state.players.filter.teamsFilter.find {
            it.id == state.players.filter.selectedTeamId
        }?.name
    } else null
}

fun getIdForType(item: FavoritesState.ListItem, type: FavoritesState.FavoritesType): String? {
    // This gives the item's id only when its type matches, so at most one of the sport, league,
    // team and player ids in an event is set.
    return if (item.type == type) item.id else null
}

/**
 * This builds the event and returns it; the caller dispatches it.
 */
fun trackNavigateFromWidget(id: String, type: FavoritesState.FavoritesType, state: FavoritesState): FavoritesTrackingEvent {
    // The widget's id and type must match a selected item, because first throws
    // NoSuchElementException otherwise.
    val listItem = state.selectedItems.first { it.id == id && it.type == type }
    // The index is the item's position among the selected items; for selected items A, B and C
    // with B clicked, it is 1.
    return FavoritesTrackingEvent(
        type = "FavoritesClick",
        page = "Page of Carousel",
        componentType = "FavoritesCarousel",
        component = listItem.name,
        componentGroup = type.toString(),
        sportId = getIdForType(listItem, FavoritesState.FavoritesType.Sport),
        leagueId = getIdForType(listItem, FavoritesState.FavoritesType.League),
        teamId = getIdForType(listItem, FavoritesState.FavoritesType.Team),
        playerId = getIdForType(listItem, FavoritesState.FavoritesType.Player),
        index = state.selectedItems.indexOf(listItem)
    )
}

fun trackPickItem(state: FavoritesState, action: FavoritesActions.PickItem, dispatch: (FavoritesTrackingEvent) -> Unit) {
    // Picks made on the Hub stage are not tracked.
    if (state.currentStage != FavoritesState.Stage.Hub) {
        val trackEvent = FavoritesTrackingEvent(
            page = stageToPageName(state.currentStage),
            type = "FavoritesSelection",
            componentType = getSelectedTeamTabName(state),
            component = action.item.name,
            componentGroup = state.currentStage.toString(),
            playerId = getIdForType(action.item, FavoritesState.FavoritesType.Player),
            teamId = getIdForType(action.item, FavoritesState.FavoritesType.Team),
            leagueId = getIdForType(action.item, FavoritesState.FavoritesType.League),
            sportId = getIdForType(action.item, FavoritesState.FavoritesType.Sport),
            direction = if (action.item.selected) "IsRemoving" else "IsAdding"
        )
        dispatch(trackEvent)
    }
}

fun trackSelectLeagueFilter(state: FavoritesState, dispatch: (FavoritesTrackingEvent) -> Unit) {
    // The league filter belongs to the teams list on the Teams stage, otherwise to the players list
    val listState = if (state.currentStage == FavoritesState.Stage.Teams) state.teams else state.players

    // selectedLeagueId must match an entry in leaguesFilter, because first throws
    // NoSuchElementException otherwise.
    val trackEvent = FavoritesTrackingEvent(
        page = stageToPageName(state.currentStage),
        componentType = "LeagueTab",
        component = listState.filter.leaguesFilter.first { it.id == listState.filter.selectedLeagueId }.name
    )
    dispatch(trackEvent)
}

/**
 * Skip sends two events in this order: the button click, then a "Save" screen event, both on the
 * current stage's page.
 */
fun trackSkip(state: FavoritesState, dispatch: (FavoritesTrackingEvent) -> Unit) {
    val trackEvent1 = FavoritesTrackingEvent(
        page = stageToPageName(state.currentStage),
        componentType = "Button",
        component = "Skip"
    )
    dispatch(trackEvent1)
    val trackEvent2 = FavoritesTrackingEvent(
        eventName = "Screen",
        page = stageToPageName(state.currentStage),
        component = "Save"
    )
    dispatch(trackEvent2)
}

fun createFavoritesTrackingMiddleware() = createMiddleware<FavoritesState> { store, next, action ->
    val previousState: FavoritesState = store.state
    // The previous state is read before next, and the current state after it, so each tracker can
    // compare the state before and after the reducers.
    next(action)

    val dispatch = store.dispatch
    val state = store.state

    when (action) {
        is FavoritesActions.Initialise -> trackInitialize(previousState, dispatch)
        is FavoritesActions.ChangeStage -> {
            trackChangeStage(state, dispatch)
        }
        is FavoritesActions.InitFromWidget -> trackInitFromWidget(dispatch)
        is FavoritesActions.EditFromWidget -> trackEditFromWidget(dispatch)
        is FavoritesActions.TrackAction -> trackAction(previousState, state, action, dispatch)
        is FavoritesActions.Skip -> trackSkip(state, dispatch)
        is FavoritesActions.SelectLeagueFilter -> trackSelectLeagueFilter(state, dispatch)
        is FavoritesActions.SelectTeamFilter -> {
            // As in trackSelectLeagueFilter, first throws if selectedTeamId matches no team in the
            // players filter.
            val selectedTeamName = state.players.filter.teamsFilter
                .first { it.id == state.players.filter.selectedTeamId }.name
            val trackEvent = FavoritesTrackingEvent(
                page = stageToPageName(state.currentStage),
                component = selectedTeamName,
                componentType = "TeamTab"
            )
            dispatch(trackEvent)
        }
        is FavoritesActions.SetFinishError -> {
            val trackEvent = FavoritesTrackingEvent(
                eventName = "Screen",
                page = stageToPageName(state.currentStage),
                component = "Error"
            )
            dispatch(trackEvent)
        }
        is FavoritesActions.SavingData -> if (!action.saving) {
            val trackEvent = FavoritesTrackingEvent(eventName = "FavoritesSaved")
            dispatch(trackEvent)
        }
        is FavoritesActions.NavigateFromWidget -> {
            val trackEvent = trackNavigateFromWidget(action.id, action.type, state)
            dispatch(trackEvent)
        }
        is FavoritesActions.PickItem -> trackPickItem(state, action, dispatch)
    }
}
