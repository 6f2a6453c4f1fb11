/*
 * Turns sportsbook user actions into analytics tap events. The one entry point takes a
 * UserActionParams value, picks a branch by its subtype, and passes a component name, a context
 * type, a display text and an optional property map to AnalyticsBuilder.buildTapEvent, returning
 * the OmnomEvent it builds. Every label and property key comes from the private constants, so the
 * object holds no mutable state and calls need no particular order.
 */
package com.jalvolia.xit.gaming.sportsbook.analytics

import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.xit.gaming.core.analytics.AnalyticsBuilder
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams

object LiveInGameAnalyticsBuilder {
    /**
     * Component and context-type strings that say where a tap happened; each branch below pairs
     * one component with one context type.
     */
    private const val EVENT_COMPONENT = "ParlayCardRow"
    private const val EVENT_LIVE_COMPONENT = "TimeStatus"
    private const val EVENT_LIVE_CONTEXT_TYPE = "TimeStatusViewModel"
    private const val EVENT_TOP_ROW_CONTEXT_TYPE = "ParlayCardTopRowViewModel"
    private const val EVENT_BOTTOM_ROW_CONTEXT_TYPE = "ParlayCardBottomRowViewModel"
    private const val PRIMARY_TAB_COMPONENT = "PrimaryTabView"
    private const val PRIMARY_TAB_CONTEXT_TYPE = "TabViewModel"
    private const val SECONDARY_TAB_COMPONENT = "SecondaryTabView"
    private const val SECONDARY_TAB_CONTEXT_TYPE = "SubcategoryNameViewModel"
    private const val LEAGUE_HEADER_COMPONENT = "IndependentSportHeader"
    private const val LEAGUE_HEADER_CONTEXT_TYPE = "BetComponentViewModel"
    private const val LEAGUE_TOGGLE_TEXT = "^"
    private const val LEAGUE_HEADER_TEXT = "VIEW ALL"
    private const val FAVORITES_WIDGET = "FavoritesWidget"
    private const val FAVORITES_WIDGET_TEAM_CLICK_CONTEXT = "FavoritesWidgetTeam"
    private const val FAVORITES_WIDGET_LEAGUE_CLICK_CONTEXT = "FavoritesWidgetLeague"
    private const val FAVORITES_WIDGET_PLAYER_CLICK_CONTEXT = "FavoritesWidgetPlayer"
    private const val PLAYER_CARD_COMPONENT = "PlayerCardView"
    private const val PLAYER_CARD_CONTEXT = "PlayerCardViewModel"
    private const val QUICK_SGP = "QuickSGP"
    private const val QUICK_SGP_FILTER_CLICK_CONTEXT = "QuickSGPFilter"

    /**
     * Keys used in the props maps attached to events, plus the two values the league toggle writes
     * under the Action key.
     */
    private const val RANK = "Rank"
    private const val PROVIDER_EVENT_ID = "ProviderEventId"
    private const val ACTION = "Action"
    private const val EVENT_GROUP_ID = "EventGroupId"
    private const val PLAYER_CARD_ID = "PlayerId"
    private const val PLAYER_CARD_NAME = "PlayerName"
    private const val ACTION_COLLAPSED = "Collapsed"
    private const val ACTION_EXPANDED = "Expanded"

    /**
     * Builds one tap event per call from the subtype's own fields; nothing is cached or shared
     * between calls.
     */
    fun buildUserActionEvent(userActionParams: UserActionParams): OmnomEvent {
        // The when is returned and has no else branch, so the compiler requires it to cover every
        // subtype, and a new UserActionParams subtype needs its own branch here. The primary-tab
        // init and primary-tab click branches build identical events: same component, context,
        // category-name text and Rank prop.
        return when (userActionParams) {
            is UserActionParams.OnPrimaryTabInitParams -> AnalyticsBuilder.buildTapEvent(
                    component = PRIMARY_TAB_COMPONENT,
                    contextType = PRIMARY_TAB_CONTEXT_TYPE,
                    text = userActionParams.primaryCategoryName,
                    props = mapOf(RANK to userActionParams.rank)
            )
            is UserActionParams.OnPrimaryTabClickedParams -> AnalyticsBuilder.buildTapEvent(
                    component = PRIMARY_TAB_COMPONENT,
                    contextType = PRIMARY_TAB_CONTEXT_TYPE,
                    text = userActionParams.primaryCategoryName,
                    props = mapOf(RANK to userActionParams.rank)
            )
            is UserActionParams.OnSecondaryTabClickedParams -> AnalyticsBuilder.buildTapEvent(
                    component = SECONDARY_TAB_COMPONENT,
                    contextType = SECONDARY_TAB_CONTEXT_TYPE,
                    text = userActionParams.subcategoryName,
                    props = mapOf(RANK to userActionParams.rank)
            )
            is UserActionParams.OnLeagueClickedParams -> AnalyticsBuilder.buildTapEvent(
                    component = LEAGUE_HEADER_COMPONENT,
                    contextType = LEAGUE_HEADER_CONTEXT_TYPE,
                    text = userActionParams.text ?: LEAGUE_HEADER_TEXT,
                    props = mapOf(EVENT_GROUP_ID to userActionParams.leagueId)
            )
            is UserActionParams.OnLeagueExpansionToggledParams -> {
                // An isExpanded of true records Expanded and false records Collapsed, sent under
                // Action next to the league id as EventGroupId; the text is always the caret
                // constant.
                val isExpansion =
                    if (userActionParams.isExpanded) ACTION_EXPANDED else ACTION_COLLAPSED

                // The league toggle shares the league header component and context with the league
                // click above and differs only by its fixed text and the extra Action prop.
                AnalyticsBuilder.buildTapEvent(
                        component = LEAGUE_HEADER_COMPONENT,
                        contextType = LEAGUE_HEADER_CONTEXT_TYPE,
                        text = LEAGUE_TOGGLE_TEXT,
                        props = mapOf(
                                EVENT_GROUP_ID to userActionParams.leagueId,
                                ACTION to isExpansion
                        )
                )
            }
            is UserActionParams.OnEventClickedParams -> AnalyticsBuilder.buildTapEvent(
                    component = EVENT_LIVE_COMPONENT,
                    contextType = EVENT_LIVE_CONTEXT_TYPE,
                    text = userActionParams.timeStatus,
                    props = mapOf(PROVIDER_EVENT_ID to userActionParams.eventId)
            )
            is UserActionParams.OnLeftSideLabelClickedParams -> {
                // The row flag changes only the context type, top row or bottom row, while the
                // component stays ParlayCardRow.
                val rowType = if (userActionParams.isTopRow) {
                    EVENT_TOP_ROW_CONTEXT_TYPE
                } else {
                    EVENT_BOTTOM_ROW_CONTEXT_TYPE
                }
                // A null label is sent as an empty text, and no props argument is passed for this
                // tap.
                AnalyticsBuilder.buildTapEvent(
                        component = EVENT_COMPONENT,
                        contextType = rowType,
                        text = userActionParams.label ?: ""

                )
            }
            is UserActionParams.OnPlayerCardClickedParams -> {
                // The player name is sent twice, as the tap text and under PlayerName, next to
                // PlayerId.
                AnalyticsBuilder.buildTapEvent(
                    component = PLAYER_CARD_COMPONENT,
                    contextType = PLAYER_CARD_CONTEXT,
                    text = userActionParams.playerName,
                    props = mapOf(
                        PLAYER_CARD_ID to userActionParams.playerId,
                        PLAYER_CARD_NAME to userActionParams.playerName
                    )
                )
            }
            is UserActionParams.OnPlayerClickedParams -> {
                // Favorites widget taps on a player or a team use the id itself as the text and
                // add no props; only the context type tells the two apart.
                AnalyticsBuilder.buildTapEvent(
                    component = FAVORITES_WIDGET,
                    contextType = FAVORITES_WIDGET_PLAYER_CLICK_CONTEXT,
                    text = userActionParams.playerId
                )
            }
            is UserActionParams.OnTeamClickedParams -> {
                // Same shape as the player tap above, with the team id as text and the team
                // context type.
                AnalyticsBuilder.buildTapEvent(
                    component = FAVORITES_WIDGET,
                    contextType = FAVORITES_WIDGET_TEAM_CLICK_CONTEXT,
                    text = userActionParams.teamId
                )
            }
            is UserActionParams.OnLeagueClickedFromWidgetParams -> {
                // The league id is sent both as the text and under EventGroupId.
                AnalyticsBuilder.buildTapEvent(
                    component = FAVORITES_WIDGET,
                    contextType = FAVORITES_WIDGET_LEAGUE_CLICK_CONTEXT,
                    text = userActionParams.leagueId,
                    props = mapOf(EVENT_GROUP_ID to userActionParams.leagueId)
                )
            }
            is UserActionParams.OnOpenFavoritesClickedParams -> {
                // Here the context type is the same string as the component, and the text is the
                // clickPlace value from the params.
                AnalyticsBuilder.buildTapEvent(
                    component = FAVORITES_WIDGET,
                    contextType = FAVORITES_WIDGET,
                    text = userActionParams.clickPlace
                )
            }
            is UserActionParams.OnQuickSGPFilterClickedParams -> {
                // The text joins both odds bounds with " to ", so a minimum of 100 and a maximum
                // of 500 give "100 to 500"; no props are attached.
                AnalyticsBuilder.buildTapEvent(
                    component = QUICK_SGP,
                    contextType = QUICK_SGP_FILTER_CLICK_CONTEXT,
                    text = "${userActionParams.minAmericanOdds} to ${userActionParams.maxAmericanOdds}",
                )
            }
        }
    }
}
