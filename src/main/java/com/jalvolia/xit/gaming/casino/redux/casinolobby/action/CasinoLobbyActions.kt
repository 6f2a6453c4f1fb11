package com.jalvolia.xit.gaming.casino.redux.casinolobby.action

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoConfigResponse
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

/**
 * Sealed, so a `when` over these actions can be exhaustive with no else branch, and adding a
 * subtype forces each such `when` to handle it.
 */
sealed interface CasinoLobbyActions : Action {
    /**
     * This will be used to load our initial [CasinoLobbyState]
     */
    data class FetchCasinoLobby(val scope: CoroutineScope) : CasinoLobbyActions

    /**
     * Data class equality includes the scope, so the same fetch from different scopes compares
     * unequal.
     */
    data class FetchDynamicCategories(val scope: CoroutineScope) : CasinoLobbyActions


    data class FetchRecentlyPlayedGames(val scope: CoroutineScope) : CasinoLobbyActions

    /**
     * This will be called when we load our initial screen successfully
     */
    data class UpdateCasinoLobbyWithDynamicGames(
        val isDynamicCategoryGamesLoaded: Boolean
    ) : CasinoLobbyActions

    /**
     * This will be called when we load our initial screen unsuccessfully
     */
    object LobbyLoadFailed : CasinoLobbyActions

    data class UpdateSelectedPage(val selectedPage: Int) : CasinoLobbyActions

    data class UpdateRecentlyPlayedGames(val shouldRefreshRecentlyPlayed: Boolean) : CasinoLobbyActions

    object LoadingCasinoConfig: CasinoLobbyActions

    /**
     * The response is nullable, so handlers must also cope with no config.
     */
    data class LoadedCasinoConfig(val state: CasinoConfigResponse?): CasinoLobbyActions

    data class UpdateIsSearchButtonExpanded(val isSearchButtonExpanded: Boolean) : CasinoLobbyActions

    /**
     * The map is stored by reference, so later changes to it show through this action.
     */
    data class UpdateDynamicCategoryIds(val dynamicKeyIdsToTitle: HashMap<Int, String>) : CasinoLobbyActions
}
