/*
 * Drives the rollover bonus card. A collector turns each value of RolloverBonusRepository's flow
 * into an UpdateRolloverBonusStatus action. The reducer formats progress, amounts and expiry for
 * display and flips the card on TapCard, and a middleware sends analytics and forwards info button
 * clicks to the host. Field injection in the first init block must run before the middleware, the
 * store's initial state and the collector, which all read injected members.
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
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider
import com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider
import com.jalvolia.xit.gaming.casino.util.formatFullNumberCurrency
import com.jalvolia.xit.gaming.casino.util.mapCurrencyCodeToCurrencyDisplayTemplate
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The rollover bonus card: progress towards the bonus, its expiry and its offer text on the back.
 * A tap flips the card; the info button goes to the host.
 */
class PPWRolloverBonusCardViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PPWCardViewModel(PPWCardName.RolloverBonus) {

    @Inject lateinit var domainProvider: CasinoDomainProvider
    @Inject lateinit var casinoImage: CasinoImageProvider
    @Inject lateinit var trackingCoordinator: TrackingCoordinator
    @Inject lateinit var webViewLauncher: WebViewLauncher
    @Inject lateinit var rolloverBonusNavigationProvider: RolloverBonusNavigationProvider
    @Inject lateinit var rolloverBonusRepository: RolloverBonusRepository
    @Inject lateinit var productConfigProvider: ProductConfigProvider

    /**
     * Formats the expiration label as two-digit month, day and year in US order.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    private val rolloverBonusMiddleware = createMiddleware { _: Store<RolloverBonusCardState>, next: (Action) -> Unit, action: Action ->
        next(action)
        // TapCard is only tracked here, since the reducer does the flip. ClickInfoButton is
        // tracked and then handed to the navigation provider. Any other action has no side effect.
        when (action) {
            is RolloverBonusCardActions.TapCard ->
                trackingCoordinator.trackEvent(PpwAnalyticsBuilder.buildTapEvent(cardName.value))
            is RolloverBonusCardActions.ClickInfoButton -> {
                trackingCoordinator.trackEvent(PpwAnalyticsBuilder.buildInfoEvent(cardName.value))
                rolloverBonusNavigationProvider.infoButtonClicked()
            }
        }
        action
    }

    /**
     * Status updates go through updateRolloverBonusStatus. TapCard toggles between front and back,
     * so two taps return to the front.
     */
    val store = createStore(
        reducer = { state: RolloverBonusCardState, action: Action ->
            when (action) {
                is RolloverBonusCardActions.UpdateRolloverBonusStatus -> updateRolloverBonusStatus(state, action)
                is RolloverBonusCardActions.TapCard -> state.copy(isFrontSideVisible = !state.isFrontSideVisible)
                else -> state
            }
        },
        initialState = RolloverBonusCardState(
            backgroundImageSource = domainProvider.baseUrl + casinoImage.ppwBackgroundImagePath(cardName),
            iconImageSource = domainProvider.baseUrl + casinoImage.ppwIconImagePath(cardName),
        ),
        enhancer = applyMiddleware(rolloverBonusMiddleware),
    )

    /**
     * Earned 200 of 1000 USD gives 20 and "$200 / $1,000".
     */
    private fun updateRolloverBonusStatus(
        state: RolloverBonusCardState,
        action: RolloverBonusCardActions.UpdateRolloverBonusStatus,
    ): RolloverBonusCardState {
        // The template comes from the currency code each status carries, not from the app's active
        // currency as on the global credits card.
        val template = mapCurrencyCodeToCurrencyDisplayTemplate(action.currency)
        // The percentage is truncated, not rounded: 999 of 1000 gives 99. A zero or negative
        // amount needed gives 0 instead of dividing. Earnings above the target give more than 100,
        // so 1500 of 1000 gives 150.
        val progress = if (action.amountNeeded > 0) (100 * action.amountEarned / action.amountNeeded).toInt() else 0
        // A missing expiration date shows as an empty label rather than a placeholder.
        return state.copy(
            progressPercentageValue = progress,
            progressLabel = "${formatFullNumberCurrency(action.amountEarned, template)} / " +
                formatFullNumberCurrency(action.amountNeeded, template),
            description = action.description,
            expirationDateLabel = action.expirationDate?.let { dateFormat.format(it) } ?: "",
        )
    }

    init {
        viewModelScope.launch(coroutineDispatcher) {
            // Every value the repository flow emits is copied field by field into a status action;
            // the card state changes only through that action.
            rolloverBonusRepository.rolloverBonusFlow.collect {
                store.dispatch(
                    RolloverBonusCardActions.UpdateRolloverBonusStatus(
                        amountEarned = it.amountEarned,
                        amountNeeded = it.amountNeeded,
                        description = it.description,
                        expirationDate = it.expirationDate,
                        currency = it.currency,
                    )
                )
            }
        }
    }
}
