/*
 * Middleware that turns a league page Refresh action into the load that matches its refresh kind,
 * after the action has passed down the chain. A repository refresh reloads the league. Primary and
 * secondary tab refreshes reload the selected category or subcategory, and a Quick SGP refresh
 * reloads prepacks with the refresh action's own league and odds. A refresh whose required
 * selection is missing dispatches nothing.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState

fun createLeaguePageRefreshMiddleware(): (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->

        next(action)

        // The state is read after next(action), so it reflects this action's own update.
        val state = store.state

        when (action) {
            is LeaguePageActions.Refresh -> {
                when (val refreshAction = action.refreshAction) {
                    is RefreshAction.RepositoryRefresh -> {
                        // A repository refresh reloads the whole selected league.
                        store.dispatch(LeaguePageAsyncActions.LoadLeague(state.selectedLeagueId))
                    }

                    is RefreshAction.PrimaryTabRefresh -> {
                        // Primary tab refresh needs a selected category. Without one, nothing is
                        // reloaded.
                        state.selectedCategoryId?.let { selectedCategory ->
                            store.dispatch(
                                LeaguePageAsyncActions.LoadCategory(
                                    state.selectedLeagueId,
                                    selectedCategory
                                )
                            )
                        }
                    }

                    is RefreshAction.SecondaryTabRefresh -> {
                        // Secondary tab refresh needs both a selected category and a remembered
                        // subcategory for it. If either is missing, nothing is dispatched.
                        state.selectedCategoryId?.let { selectedCategory ->
                            state.selectedSubcategoryId[selectedCategory]?.let { selectedSubcategory ->
                                store.dispatch(
                                    LeaguePageAsyncActions.LoadSubcategory(
                                        state.selectedLeagueId,
                                        selectedCategory,
                                        selectedSubcategory
                                    )
                                )
                            }
                        }
                    }

                    is RefreshAction.QuickSGPRefresh -> {
                        // League id and odds come from the refresh action rather than from store
                        // state.
                        store.dispatch(
                            LeaguePageAsyncActions.LoadPrePacks(
                                refreshAction.leagueId,
                                refreshAction.minAmericanOdds,
                                refreshAction.maxAmericanOdds
                            )
                        )
                    }

                    is RefreshAction.LeagueRefresh -> Unit
                }
            }

            else -> {
                // do nothing
            }
        }
        // Ending with Unit makes the lambda's result Unit whatever the when evaluates to.
        Unit

    }
