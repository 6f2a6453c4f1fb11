/*
 * Redux middleware for the league page that first passes each action down the chain and then turns
 * user and lifecycle actions into async load actions. Category and subcategory choices reload the
 * matching market data, Quick SGP actions reload prepacks for an odds range, and the golf widget
 * and progressive parlay actions dispatch follow-up actions. On resume, the time since the last
 * pause picks between a targeted reload of what is on screen and a full league reload. The full
 * reload carries the current category and subcategory so that selection can be restored. All
 * decisions read the store state after the current action has been handled downstream.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.img.mapWidgetViewToSelectedCategoryList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.DeepLinkSubcategory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayRepositoryState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.getSelectedSubcategoryId
import java.util.concurrent.TimeUnit

/**
 * Threshold between the short and long resume reload: 8 minutes, which is 480,000 ms.
 */
private val RELOAD_LONG_DURATION = TimeUnit.MINUTES.toMillis(8)

/**
 * leaguePair is captured once when the middleware is built, and only its displayGroupId is used
 * later, when opening social.
 */
fun createLeaguePageMiddleware(
    leaguePair: SportLeaguePair
): (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->

        next(action)

        // Because next(action) runs first, every store.state read below sees the state after this
        // action has passed through the rest of the chain.
        when (action) {
            is LeaguePageActions.OnResumed -> dispatchOnResume(store)
            is LeaguePageActions.SwitchLeague -> {
                store.dispatch(LeaguePageAsyncActions.LoadLeague(action.leagueId))
            }

            is LeaguePageActions.OpenLeagueSwitcher -> {
                // Other leagues are fetched only while the list is still null, so reopening the
                // switcher after a load dispatches nothing.
                if (store.state.otherLeagues == null) {
                    // The first sport in the loaded markets supplies the id. If no sport is loaded
                    // yet, nothing is requested.
                    val sport = store.state.marketsState.sports.firstOrNull()
                    sport?.id?.let { store.dispatch(LeaguePageAsyncActions.LoadOtherLeagues(it)) }
                }
            }

            is LeaguePageActions.SelectCategory -> {
                // If a subcategory was remembered for this category, that subcategory is reloaded
                // directly. The orDefault block covers the case with no remembered subcategory and
                // loads the whole category instead.
                store.state.selectedSubcategoryId[action.selectedCategoryId]?.let { subcategoryId ->
                    store.dispatch(
                        LeaguePageAsyncActions.LoadSubcategory(
                            leagueId = store.state.selectedLeagueId,
                            categoryId = action.selectedCategoryId,
                            subcategoryId = subcategoryId
                        )
                    )
                }.orDefault {
                    store.dispatch(
                        LeaguePageAsyncActions.LoadCategory(
                            store.state.selectedLeagueId,
                            action.selectedCategoryId
                        )
                    )
                }
            }

            is LeaguePageActions.SelectSubcategory -> {
                // When shouldMakeApiCall is false, the selection change is left to the reducer and
                // nothing is fetched.
                if (action.shouldMakeApiCall) {
                    store.dispatch(
                        LeaguePageAsyncActions.LoadSubcategory(
                            leagueId = store.state.selectedLeagueId,
                            categoryId = action.selectedCategoryId,
                            subcategoryId = action.selectedSubcategoryId
                        )
                    )
                }
            }

            is LeaguePageActions.SelectQuickSGP -> {
                // Reopening the Quick SGP tab reuses the odds range already stored in
                // quickSGPState.
                store.dispatch(
                    LeaguePageAsyncActions.LoadPrePacks(
                        store.state.selectedLeagueId,
                        store.state.quickSGPState.selectedMinAmericanOdds,
                        store.state.quickSGPState.selectedMaxAmericanOdds
                    )
                )
            }

            is LeaguePageActions.SelectQuickSGPFilter -> {
                // The odds range comes from the action itself, not from state.
                store.dispatch(
                    LeaguePageAsyncActions.LoadPrePacks(
                        store.state.selectedLeagueId,
                        action.minAmericanOdds,
                        action.maxAmericanOdds
                    )
                )
            }

            is LeaguePageActions.SelectSocial -> if (action.shouldOpenSocial) {
                // The display group stays the one this middleware was built with, but the league
                // is the currently selected one, so it follows league switches.
                store.dispatch(
                    LeaguePageActions.OpenSocial(
                        SportLeaguePair(leaguePair.displayGroupId, store.state.selectedLeagueId)
                    )
                )
            }

            is LeaguePageActions.NavigateToCategoryMatchingImgGolfWidget -> {
                // This may dispatch SelectCategory, which re-enters this middleware and then
                // triggers the category or subcategory load.
                navigateToCategoryMatchingImgGolfWidget(store, action)
            }

            is LeaguePageActions.SelectProgressiveParlay -> {
                selectProgressiveParlay(store)
            }

            is LeaguePageActions.SetSearchFilter -> {
                // The search text is forwarded to progressive parlay only while its tab is shown.
                if (store.state.progressiveParlayState.showProgressiveParlayTab) {
                    store.dispatch(
                        ProgressiveParlayActions.SetSearchFilter(
                            query = action.searchFilter
                        )
                    )
                }
            }

            else -> {
                // do nothing
            }
        }

    }

/**
 * Maps the golf widget view to market group names, then selects the first league category whose
 * name matches one of them.
 */
private fun navigateToCategoryMatchingImgGolfWidget(
    store: Store<LeaguePageState>,
    action: LeaguePageActions.NavigateToCategoryMatchingImgGolfWidget
) {
    val state = store.state

    // The result may be null, for example when the widget has no mapping. In that case no category
    // matches and nothing is dispatched.
    val selectedMarketGroups = mapWidgetViewToSelectedCategoryList(
        widgetView = action.imgGolfWidgetView,
        imgTabToMarketGroupMappingList = state.imgTabToMarketGroupMappingList
    )

    // Categories are scanned in state order, and the first match wins. The comparison ignores
    // case, so "Round 1" matches "ROUND 1".
    val selectedCategory = state.marketsState.categories.firstOrNull { category ->
        selectedMarketGroups?.any {
            // A null selectedMarketGroups makes any return null, and == true turns that into no
            // match.
            category.name.compareTo(it, ignoreCase = true) == 0
        } == true
    }

    selectedCategory?.let {
        // scrollToCategory is set so the selected category is also scrolled into view.
        store.dispatch(
            LeaguePageActions.SelectCategory(
                selectedCategoryId = it.id,
                selectedCategoryName = it.name,
                scrollToCategory = true,
            )
        )
    }
}

/**
 * Progressive parlay data is fetched only if the view state is not already Loaded, so reselecting
 * the tab does not refetch.
 */
private fun selectProgressiveParlay(store: Store<LeaguePageState>) {
    if (store.state.progressiveParlayState.progressiveParlayViewState !is ProgressiveParlayViewState.Loaded) {
        store.dispatch(
            ProgressiveParlayAsyncActions.LoadProgressiveParlay(
                leagueId = store.state.selectedLeagueId
            )
        )
    }
}

/**
 * Chooses how much to reload after the page resumes, based on how long it was paused.
 */
private fun dispatchOnResume(store: Store<LeaguePageState>) {
    val state = store.state
    // Elapsed milliseconds since onPausedTime. For example, a pause 5 minutes ago gives 300,000,
    // which takes the short branch below.
    val timeSinceLastPause = System.currentTimeMillis() - state.onPausedTime

    if (timeSinceLastPause <= RELOAD_LONG_DURATION) {
        // Reload at shorter interval.

        // Reload progressive parlay subcategory
        if (state.progressiveParlayState.isProgressiveParlayTabSelected) {
            // handleResumeForProgressiveParlay returns a single action that targets either the
            // selected parlay subcategory or the whole parlay.
            val progressiveParlayAction = handleResumeForProgressiveParlay(state)
            store.dispatch(progressiveParlayAction)
        } else {
            // Without a selected category the league itself is reloaded. With one, the same
            // subcategory-or-category choice as SelectCategory is made.
            state.selectedCategoryId?.let { selectedCategoryId ->
                state.selectedSubcategoryId[selectedCategoryId]?.let { subcategoryId ->
                    store.dispatch(
                        LeaguePageAsyncActions.LoadSubcategory(
                            leagueId = state.selectedLeagueId,
                            categoryId = selectedCategoryId,
                            subcategoryId = subcategoryId
                        )
                    )
                }.orDefault {
                    // This runs when the selected category has no remembered subcategory.
                    store.dispatch(
                        LeaguePageAsyncActions.LoadCategory(
                            state.selectedLeagueId,
                            selectedCategoryId
                        )
                    )
                }
            }.orDefault {
                // Reload current League
                store.dispatch(
                    LeaguePageAsyncActions.LoadLeague(state.selectedLeagueId)
                )
            }
        }

    } else {
        // Reload at long interval.

        // Reload current League
        val deepLinkSubcategory = state.selectedCategoryId?.let { selectedCategoryId ->
            state.selectedSubcategoryId[selectedCategoryId]?.let { selectedSubcategoryId ->
                DeepLinkSubcategory(
                    categoryId = selectedCategoryId,
                    subcategoryId = selectedSubcategoryId
                )
            }
        }
        // Instead of issuing separate loads, the category and subcategory are passed as
        // deepLinkSubcategory so the league reload can restore them. It is only set when both ids
        // are known.
        store.dispatch(
            LeaguePageAsyncActions.LoadLeague(
                state.selectedLeagueId,
                deepLinkSubcategory = deepLinkSubcategory
            )
        )

        // Besides the league, the active special tab is reloaded. Quick SGP is checked first, so
        // it wins if both flags are set.
        if (state.quickSGPState.quickSGPTabSelected) {
            // Reload prepacks
            store.dispatch(LeaguePageAsyncActions.LoadPrePacks(state.selectedLeagueId))
        } else if (
            state.progressiveParlayState.isProgressiveParlayTabSelected &&
            state.progressiveParlayState.progressiveParlayRepositoryState != ProgressiveParlayRepositoryState.Loading
        ) {
            // Skipped while the parlay repository is already Loading, so a fetch that is under way
            // is not started twice.
            store.dispatch(
                ProgressiveParlayAsyncActions.LoadProgressiveParlay(
                    leagueId = state.selectedLeagueId
                )
            )
        } else Unit

    }.orDefault {
        // Reload current League
        store.dispatch(
            LeaguePageAsyncActions.LoadLeague(state.selectedLeagueId)
        )
    }
}

/**
 * Builds the parlay action for a short resume without dispatching it. The caller dispatches it.
 */
private fun handleResumeForProgressiveParlay(
    leaguePageState: LeaguePageState
): ProgressiveParlayAsyncActions {
    // The selected subcategory is read from the parlay view state, not from the league's
    // selectedSubcategoryId map.
    val selectedSubcategoryId = leaguePageState.progressiveParlayState.progressiveParlayViewState
        .getSelectedSubcategoryId()

    return selectedSubcategoryId
        ?.let {
            ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory(
                leagueId = leaguePageState.selectedLeagueId,
                subcategoryId = it
            )
        }
        .orDefault {
            // Used when the view state has no selected subcategory, so the whole progressive
            // parlay is loaded again.
            ProgressiveParlayAsyncActions.LoadProgressiveParlay(
                leagueId = leaguePageState.selectedLeagueId,
            )
        }
}
