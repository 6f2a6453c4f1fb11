/*
 * Reduces casino lobby actions into a new CasinoLobbyState by matching the action's type and
 * copying the old state with only the affected fields changed; an action that matches no branch
 * returns the old state unchanged. A loaded config is turned into the page list: each catalog
 * page's template type is mapped to a CasinoPageType, and a page is kept, in its original order,
 * only if its type is supported and it has both "name" and "path" template values.
 * LoadingCasinoConfig sets isLoading, and a loaded config or LobbyLoadFailed clears it. No branch
 * mutates the old state; each builds its result with copy.
 */
package com.jalvolia.xit.gaming.casino.redux.casinolobby.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.model.CasinoPage
import com.jalvolia.xit.gaming.casino.model.CasinoPageType
import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoCatalogPageModel
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.LoadedCasinoConfig
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.LoadingCasinoConfig
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.LobbyLoadFailed
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.UpdateCasinoLobbyWithDynamicGames
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.UpdateDynamicCategoryIds
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.UpdateIsSearchButtonExpanded
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.UpdateRecentlyPlayedGames
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.UpdateSelectedPage
import com.jalvolia.xit.gaming.casino.redux.casinolobby.state.CasinoLobbyState

/**
 * Returns a new CasinoLobbyState with the applied reducers
 */
public val casinoLobbyActionsReducer: (CasinoLobbyState, Action) -> CasinoLobbyState = { oldState, action ->
    var newState = oldState

    if (action is LoadedCasinoConfig) {
        // Rebuilds pageList from the config and clears isLoading, replacing any earlier pages
        // rather than merging with them.
        newState = createCasinoPages(oldState, action)
    } else if (action is UpdateSelectedPage) {
        newState = updateSelectedPage(oldState, action)
    } else if (action is UpdateIsSearchButtonExpanded) {
        newState = handleSearchButtonExpanded(oldState, action)
    } else if (action is UpdateCasinoLobbyWithDynamicGames) {
        newState = updateCasinoLobbyDyanamicGamesState(oldState, action)
    } else if (action is UpdateRecentlyPlayedGames) {
        newState = updateRecentlyPlayedGames(oldState, action)
    } else if (action is UpdateDynamicCategoryIds) {
        // copy stores the action's map by reference, so the state holds the same HashMap instance
        // the action carries.
        newState = newState.copy(dynamicKeyIdsToTitle = action.dynamicKeyIdsToTitle)
    } else if (action == LoadingCasinoConfig) {
        // Compared with == rather than a type check. This flag is cleared when LoadedCasinoConfig
        // or LobbyLoadFailed arrives.
        newState = newState.copy(isLoading = true)
    } else if (action == LobbyLoadFailed) {
        // Only isLoading is reset here; pageList and the other fields keep their previous values.
        newState = newState.copy(isLoading = false)
    }

    newState
}

public fun updateRecentlyPlayedGames(oldState: CasinoLobbyState,
                              action: UpdateRecentlyPlayedGames): CasinoLobbyState {

    return oldState.copy(shouldRefreshRecentlyPlayed = action.shouldRefreshRecentlyPlayed)
}

public fun updateCasinoLobbyDyanamicGamesState(oldState: CasinoLobbyState,
                              action: UpdateCasinoLobbyWithDynamicGames): CasinoLobbyState {

    return oldState.copy(isDynamicCategoryGamesLoaded = action.isDynamicCategoryGamesLoaded)
}

private fun updateSelectedPage(oldState: CasinoLobbyState,
                              action: UpdateSelectedPage): CasinoLobbyState {

    // The index is stored as given, without being checked against the size of pageList.
    return oldState.copy(selectedPageIndex = action.selectedPage, )
}

private fun createCasinoPages(oldState: CasinoLobbyState, action: LoadedCasinoConfig): CasinoLobbyState {
    val supportedPageList = mutableListOf<CasinoPage>()

    val casinoGamesConfig = action.state
    // If the config or its pages is null, the loop is skipped and the result has an empty pageList
    // with isLoading false.
    val pages = casinoGamesConfig?.pages

    pages?.let {
            for (page: CasinoCatalogPageModel in pages) {
                // For example, "ExternalLink" maps to ExternalLink, while null, "nativecategory"
                // (different case) or any other string becomes Unsupported and the page is
                // dropped.
                val newType = convertTemplateTypeToEnum(page.templateType)

                // Filter out anything that is not an NativeCategory or ExternalLink or is missing required fields
                if (newType != CasinoPageType.Unsupported &&
                    page.templateValues.containsKey("name") &&
                    page.templateValues.containsKey("path")
                ) {
                    // getValue cannot throw here because both keys were checked just above;
                    // widgets is passed by name while the other values are passed by position.
                    supportedPageList.add(CasinoPage(page.pageId,
                        newType,
                        page.templateValues.getValue("name"),
                        page.templateValues.getValue("path"),
                        widgets = page.widgets))
                }
            }
        }

    return oldState.copy(isLoading = false, pageList = supportedPageList)
}

private fun convertTemplateTypeToEnum(templateType: String?): CasinoPageType {
    // Matching is an exact, case-sensitive string comparison, and a null template type falls
    // through to Unsupported.
    return when (templateType) {
        "NativeCategory" -> CasinoPageType.NativeCategory
        "ExternalLink" -> CasinoPageType.ExternalLink
        else -> CasinoPageType.Unsupported
    }
}

private fun handleSearchButtonExpanded(oldState: CasinoLobbyState,
                               action: UpdateIsSearchButtonExpanded): CasinoLobbyState {
    return oldState.copy(
        isSearchButtonExpanded = action.isSearchButtonExpanded
    )
}
