/*
 * Decides which personal promotion cards the widget shows and triggers the loads behind them. A
 * combine over four repositories' states and the restricted credit games turns their latest values
 * into an UpdateCards action, whose card list and loading flag the reducer stores. The middleware
 * starts fetches on FetchCards, sends an init event for each UpdateCards that arrives with loading
 * finished, and tracks swipes. Fetches also run on every host refresh event and on each later user
 * key change. Feature flags and injected fields are read during construction, so the order of the
 * initializers matters.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider
import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider
import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider
import com.jalvolia.xit.gaming.casino.init.UserProvider
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider.FeatureFlag
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The personal promotions widget's card stack: which cards have something to show, fetched on
 * [PPWActions.FetchCards] and again on every refresh event from the host. The cards' own data
 * comes to their view models through the same repositories.
 */
class PPWViewModel(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    @Inject lateinit var loyaltyStatusRepository: LoyaltyStatusRepository
    @Inject lateinit var rolloverBonusRepository: RolloverBonusRepository
    @Inject lateinit var casinoCreditsProvider: CasinoCreditsProvider
    @Inject lateinit var userProvider: UserProvider
    @Inject lateinit var ppwRefreshEventProvider: PPWRefreshEventProvider
    @Inject lateinit var trackingCoordinator: TrackingCoordinator
    @Inject lateinit var dailyRewardsRepository: DailyRewardsRepository
    @Inject lateinit var dailyRewardsProvider: PPWDailyRewardsProvider
    @Inject lateinit var featureFlagProvider: FeatureFlagProvider
    @Inject lateinit var globalCasinoRepository: GlobalCasinoCreditsRepository
    @Inject lateinit var brandConfigProvider: BrandConfigProvider

    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    /**
     * Both flags are read once while the view model is built, so a flag change only takes effect
     * in a new instance. They decide both which cards can appear and which repositories get
     * fetched.
     */
    private val isDailyRewardsEnabled = dailyRewardsProvider.isFeatureFlagEnabled()
    private val isGlobalCasinoCreditsEnabled = featureFlagProvider.isEnabled(FeatureFlag.Global_Casino_Credits_Enabled)

    /**
     * Side effects follow next(action). An UpdateCards that is still loading is stored but not
     * reported.
     */
    private val ppwMiddleware = createMiddleware { store: Store<PPWState>, next: (Action) -> Unit, action: Action ->
        next(action)
        when (action) {
            is PPWActions.FetchCards -> fetchCards()
            is PPWActions.UpdateCards -> if (!action.isLoading) {
                // The card names are set on the analytics builder before the init event is built
                // and sent.
                PpwAnalyticsBuilder.setCardStack(action.cards.map { it.value })
                trackingCoordinator.trackEvent(PpwAnalyticsBuilder.buildInitEvent())
            }
            is PPWActions.CardSwiped -> trackingCoordinator.trackEvent(PpwAnalyticsBuilder.buildSwipeEvent(action.position))
        }
        action
    }

    val store: Store<PPWState> = createStore(
        reducer = { state: PPWState, action: Action ->
            if (action is PPWActions.UpdateCards) state.copy(isLoading = action.isLoading, cards = action.cards) else state
        },
        initialState = PPWState(),
        enhancer = applyMiddleware(ppwMiddleware),
    )

    init {
        viewModelScope.launch(coroutineDispatcher) {
            // combine emits only after every source has delivered a value. onStart gives the
            // restricted games flow an empty list at once, so the stack is not held back waiting
            // for it.
            combine(
                loyaltyStatusRepository.repositoryStateFlow,
                rolloverBonusRepository.repositoryStateFlow,
                dailyRewardsRepository.repositoryStateFlow,
                globalCasinoRepository.repositoryStateFlow,
                casinoCreditsProvider.restrictedCasinoCreditsGamesFlow.onStart { emit(emptyList()) },
            ) { loyalty, rollover, dailyRewards, globalCredits, restrictedGames ->
                val states = buildMap {
                    put(PPWCardName.DynastyRewards, loyalty)
                    put(PPWCardName.RolloverBonus, rollover)
                    // A disabled card is left out of the map, so it can neither show nor keep the
                    // stack in its loading state.
                    if (isDailyRewardsEnabled) put(PPWCardName.DailyRewards, dailyRewards)
                    if (isGlobalCasinoCreditsEnabled) put(PPWCardName.GlobalCasinoCredits, globalCredits)
                }
                // Cards keep PPWCardName's declaration order. For example, Success for loyalty and
                // rollover, Empty for daily rewards and two restricted games give RolloverBonus,
                // RestrictedCasinoCredits, DynastyRewards.
                val cards = PPWCardName.values().filter { card ->
                    if (card == PPWCardName.RestrictedCasinoCredits) {
                        restrictedGames.isNotEmpty()
                    } else {
                        states[card] == RepositoryState.Success
                    }
                }
                // The stack counts as loading while any included repository is still Loading. The
                // restricted games never count towards it, and Empty or Error only drop the card.
                PPWActions.UpdateCards(states.values.any { it == RepositoryState.Loading }, cards)
            }.collect { store.dispatch(it) }
        }

        // A refresh from the host or a change of player loads every card again.
        viewModelScope.launch(coroutineDispatcher) {
            ppwRefreshEventProvider.PPWRefreshEventFlow.collect { fetchCards() }
        }
        viewModelScope.launch(coroutineDispatcher) {
            // drop(1) skips the first user key the flow delivers, so only later changes refetch;
            // the first load comes from FetchCards.
            userProvider.userKeyFlow.drop(1).collect { fetchCards() }
        }
    }

    /**
     * Each fetch runs in its own coroutine, so a slow or failing repository does not hold back the
     * others. Disabled features are not fetched, and the restricted games are not requested here.
     */
    private fun fetchCards() {
        viewModelScope.launch(coroutineDispatcher) { loyaltyStatusRepository.fetch() }
        viewModelScope.launch(coroutineDispatcher) { rolloverBonusRepository.fetch() }
        if (isDailyRewardsEnabled) viewModelScope.launch(coroutineDispatcher) { dailyRewardsRepository.fetch() }
        if (isGlobalCasinoCreditsEnabled) viewModelScope.launch(coroutineDispatcher) { globalCasinoRepository.fetch() }
    }
}
