/*
 * Turns team page actions into tap tracking events after passing each action on down the
 * middleware chain. Most branches call trackTapEvent, which merges branch-specific properties with
 * values read from the team page state (team id and name, current tab) and sends one Omnom TRACK
 * event named Tap. Actions implementing TrackableAction carry their own event and are forwarded as
 * is. Every other action passes through without tracking.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToSupport
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/** Tracks a "Tap" event with the common team page properties added to [additionalProps]. */
private fun TrackingCoordinator.trackTapEvent(state: TeamPageState, eventName: String, additionalProps: Map<String, Any> = emptyMap()) {
    // Map addition lets the right side win, so these common keys overwrite any same-named entries
    // in additionalProps; a missing team is sent as an empty TeamName.
    val properties = additionalProps + mapOf(
        "EventName" to eventName,
        "Page" to "TeamPage",
        "TeamId" to state.teamId,
        "TeamName" to (state.team?.teamName ?: ""),
        "CurrentTab" to state.selectedTab.name,
        "event" to "Tap"
    )
    trackEvent(OmnomEvent(
            OmnomRequiredProps(OmnomEventType.TRACK, "Tap"),
            properties
        )
    )
}

/**
 * next(action) runs before the when, so every property read from store.state reflects the state
 * after the rest of the chain has handled the action.
 */
fun createTeamPageTrackingMiddleware(
    trackingCoordinator: TrackingCoordinator,
): (Store<TeamPageState>) -> ((Action) -> Unit) -> (Action) -> Unit = createMiddleware { store, next, action ->
    next(action)
    when (action) {
        is TeamPageAction.LoadTabAction -> if (action.fromError) {
            trackingCoordinator.trackTapEvent(store.state, "ErrorRefresh")
        }

        is TeamPageAction.SelectTab -> when (action.source) {
            TeamPageAction.TabSources.TAB -> trackingCoordinator.trackTapEvent(store.state, "TabTapped", mapOf("TabName" to action.tab.name))
            TeamPageAction.TabSources.VIEW_FULL_ROSTER -> trackingCoordinator.trackTapEvent(store.state, "ViewFullRoster")
            else -> Unit
        }

        is TeamPageAction.NavigateToEvent -> trackingCoordinator.trackTapEvent(store.state, "NavigateToEvent", mapOf(
            "EventId" to action.eventId,
            "SectionTitle" to action.sectionTitle,
        ))

        is TeamPageAction.NavigateToPlayer -> trackingCoordinator.trackTapEvent(store.state, "PlayerTapped", mapOf(
            "PlayerId" to action.playerId,
            "PlayerName" to action.playerName,
            "SectionTitle" to action.sectionTitle,
        ))

        is TeamPageAction.ToggleSubcategory -> {
            // The name is looked up in this domain's subcategory list; if the domain or the id is
            // not found, an empty SubcategoryName is sent.
            val subcategoryName = store.state.subcategories[action.domain]
                ?.firstOrNull { it.subcategoryId == action.subcategoryId }?.name
            trackingCoordinator.trackTapEvent(store.state, "SubcategoryExpanded", mapOf(
                "SectionTitle" to action.domain.toString(),
                "SubcategoryName" to (subcategoryName ?: ""),
                "IsExpanding" to action.isExpanded,
            ))
        }

        is TeamPageAction.ToggleViewMore -> {
            // Read after the action has gone down the chain, so IsExpanding reports the viewMore
            // flag as it stands after handling; a domain with no entry counts as false.
            val currentExpanded = store.state.viewMore[action.domain]

            trackingCoordinator.trackTapEvent(store.state, "SectionViewMore", mapOf(
                "SectionTitle" to action.domain.toString(),
                "IsExpanding" to currentExpanded.orDefault(false),
            ))
        }

        is TeamPageAction.NewsExpanded -> trackingCoordinator.trackTapEvent(store.state, "NewsExpanded", mapOf(
            "PlayerId" to action.playerId,
            "PlayerName" to action.playerName,
            "IsExpanding" to action.isExpanding,
        ))

        is NavigateToSupport -> trackingCoordinator.trackTapEvent(store.state, "SupportDeepLink")

        is TeamPageAction.NavigateToLeague -> trackingCoordinator.trackTapEvent(store.state, "LeagueDeepLink", mapOf(
            "SportId" to action.sportId,
            "LeagueId" to action.leagueId,
        ))

        is TeamPageAction.SelectStatCategory -> trackingCoordinator.trackTapEvent(store.state, "SelectStatCategory", mapOf(
            "CategoryId" to action.selectedCategoryId,
            "CategoryName" to action.selectedCategoryName,
        ))

        is TeamPageAction.SelectStatSeason -> trackingCoordinator.trackTapEvent(store.state, "SelectStatSeason", mapOf(
            "LeagueSeasonId" to action.selectedSeasonId,
            "LeagueSeasonName" to action.selectedSeasonName,
        ))

        is TrackableAction -> {
            // This branch comes after the specific cases and when takes the first match, so an
            // action matched above is never forwarded here even if it is also a TrackableAction.
            trackingCoordinator.trackEvent(action.event)
        }

        else -> Unit
    }
}
