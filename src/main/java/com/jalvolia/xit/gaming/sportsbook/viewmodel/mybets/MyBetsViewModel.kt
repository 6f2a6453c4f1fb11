/*
 * Android ViewModel that builds the My Bets environment on viewModelScope and creates a Redux
 * store from the reducer and that environment's middleware.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.sportsbook.redux.mybets.reducers.myBetsActionsReducer
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.ScoreInfoProvider

class MyBetsViewModel(
    environmentFactory: MyBetsEnvironmentFactory,
) : ViewModel() {

    private val initialState = MyBetsState()

    /**
     * This must stay above store, because properties initialize in declaration order and store
     * reads environment.middleware.
     */
    val environment: MyBetsEnvironment = environmentFactory.createMyBetsEnvironment(viewModelScope)

    /**
     * The middleware getter is read once here, so the store keeps the chain built at construction.
     */
    val store: Store<MyBetsState> = createStore(
        reducer = myBetsActionsReducer(ScoreInfoProvider(), environment.currencyFormatProvider),
        initialState = initialState,
        enhancer = applyMiddleware(*environment.middleware.toTypedArray())
    )
}
