/*
 * Sends analytics for the search page by turning selected search-page actions into
 * SearchTrackingEvent dispatches after the reducer has handled them. Each action goes to next
 * first, so events read the updated state, while a snapshot taken before is kept for the one case
 * that needs the old list. The top-level searchId is written by user-initiated LoadedSearchResults
 * and read by the link and view-more events. Because it is a file-level var, every middleware
 * created here shares it and it keeps its value across searches until the next user-initiated load
 * replaces it.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.ClearAllRecentSearches
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.ClearSearchText
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.LoadedSearchResults
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.OpenLeagueLink
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.OpenNavigationLink
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.OpenPlayerLink
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.RemoveRecentSearch
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.SelectRecentSearchText
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.SelectTrendingSearchText
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.TapBackButton
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction.TopDomainViewMore
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain

// Id of the last user-initiated search, attached to later tracking events
private var searchId: String? = null

/**
 * Each call builds a new middleware, but all of them share the same searchId; the block returns
 * the incoming action unchanged.
 */
fun createSearchPageTrackingMiddleware() =
    createMiddleware<SearchPageState> { store, next, action ->
        val previousState = store.state

        // Must run before the reads below: currentState then holds the search text and lists as
        // the reducer left them, while previousState still has the entry that RemoveRecentSearch
        // deletes, so getOrNull(action.index) can name it; an index out of range gives null and
        // omits searchKey.
        next(action)
        // Events sent through this dispatch are SearchTrackingEvent, which matches no branch of
        // the when below, so they produce no further events here.
        val dispatch = store.dispatch
        val currentState = store.state

        // Lazy, so the recentSearches scan runs only in the branches that report didSeeRecents,
        // and at most once per action.
        val didSeeRecents = lazy {
            currentState.recentSearches.any()
        }

        // Used as a statement, so unmatched actions fall through with no event. For the select
        // branches, indexOf returns -1 when the text is not in the current list, and that -1 is
        // sent as the rank.
        when (action) {
            is LoadedSearchResults -> if (action.isUserInitiated) {
                // Only user-initiated loads replace searchId or emit an event; other loads keep
                // the previous id for later link events.
                searchId = action.searchId
                // Sets eventName to "SubmitSearch" instead of the default "Tap", with no action
                // field.
                dispatch(
                    SearchTrackingEvent(
                        eventName = "SubmitSearch",
                        searchId = searchId,
                        didSeeRecents = didSeeRecents.value,
                        searchKey = currentState.searchText
                    )
                )
            }

            is ClearAllRecentSearches -> dispatch(
                SearchTrackingEvent(action = "clear-all-search")
            )

            is SelectRecentSearchText -> dispatch(
                SearchTrackingEvent(
                    action = "select-recent-search",
                    rank = currentState.recentSearches.indexOf(action.searchText)
                )
            )
            is SelectTrendingSearchText -> dispatch(
                SearchTrackingEvent(
                    action = "select-trending-search",
                    rank = currentState.trendingSearches.indexOf(action.searchText)
                )
            )

            is ClearSearchText -> dispatch(
                SearchTrackingEvent(
                    action = "clear-search-input",
                    didSeeRecents = didSeeRecents.value,
                    searchKey = currentState.searchText
                )
            )

            is TapBackButton -> dispatch(
                SearchTrackingEvent(
                    action = "exit-search-bar",
                    didSeeRecents = didSeeRecents.value,
                    searchKey = currentState.searchText
                )
            )

            is RemoveRecentSearch -> dispatch(
                SearchTrackingEvent(
                    action = "clear-result-search",
                    searchKey = previousState.recentSearches.getOrNull(action.index)
                )
            )

            is OpenNavigationLink -> dispatch(
                SearchTrackingEvent(
                    action = "search-deeplink",
                    searchId = searchId,
                    searchKey = currentState.searchText,
                    widgetType = SearchSubcategoryDomain.Links.trackingName,
                    text = action.schraderLink.description,
                    target = action.link,
                    navLinkId = action.schraderLink.linkId
                )
            )

            is OpenPlayerLink -> dispatch(
                SearchTrackingEvent(
                    action = "search-deeplink",
                    searchId = searchId,
                    searchKey = currentState.searchText,
                    widgetType = SearchSubcategoryDomain.Navigation.trackingName,
                    playerId = action.schraderPlayer.playerId,
                    text = action.schraderPlayer.playerName,
                    target = action.link
                )
            )

            is OpenLeagueLink -> dispatch(
                SearchTrackingEvent(
                    action = "search-deeplink",
                    searchId = searchId,
                    searchKey = currentState.searchText,
                    widgetType = SearchSubcategoryDomain.Navigation.trackingName,
                    eventGroupId = action.leagueId,
                    text = action.leagueName,
                    target = action.link
                )
            )

            is TopDomainViewMore -> dispatch(
                SearchTrackingEvent(
                    action = "view-more",
                    searchId = searchId,
                    searchKey = currentState.searchText,
                    widgetType = action.domain.trackingName
                )
            )
        }
        // Hands the original action back as the middleware's result.
        action
    }
