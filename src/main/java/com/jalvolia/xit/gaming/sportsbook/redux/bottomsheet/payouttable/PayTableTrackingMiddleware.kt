/*
 * Passes every action on first and then, for the two pay table tracking actions, dispatches a
 * ProgressiveParlayTrackingEvent into the same store; every other action goes through with nothing
 * added. Both events use the pay table event name and differ only in their action value. Only the
 * view event also carries an origin, set to the header value. Because next runs before the
 * dispatch, the reducers see the user's action before the tracking event that describes it.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent.Companion.ACTION_KEY
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent.Companion.ORIGIN_KEY
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent.Companion.PAY_TABLE_VIEW_FROM_HEADER_VALUE
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent.Companion.PROGRESSIVE_PARLAY_PAY_TABLE_DISMISS_VALUE
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent.Companion.PROGRESSIVE_PARLAY_PAY_TABLE_VALUE
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingEvent.Companion.PROGRESSIVE_PARLAY_PAY_TABLE_VIEW_VALUE

/**
 * Turns the pay table's view and dismiss actions into tracking events, which the store's tracking
 * middleware sends on.
 */
fun createPayTableTrackingMiddleware(): (Store<BottomSheetState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->
        next(action)
        // The when has no else branch, so any other action gets no extra dispatch. Each event gets
        // a fresh mutable map of parameters, so no map is shared between two dispatched events.
        when (action) {
            is ProgressiveParlayTrackingActions.ViewPayTable -> store.dispatch(
                ProgressiveParlayTrackingEvent(
                    PROGRESSIVE_PARLAY_PAY_TABLE_VALUE,
                    mutableMapOf(
                        ACTION_KEY to PROGRESSIVE_PARLAY_PAY_TABLE_VIEW_VALUE,
                        ORIGIN_KEY to PAY_TABLE_VIEW_FROM_HEADER_VALUE,
                    ),
                ),
            )

            is ProgressiveParlayTrackingActions.DismissPayTable -> store.dispatch(
                ProgressiveParlayTrackingEvent(
                    PROGRESSIVE_PARLAY_PAY_TABLE_VALUE,
                    mutableMapOf(ACTION_KEY to PROGRESSIVE_PARLAY_PAY_TABLE_DISMISS_VALUE),
                ),
            )
        }
    }
