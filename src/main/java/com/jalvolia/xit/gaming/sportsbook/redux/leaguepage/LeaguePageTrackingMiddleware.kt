/*
 * Passes every action on down the chain, then turns two league page actions into ImgTrackingEvent
 * dispatches. Expand and collapse changes of the container become an "Expand" event with an
 * expanded or collapsed state. Golf widget context updates become a "Tap" event that carries the
 * widget data as properties. Other actions cause no extra dispatch.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState

// The IMG Page Data for League Page
private const val PAGE = "LeaguePage"

// The IMG Event Name/Type for League Page
private const val IMG_EVENT_NAME = "IMG_EVENT_CENTRE_TRACK"

// The IMG Event Action
private const val TAP_ACTION = "Tap"

// The IMG Expand Action
private const val EXPAND_ACTION = "Expand"

// IMG Actions
private const val EXPANDED_STATE = "Expanded"
private const val COLLAPSED_STATE = "Collapsed"

/**
 * Property keys for the "Tap" event; each is paired with one field of the golf widget data further
 * down.
 */
private const val IMG_IS_DEEPLINKING_ENABLED = "IMGIsDeeplinkingEnabled"
private const val IMG_VIEW = "IMGView"
private const val IMG_VIEW_TOURNAMENT_ID = "IMGViewTournamentId"
private const val IMG_PLAYER_ID = "IMGPlayerId"
private const val IMG_TEAM_NO = "IMGTeamNo"
private const val IMG_ROUND_NO = "IMGRoundNo"
private const val IMG_GROUP_ID = "IMGGroupId"
private const val IMG_GROUP_NO = "IMGGroupNo"
private const val IMG_COURSE_ID = "IMGCourseId"
private const val IMG_HOLE_NO = "IMGHoleNo"

fun createLeaguePageTrackingMiddleware():
    (Store<LeaguePageState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware<LeaguePageState> { store, next, action ->
        next(action)
        // next(action) has already run, so the triggering action goes through the rest of the
        // chain before any tracking event is sent; the event goes through store.dispatch, so it
        // enters the chain from its start.
        val dispatch = store.dispatch
        when (action) {
            is LeaguePageActions.OnImgContainerExpandedStateChange -> {
                // The flag only picks the state string and the action stays "Expand" either way,
                // e.g. isExpanded = false gives action "Expand" with state "Collapsed".
                if (action.isExpanded) {
                    dispatch(ImgTrackingEvent(action = EXPAND_ACTION, state = EXPANDED_STATE))
                } else {
                    dispatch(
                        ImgTrackingEvent(action = EXPAND_ACTION, state = COLLAPSED_STATE)
                    )
                }
            }

            is LeaguePageActions.OnImgGolfWidgetContextUpdate -> {
                // The deeplinking flag is always true, and the other nine values are copied from
                // action.data as they are, with no checks.
                dispatch(
                    ImgTrackingEvent(
                        action = TAP_ACTION,
                        props = mapOf(
                            IMG_IS_DEEPLINKING_ENABLED to true,
                            IMG_VIEW to action.data.view,
                            IMG_VIEW_TOURNAMENT_ID to action.data.tournamentId,
                            IMG_ROUND_NO to action.data.roundNo,
                            IMG_TEAM_NO to action.data.teamNo,
                            IMG_PLAYER_ID to action.data.playerId,
                            IMG_GROUP_ID to action.data.groupId,
                            IMG_GROUP_NO to action.data.groupNo,
                            IMG_HOLE_NO to action.data.holeNo,
                            IMG_COURSE_ID to action.data.courseId
                        )
                    )
                )
            }

            else -> {}
        }
    }
