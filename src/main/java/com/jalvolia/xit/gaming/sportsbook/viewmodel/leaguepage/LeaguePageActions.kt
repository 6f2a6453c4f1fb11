/*
 * Defines the closed set of Redux actions for a league page, covering the league switcher, search
 * and category selection, quick SGP and progressive parlay modes, the social modal, pause and
 * resume, refresh, and golf widget events. Being sealed, every action that a `when` over this type
 * handles is one of the types declared here. Singleton objects carry no data, and data classes
 * carry the values the action needs.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.ui.webview.ContextUpdateMessageData
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction

internal sealed interface LeaguePageActions : Action {
    object OpenLeagueSwitcher : LeaguePageActions
    object CloseLeagueSwitcher : LeaguePageActions
    data class SwitchLeague(val leagueId: String) : LeaguePageActions
    data class SetSearchFilter(val searchFilter: String) : LeaguePageActions
    /**
     * Both trailing flags default to false, so a caller must set them explicitly to request
     * scrolling to the category or the widget-view selection path.
     */
    data class SelectCategory(
        val selectedCategoryId: Int, val selectedCategoryName: String, val scrollToCategory: Boolean = false, val isSelectWidgetView: Boolean = false
    ) : LeaguePageActions

    data class SelectSubcategory(
        val selectedCategoryId: Int, val selectedSubcategoryId: Int, val shouldMakeApiCall: Boolean
    ) : LeaguePageActions

    object SelectQuickSGP : LeaguePageActions
    object SelectProgressiveParlay : LeaguePageActions
    object RefreshProgressiveParlay : LeaguePageActions

    data class ShowProgressiveParlayNewBadge(val show : Boolean) : LeaguePageActions

    data class SelectSocial(val shouldOpenSocial: Boolean) : LeaguePageActions
    /**
     * Also a DeeplinkAction, so it carries a link to the social modal: the `sport` query value
     * comes from `displayGroupId` and the `league` value from `eventGroupId`.
     */
    data class OpenSocial(val sportLeaguePair: SportLeaguePair) : LeaguePageActions, DeeplinkAction {
        override val link: String
            get() = "dksb://sb/social_modal?inApp=true&sport=${sportLeaguePair.displayGroupId}&league=${sportLeaguePair.eventGroupId}"
    }

    object OnPaused : LeaguePageActions
    object OnResumed : LeaguePageActions
    data class Refresh(val refreshAction: RefreshAction, val isPullToRefresh: Boolean) : LeaguePageActions
    /**
     * Both odds bounds are nullable and are passed on as given, together with the index of the
     * chosen filter.
     */
    data class SelectQuickSGPFilter(
        val minAmericanOdds: Int?,
        val maxAmericanOdds: Int?,
        val index: Int
    ) : LeaguePageActions
    data class OnImgGolfWidgetContextUpdate(
        val data: ContextUpdateMessageData,
    ): LeaguePageActions
    data class NavigateToCategoryMatchingImgGolfWidget(
        val imgGolfWidgetView: String,
    ): LeaguePageActions
    data class OnImgContainerExpandedStateChange(
        val isExpanded: Boolean,
    ): LeaguePageActions

}
