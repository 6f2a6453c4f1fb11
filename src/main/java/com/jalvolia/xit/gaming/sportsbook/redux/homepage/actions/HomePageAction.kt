/*
 * Actions for the home page: a request to load and the repository state it produced.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.homepage.actions

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState

sealed interface HomePageAction : Action {
    object LoadPage : HomePageAction
    data class LoadedPage(val state: RepositoryState) : HomePageAction
}
