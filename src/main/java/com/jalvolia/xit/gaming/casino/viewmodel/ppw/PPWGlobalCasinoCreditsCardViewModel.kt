/*
 * Drives the global casino credits card. A collector forwards every credit status from
 * GlobalCasinoCreditsRepository into a redux store, whose reducer formats the amounts and the
 * expiry date for display, and a middleware handles card taps. The first init block injects the
 * fields that the middleware, the store's initial state and the collector rely on, so it must stay
 * above them.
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
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider
import com.jalvolia.xit.gaming.casino.util.formatTruncatedCurrency
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The global casino credits card, fed by the global casino credits repository; a tap goes to the
 * host.
 */
class PPWGlobalCasinoCreditsCardViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PPWCardViewModel(PPWCardName.GlobalCasinoCredits) {

    @Inject lateinit var domainProvider: CasinoDomainProvider
    @Inject lateinit var casinoCreditsCardProvider: CasinoCreditsProvider
    @Inject lateinit var casinoImage: CasinoImageProvider
    @Inject lateinit var trackingCoordinator: TrackingCoordinator
    @Inject lateinit var globalCasinoCreditsRepository: GlobalCasinoCreditsRepository
    @Inject lateinit var productConfigProvider: ProductConfigProvider

    /**
     * Formats the soon-to-expire date as two-digit month, day and year in US order.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    private val globalCasinoCreditsMiddleware = createMiddleware { _: Store<GlobalCasinoCreditsCardState>, next: (Action) -> Unit, action: Action ->
        next(action)
        // A tap is tracked under the card's analytics name before the host's click handler runs.
        // The store state never changes on a tap.
        if (action is GlobalCasinoCreditsCardActions.GlobalCasinoCardClicked) {
            trackingCoordinator.trackEvent(PpwAnalyticsBuilder.buildTapEvent(cardName.value))
            casinoCreditsCardProvider.onGlobalCasinoCardClicked()
        }
        action
    }

    val store = createStore(
        reducer = { state: GlobalCasinoCreditsCardState, action: Action ->
            if (action is GlobalCasinoCreditsCardActions.UpdateGlobalCasinoCredits && action.creditStatus != null) {
                // The currency template is read on each update, so a change of active currency
                // applies to the next status that arrives. Both amounts use the same template.
                val template = productConfigProvider.activeCurrencyDisplayTemplate
                state.copy(
                    displayAmountString = formatTruncatedCurrency(action.creditStatus.displayAmount, template),
                    soonToExpireAmountString = formatTruncatedCurrency(action.creditStatus.soonToExpireAmount, template),
                    soonToExpireDate = dateFormat.format(action.creditStatus.soonToExpireDate),
                )
            } else {
                state
            }
        },
        initialState = GlobalCasinoCreditsCardState(
            backgroundImageSource = domainProvider.baseUrl + casinoImage.ppwBackgroundImagePath(cardName),
            iconImageSource = domainProvider.baseUrl + casinoImage.ppwIconImagePath(cardName),
        ),
        enhancer = applyMiddleware(globalCasinoCreditsMiddleware),
    )

    init {
        viewModelScope.launch(coroutineDispatcher) {
            // Every value is dispatched, null included, and the reducer decides whether it changes
            // anything.
            globalCasinoCreditsRepository.globalCreditsStatusFlow.collect {
                store.dispatch(GlobalCasinoCreditsCardActions.UpdateGlobalCasinoCredits(it))
            }
        }
    }
}
