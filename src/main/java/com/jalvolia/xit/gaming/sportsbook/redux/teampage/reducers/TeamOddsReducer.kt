/*
 * Reduces the odds tab's actions. A loaded result arrives as one data set per section and is
 * merged into flat maps shared by all sections. Toggling a subcategory or "view more" changes only
 * the named section. A subscription update applies its removals first and then its updates to the
 * flat maps. The player card helper at the end is shared with the roster reducer.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab

/**
 * The odds tab: the loaded sections (their subcategories and the events, offers and outcomes they
 * point at), the featured event and players, expanded subcategories, "view more" per section, and
 * the live updates of a subscribed subcategory.
 */
fun createTeamOddsReducer(
    playerImageProvider: PlayerImageProvider,
): (TeamPageState, Action) -> TeamPageState = { state, action ->
    when (action) {
        is TeamPageAction.LoadOdds -> state.copy(oddsLoadingState = RepositoryState.Loading)
        is TeamPageAction.LoadedOdds -> {
            // Each section's data set, whose events, offers and outcomes are merged into the flat
            // maps below.
            val data = action.oddsData.values
            // Keeps every section key from the result, so a section that came back empty still has
            // an entry with an empty list.
            val subcategories = action.oddsData.mapValues { it.value.subcategories }
            // The folds merge the sections in map iteration order, so when two sections hold the
            // same id, the later section's value wins. The featured players are rebuilt as cards
            // from this result.
            state.copy(
                oddsLoadingState = when {
                    // An error wins. Otherwise the tab is Empty only when no section has
                    // subcategories, and an empty map of sections also counts as all empty.
                    action.error != null -> RepositoryState.Error
                    subcategories.values.all { it.isEmpty() } -> RepositoryState.Empty
                    else -> RepositoryState.Success
                },
                featuredEventId = action.featuredEventId,
                subcategories = subcategories,
                events = data.fold(emptyMap()) { all, it -> all + it.events },
                offers = data.fold(emptyMap()) { all, it -> all + it.offers },
                outcomes = data.fold(emptyMap()) { all, it -> all + it.outcomes },
                subscriptionParameters = action.subscriptionParameters,
                featuredPlayers = action.playersData.toPlayerCards(state, playerImageProvider),
                isRefreshing = state.isRefreshing + (TeamPageTab.TeamOdds to false),
            )
        }
        is TeamPageAction.ToggleSubcategory -> state.copy(
            subcategories = state.subcategories + (
                action.domain to state.subcategories[action.domain].orEmpty().map {
                    // Only the subcategory with the matching id changes. A section missing from
                    // the map gets an entry with an empty list.
                    if (it.subcategoryId == action.subcategoryId) it.copy(isExpanded = action.isExpanded) else it
                }
                ),
        )
        is TeamPageAction.ToggleViewMore -> state.copy(
            viewMore = state.viewMore + (action.domain to !(state.viewMore[action.domain] ?: false)),
        )
        is TeamPageAction.UpdateSubcategory -> if (action.isEmpty()) {
            // An update with nothing in it returns the same instance.
            state
        } else {
            // Removals apply before additions, so an id that is both removed and updated ends up
            // present with its update. Outcomes are only added or replaced, never removed, and
            // outcomes without an id are skipped.
            state.copy(
                events = state.events - action.removedEvents.toSet() + action.updatedEvents.associateBy { it.eventId },
                offers = state.offers - action.removedOffers.toSet() +
                    action.updatedOffers.associateBy { it.id },
                outcomes = state.outcomes + action.updatedOutcomes.filter { it.id != null }.associateBy { it.id.orEmpty() },
            )
        }
        else -> state
    }
}

/**
 * The players as player cards of this team, each with its image from the provider.
 */
internal fun List<Player>.toPlayerCards(
    state: TeamPageState,
    playerImageProvider: PlayerImageProvider,
): List<PlayerCardModel> = map { player ->
    PlayerCardModel.fromApi(
        player,
        state.team,
        playerImageProvider.getPlayerImage(player.leagueId.orEmpty(), player.playerId),
    )
}
