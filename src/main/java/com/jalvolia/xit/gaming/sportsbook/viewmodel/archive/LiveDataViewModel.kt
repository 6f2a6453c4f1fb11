package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import androidx.lifecycle.ViewModel
import com.jalvolia.redux.createStore

/**
 * Each instance owns its own store, seeded with the LiveDataState passed in.
 */
class LiveDataViewModel(
    liveDataState: LiveDataState
) : ViewModel() {
    /**
     * This is the primary store for the live data state.
     *
     * The store is generic-typed through LiveDataState, meaning that this single state
     * (and the corresponding actions) encapsulates the entire state of our Live Data implementation
     * (aka LiveDataViewModel)
     */
    val store = createStore(
        initialState = liveDataState,
        reducer = { state, action ->
            when (action) {
                is LiveDataActions -> {
                    // This when has no else branch, so adding a LiveDataActions subtype will not
                    // compile until it gets a branch here.
                    when (action) {
                        is LiveDataActions.UpdateOffer -> updateOffer(state, action)
                        is LiveDataActions.UpdateOutcome -> updateOutcome(state, action)
                        is LiveDataActions.UpdateOutcomes -> updateOutcomes(state, action)
                        is LiveDataActions.ToggleOutcomeSelection -> toggleOutcomeSelection(
                            state,
                            action
                        )
                    }
                }

                else -> {
                    // Actions of any other type return the same state instance unchanged.
                    state
                }
            }
        })

    private fun updateOffer(state: LiveDataState, action: LiveDataActions): LiveDataState {
        return state.copy()
    }

    // Updates the odds of the matching outcome in place and flags it as updated;
    // every other outcome has its updated flag cleared.
    private fun updateOutcome(
        state: LiveDataState,
        action: LiveDataActions.UpdateOutcome
    ): LiveDataState {
        // Only the first display group, subcategory and event-group subcategory are searched; a
        // null or empty list at any level leaves offers null and the outcomes are left untouched.
        val offers =
            state.liveResponse.featuredDisplayGroups?.firstOrNull()?.featuredSubcategories?.firstOrNull()
                ?.featuredEventGroupSubcategories?.firstOrNull()?.offers

        offers?.forEach { offersSet ->
            offersSet.forEach { offer ->
                offer.outcomes.forEach { outcome ->
                    if (outcome.providerOutcomeId == action.outcome.providerOutcomeId) {
                        // Outcomes are mutated in place inside liveResponse, not copied.
                        outcome.oddsAmerican = action.outcome.oddsAmerican
                        outcome.hasUpdated = true
                    } else {
                        // Clearing every non-matching outcome leaves only the latest updated
                        // outcome flagged.
                        outcome.hasUpdated = false
                    }
                }
            }
        }

        // The same liveResponse is reused, so the incremented updateCount is what makes this state
        // differ from the previous one.
        return state.copy(state.liveResponse, state.updateCount + 1)
    }


    // Only bumps the update count; the outcomes carried by the action are not applied.
    private fun updateOutcomes(
        state: LiveDataState,
        action: LiveDataActions.UpdateOutcomes
    ): LiveDataState {
        val offers =
            state.liveResponse.featuredDisplayGroups?.firstOrNull()?.featuredSubcategories?.firstOrNull()
                ?.featuredEventGroupSubcategories?.firstOrNull()?.offers


        return state.copy(state.liveResponse, state.updateCount + 1)
    }

    private fun toggleOutcomeSelection(
        state: LiveDataState,
        action: LiveDataActions.ToggleOutcomeSelection
    ): LiveDataState {
        val offers =
            state.liveResponse.featuredDisplayGroups?.firstOrNull()?.featuredSubcategories?.firstOrNull()
                ?.featuredEventGroupSubcategories?.firstOrNull()?.offers

        offers?.forEach { offersSet ->
            offersSet.forEach { offer ->
                for (outcome in offer.outcomes) {
                    if (outcome.providerOutcomeId == action.outcome.providerOutcomeId) {
                        // The new value comes from the action's outcome, not the stored one, so
                        // replaying the same action sets the same value.
                        outcome.selected = !action.outcome.selected
                        // break ends only this offer's loop; later offers are still searched.
                        break
                    }
                }
            }
        }
        return state.copy(state.liveResponse, state.updateCount + 1)
    }
}
