/*
 * Drives the restricted casino credits card. A collector puts every game list the credits provider
 * emits into a redux store. A middleware turns a game icon tap into an analytics event plus a
 * launch of that game through the same provider. The first init block injects the fields the later
 * initializers use, so it has to stay first.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.lifecycle.viewModelScope
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The restricted casino credits card, fed by the host's games with credits; a game tap launches
 * that game with its credits through the host.
 */
class PPWRestrictedCasinoCreditsCardViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PPWCardViewModel(PPWCardName.RestrictedCasinoCredits) {

    @Inject lateinit var domainProvider: CasinoDomainProvider
    @Inject lateinit var casinoImage: CasinoImageProvider
    @Inject lateinit var trackingCoordinator: TrackingCoordinator
    @Inject lateinit var casinoCreditsCardProvider: CasinoCreditsProvider

    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    private val restrictedCasinoCreditsMiddleware = createMiddleware { _: Store<RestrictedCasinoCreditsCardState>, next: (Action) -> Unit, action: Action ->
        next(action)
        // The tap event carries the game's guid as GameGuid, and the same guid is handed to the
        // launch call.
        if (action is PPWRestrictedCasinoCreditsCardActions.ClickGameIcon) {
            trackingCoordinator.trackEvent(
                PpwAnalyticsBuilder.buildTapEvent(cardName.value, props = mapOf("GameGuid" to action.guid))
            )
            casinoCreditsCardProvider.launchCasinoCreditGame(action.guid)
        }
        action
    }

    /**
     * Only UpdateGames changes state, replacing the whole list. Unlike the other cards, the
     * initial state sets only a background image.
     */
    val store = createStore(
        reducer = { state: RestrictedCasinoCreditsCardState, action: Action ->
            if (action is PPWRestrictedCasinoCreditsCardActions.UpdateGames) state.copy(games = action.games) else state
        },
        initialState = RestrictedCasinoCreditsCardState(
            backgroundImageSource = domainProvider.baseUrl + casinoImage.ppwBackgroundImagePath(cardName),
        ),
        enhancer = applyMiddleware(restrictedCasinoCreditsMiddleware),
    )

    init {
        viewModelScope.launch(coroutineDispatcher) {
            // An empty list is stored too, clearing the card's games; PPWViewModel drops this card
            // from the stack based on the same flow.
            casinoCreditsCardProvider.restrictedCasinoCreditsGamesFlow.collect {
                store.dispatch(PPWRestrictedCasinoCreditsCardActions.UpdateGames(it))
            }
        }
    }
}
