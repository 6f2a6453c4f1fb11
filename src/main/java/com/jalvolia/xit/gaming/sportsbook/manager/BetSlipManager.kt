/*
 * Keeps the SDK's view of the host's bet slip in a Redux store and two state flows. Screens
 * dispatch BetSlipActions to betSlipStore, and the reducer updates BetSlipState before the
 * middleware forwards the user's picks to the BetSlipProvider. The callbacks registered in init
 * carry changes the other way: host resets, validations and odds boost lists become store actions,
 * and settings and progressive parlay updates become flow values. The first odds boosts and
 * settings come from what the register calls return.
 */
package com.jalvolia.xit.gaming.sportsbook.manager

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSGP
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSettings
import com.jalvolia.xit.gaming.sportsbook.model.OddsBoostToken
import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Joins the screens to the host's bet slip. [BetSlipActions] dispatched to [betSlipStore] reach the
 * host's [BetSlipProvider], and the host's callbacks (resets, validation, odds boosts, settings,
 * progressive parlay selections) update the store and the flows here.
 */
class BetSlipManager(
    private val betSlipProvider: BetSlipProvider,
) {
    /**
     * Holds American odds only until init reads the host's settings; after that it follows the
     * settings callback.
     */
    private val mutableOddsFormatType = MutableStateFlow(OddsFormatType.AmericanOdds)
    /**
     * Each progressive parlay update from the host replaces the whole list; it stays empty until
     * the first update.
     */
    private val mutableProgressiveParlaySelections = MutableStateFlow<List<String>>(emptyList())

    /**
     * This is declared before the init block so the store exists when init registers callbacks and
     * dispatches. Kotlin runs initializers in declaration order, so a host that calls back during
     * registration would otherwise reach an uninitialized store.
     */
    val betSlipStore: Store<BetSlipState> = createStore(
        ::reduce,
        BetSlipState(),
        applyMiddleware(createBetSlipProviderMiddleware(betSlipProvider)),
    )

    /** The odds format of the host's bet slip settings. */
    val oddsFormatType: StateFlow<OddsFormatType> = mutableOddsFormatType.asStateFlow()

    /**
     * The same StateFlow under the plain Flow type, so collectors see identical values.
     */
    val oddsFormatTypeFlow: Flow<OddsFormatType> = oddsFormatType

    /** Ids of the outcomes in the host's progressive parlay. */
    val progressiveParlaySelections: Flow<List<String>> = mutableProgressiveParlaySelections.asStateFlow()

    init {
        betSlipProvider.registerResetSelectedOutcomesCallback { outcomeIds ->
            betSlipStore.dispatch(BetSlipActions.ResetSelections(outcomeIds))
        }
        betSlipProvider.registerResetSelectedSGPsCallback { sgps ->
            betSlipStore.dispatch(BetSlipActions.ResetSGPSelections(sgps))
        }
        betSlipProvider.registerValidationCallback { outcome ->
            betSlipStore.dispatch(BetSlipActions.ValidateSelection(outcome))
        }
        // The returned list holds the host's current tokens. Dispatching it right away fills the
        // store, and the callback covers later lists.
        val oddsBoostTokens = betSlipProvider.registerResetOddsBoostTokensCallback { tokens ->
            betSlipStore.dispatch(BetSlipActions.ResetOddsBoostTokens(tokens))
        }
        betSlipStore.dispatch(BetSlipActions.ResetOddsBoostTokens(oddsBoostTokens))
        // Settings changes only move the odds format flow; they never go through the store.
        val settings = betSlipProvider.registerBetSlipSettingsChangedCallback { changed ->
            mutableOddsFormatType.value = changed.oddsFormatType
        }
        mutableOddsFormatType.value = settings.oddsFormatType
        betSlipProvider.registerProgressiveParlaySelectionsUpdate { outcomeIds ->
            mutableProgressiveParlaySelections.value = outcomeIds
        }
    }

    companion object {
        /**
         * Built on the first default() call and shared afterwards. NoBetSlipProvider returns
         * default settings and no tokens, so this manager starts with American odds and an empty
         * state.
         */
        private val defaultManager by lazy { BetSlipManager(NoBetSlipProvider) }

        /**
         * The manager used where no SDK component is set up (previews and test beds): selections
         * stay in the SDK and reach no host.
         */
        fun default(): BetSlipManager = defaultManager
    }
}

/**
 * next runs first, so the reducer has applied the action before the host hears of it. Only
 * user-side actions are forwarded. Resets, validations and odds boost lists come from the host and
 * are not sent back.
 */
private fun createBetSlipProviderMiddleware(
    betSlipProvider: BetSlipProvider,
): (Store<BetSlipState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { _, next, action ->
        next(action)
        when (action) {
            is BetSlipActions.SelectOutcome -> betSlipProvider.handleAddOutcome(action.outcome)
            is BetSlipActions.DeselectOutcome -> betSlipProvider.handleRemoveOutcome(action.outcomeId)
            is BetSlipActions.SelectSGP -> betSlipProvider.handleAddSGP(action.sgp)
            is BetSlipActions.DeselectSGP -> betSlipProvider.handleRemoveSGP(action.providerEventId)
            is BetSlipActions.AddSelections ->
                betSlipProvider.handleAddSelections(action.selections, action.trackingData)
            is BetSlipActions.RemoveSelections -> betSlipProvider.handleRemoveSelections(action.selections)
            else -> Unit
        }
    }

/**
 * Outcome ids are a set, so adding an id twice keeps one copy: from {a}, AddSelections [a, b]
 * gives {a, b}, and RemoveSelections [b] then gives {a}. SelectOutcome without an outcome id and
 * SelectSGP without a provider event id both leave the state unchanged. SGPs are a list, so a
 * repeated SelectSGP adds a second entry, and DeselectSGP drops every entry for that event.
 * ValidateSelection replaces an earlier validation of the same outcome. For odds boosts, the last
 * token per outcome id wins.
 */
private fun reduce(state: BetSlipState, action: Action): BetSlipState = when (action) {
    is BetSlipActions.SelectOutcome -> action.outcome.selectedOutcomeMetadata.outcomeId
        ?.let { state.copy(selectedOutcomeIds = state.selectedOutcomeIds + it) } ?: state
    is BetSlipActions.DeselectOutcome -> state.copy(selectedOutcomeIds = state.selectedOutcomeIds - action.outcomeId)
    is BetSlipActions.AddSelections -> state.copy(selectedOutcomeIds = state.selectedOutcomeIds + action.selections.map { it.id })
    is BetSlipActions.RemoveSelections -> state.copy(selectedOutcomeIds = state.selectedOutcomeIds - action.selections.map { it.id }.toSet())
    is BetSlipActions.ResetSelections -> state.copy(selectedOutcomeIds = action.outcomesIds.toSet())
    is BetSlipActions.SelectSGP -> action.sgp.toBetSlipSGP()
        ?.let { state.copy(selectedSGPs = state.selectedSGPs + it) } ?: state
    is BetSlipActions.DeselectSGP -> state.copy(selectedSGPs = state.selectedSGPs.filterNot { it.providerEventId == action.providerEventId })
    is BetSlipActions.ResetSGPSelections -> state.copy(selectedSGPs = action.sgps)
    is BetSlipActions.ValidateSelection -> state.copy(
        validatedOutcomes = state.validatedOutcomes + (action.xitSelectedOutcome.outcomeId to action.xitSelectedOutcome),
    )
    is BetSlipActions.ResetOddsBoostTokens -> state.copy(oddsBoostTokens = action.oddsBoostTokens.associateBy { it.outcomeId })
    else -> state
}

/**
 * Returns null when the metadata has no provider event id, and the reducer treats that as nothing
 * to add.
 */
private fun SelectedSGP.toBetSlipSGP(): BetSlipSGP? = with(selectedSGPMetadata) {
    providerEventId?.let { BetSlipSGP(it, prePackId) }
}

/**
 * The bet slip of [BetSlipManager.default]: it takes every call and calls nothing back.
 */
private object NoBetSlipProvider : BetSlipProvider {
    override fun handleAddOutcome(outcome: SelectedOutcome) = Unit
    override fun handleRemoveOutcome(outcomeId: String) = Unit
    override fun handleAddSGP(sgp: SelectedSGP) = Unit
    override fun handleRemoveSGP(sgpId: String) = Unit
    override fun handleAddSelections(selections: List<SelectionModel>, trackingData: Map<String, String>) = Unit
    override fun handleRemoveSelections(selections: List<SelectionModel>) = Unit
    override fun handleProgressiveParlayAddOutcome(outcome: SelectedOutcome) = Unit
    override fun handleProgressiveParlayRemoveOutcome(outcomeId: String) = Unit
    override fun registerBetSlipSettingsChangedCallback(callback: (BetSlipSettings) -> Unit) = BetSlipSettings()
    override fun registerProgressiveParlaySelectionsUpdate(callback: (List<String>) -> Unit) = Unit
    override fun registerResetOddsBoostTokensCallback(callback: (List<OddsBoostToken>) -> Unit) = emptyList<OddsBoostToken>()
    override fun registerResetSelectedOutcomesCallback(callback: (List<String>) -> Unit) = Unit
    override fun registerResetSelectedSGPsCallback(callback: (List<BetSlipSGP>) -> Unit) = Unit
    override fun registerValidationCallback(callback: (XitSelectedOutcome) -> Unit) = Unit
    override fun unregisterBetSlipSettingsChangedCallback() = Unit
    override fun unregisterResetOddsBoostsTokensCallback() = Unit
    override fun unregisterResetSelectedOutcomesCallback() = Unit
    override fun unregisterResetSelectedSGPsCallback() = Unit
    override fun unregisterValidationCallback() = Unit
}
