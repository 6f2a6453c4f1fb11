/*
 * Defines the closed set of Redux actions for the bets list screen. Data classes carry payloads
 * such as received bet pages, load errors, filter choices and bet ids, while singleton objects
 * signal lifecycle, navigation, paging and filter events without data. Because the interface is
 * sealed, a `when` over MyBetsActions can be exhaustive, so adding a case forces every exhaustive
 * `when` to handle it.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.websocket.JsonRpcError
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsPage
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.InitializeBetsPageResponse
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.DateRange
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Direction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.FilterBetStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.SortType

sealed interface MyBetsActions : Action {
    /**
     * Both the page and the league metadata may be null, so a handler must cope with either one
     * missing.
     */
    data class BetsReceived(
        val betsPage: BetsPage?,
        val leagueMetadataMap: LeagueMetadataMap?,
        val refresh: Boolean
    ) : MyBetsActions

    /**
     * loadingType defaults to null, so LoadingData() can be dispatched without naming a
     * LoadingType.
     */
    data class LoadingData(val loadingType: MyBetsState.LoadingType? = null) : MyBetsActions

    /**
     * error may be null, so this action can arrive without a JsonRpcError attached.
     */
    data class ErrorLoadingData(val error: JsonRpcError?) : MyBetsActions

    data class LoggedIn(val isLoggedIn: Boolean) : MyBetsActions

    object OpenLogin : MyBetsActions

    data class SelectDirection(val direction: Direction) : MyBetsActions

    data class SelectSortBy(val sortType: SortType) : MyBetsActions

    object ApplyFilter : MyBetsActions

    object OnResume : MyBetsActions

    object OnPause : MyBetsActions

    object CloseFilter : MyBetsActions


    object OpenFilter : MyBetsActions

    object Initialize : MyBetsActions

    object Refresh : MyBetsActions

    object LoadNext : MyBetsActions

    data class SelectDateRange(val dateRange: DateRange) : MyBetsActions

    object FilterApplied : MyBetsActions

    data class SelectBetStatus(val betStatus: FilterBetStatus) : MyBetsActions

    object ClearFilter : MyBetsActions

    object OpenGameLines : MyBetsActions

    data class OpenEventPage(val eventId: String) : MyBetsActions

    object OpenBetBoostMoreInfo : MyBetsActions

    data class ShareBet(val betId: String, val betTitle: String) : MyBetsActions

    data class ToggleBetCardExpandState(val betId: String) : MyBetsActions

    object TimerTick : MyBetsActions

    object CancelFilterPopup : MyBetsActions

    /**
     * currentBoostPercentage is required but originalBoostPercentage is nullable, so the ladder
     * can be opened when only the current value is known.
     */
    data class OpenBetBoostLadder(
        val bonusId: String,
        val currentBoostPercentage: Int,
        val originalBoostPercentage: Int?
    ) : MyBetsActions

    /**
     * Carries an InitializeBetsPageResponse instead of the BetsPage that BetsReceived carries, and
     * has no refresh flag; both fields may be null.
     */
    data class UpdateReceived(
        val betsResponse: InitializeBetsPageResponse?,
        val leagueMetadataMap: LeagueMetadataMap?
    ) : MyBetsActions
}
