/*
 * Holds the home page's repository state, which starts as Loading.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.homepage

import com.jalvolia.xit.gaming.core.repository.RepositoryState

data class HomePageState(val state: RepositoryState = RepositoryState.Loading)
