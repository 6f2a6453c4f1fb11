/*
 * Plain JUnit with no Android: a BetSlipManager over a fake BetSlipProvider. Each action
 * dispatched to the manager's store reaches the fake as a handle call, which it records. The
 * manager registers its callbacks with the fake, and the fake keeps them. The tests then call
 * those callbacks to push the host's state back and check the store's state. The !! on each
 * callback relies on the manager having registered it while it was built.
 */
package com.jalvolia.xit.gaming.sportsbook.manager

import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSGP
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSettings
import com.jalvolia.xit.gaming.sportsbook.model.OddsBoostToken
import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcomeMetadata
import com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Picks reach the host's bet slip, and the host's callbacks (reset, validation, odds boosts,
 * settings) reach the screens through the bet slip manager.
 */
class BetSlipManagerTest {
    private val host = HostBetSlip()
    /**
     * Built after host, which it needs; building the manager registers its callbacks on the host.
     */
    private val manager = BetSlipManager(host)

    @Test
    fun aSelectedOutcomeReachesTheHostAndTheHostsResetClearsIt() {
        val outcome = SelectedOutcome(metadata("x1"), "Lions +120")

        // The assertions follow with no waiting, so the dispatch reaches the host before it
        // returns.
        manager.betSlipStore.dispatch(BetSlipActions.SelectOutcome(outcome))

        assertEquals(listOf(outcome), host.added)
        assertTrue(manager.betSlipStore.state.isSelected("x1"))

        // The host's list replaces the selection, so an empty list clears x1.
        host.resetSelectedOutcomes!!(emptyList())
        assertFalse(manager.betSlipStore.state.isSelected("x1"))

        // The reset alone marks x2 as selected without any add; the deselect then hands its id to
        // handleRemoveOutcome.
        host.resetSelectedOutcomes!!(listOf("x2"))
        manager.betSlipStore.dispatch(BetSlipActions.DeselectOutcome("x2"))
        assertEquals(listOf("x2"), host.removed)
        assertFalse(manager.betSlipStore.state.isSelected("x2"))
    }

    @Test
    fun theHostsSettingsValidationAndBoostsReachTheScreens() {
        // The starting format is the one that registerBetSlipSettingsChangedCallback returned.
        assertEquals(OddsFormatType.DecimalOdds, manager.oddsFormatType.value)
        host.settingsChanged!!(BetSlipSettings(OddsFormatType.FractionalOdds))
        assertEquals(OddsFormatType.FractionalOdds, manager.oddsFormatType.value)

        // Validations and boosts are both kept by outcome id, here "x1".
        host.validation!!(XitSelectedOutcome("x1", "+150", isClosed = true))
        host.resetBoosts!!(listOf(OddsBoostToken("x1", "+200")))
        val state = manager.betSlipStore.state
        assertEquals(true, state.validatedOutcomes["x1"]?.isClosed)
        assertEquals("+200", state.oddsBoostTokens["x1"]?.displayOdds)
    }

    @Test
    fun sameGameParlaysAndSelectionsGoToTheHostAndShowAsSelected() {
        val sgp = SelectedSGP(sgpMetadata(providerEventId = "e1", prePackId = "p1"))
        manager.betSlipStore.dispatch(BetSlipActions.SelectSGP(sgp))
        assertEquals(listOf(sgp), host.sgps)
        // A same game parlay counts as selected only when both the event and the pre-pack match,
        // so "p2" is not selected.
        assertTrue(manager.betSlipStore.state.isSGPSelected("e1", "p1"))
        assertFalse(manager.betSlipStore.state.isSGPSelected("e1", "p2"))

        host.resetSGPs!!(emptyList())
        assertFalse(manager.betSlipStore.state.isSGPSelected("e1", "p1"))

        val selections = listOf(selection("s1"), selection("s2"))
        // The tracking map reaches the host unchanged.
        manager.betSlipStore.dispatch(BetSlipActions.AddSelections(selections, mapOf("widgetPage" to "home")))
        assertEquals(selections to mapOf("widgetPage" to "home"), host.addedSelections)
        assertTrue(manager.betSlipStore.state.areSelected(selections))
        // areSelected holds only while all of the given selections are selected, so removing one
        // of the two makes it false.
        manager.betSlipStore.dispatch(BetSlipActions.RemoveSelections(selections.take(1)))
        assertFalse(manager.betSlipStore.state.areSelected(selections))
    }

    /**
     * Only the outcome id differs between picks.
     */
    private fun metadata(outcomeId: String) = SelectedOutcomeMetadata(
        displayGroupId = "4", providerOfferId = "o1", subcategoryId = 7, betOfferTypeId = 2, eventGroupId = "88",
        eventId = "e1", eventTags = null, eventName = "Lions vs Bears", startDate = null, eventStatusState = null,
        outcomeId = outcomeId, outcomeLabel = "Lions", line = null, participant = "Lions", main = true,
        displayOddsAmerican = "+120", displayOddsFractional = "6/5", displayOddsDecimal = "2.20", trueOdds = 2.2,
        offerIndex = 0, offerLabel = "Moneyline", offerExtra = null, criterionName = null,
    )

    /**
     * The event id is set to the same value as the provider event id.
     */
    private fun sgpMetadata(providerEventId: String, prePackId: String) =
        com.jalvolia.xit.gaming.sportsbook.model.SelectedSGPMetadata(
            selections = emptyList(), providerEventId = providerEventId, eventId = providerEventId, eventGroupId = "88",
            displayGroupId = "4", startDate = null, isInHouseSgp = false, isLiveEvent = false, isBetBuilderAvailable = true,
            prePackId = prePackId, filterName = "Popular", isSuspended = false, displayOdds = null,
            prePackOriginPage = null, prePackFeedId = null,
        )

    private fun selection(id: String) = SelectionModel(
        id = id, marketLabel = "Moneyline", isSameGameParlay = false, selectionLabel = "Lions", selectionLabelOverride = null,
        sportId = "4", leagueId = "88", eventId = "e1", marketId = "o1", eventName = "Lions vs Bears", teamName = null,
        teamLogoUrl = null, line = null, participant = "", socialShareId = null, socialShareOrigin = null, eventStart = null,
    )

    /** The host's bet slip: records what it is handed and keeps the callbacks it is given. */
    private class HostBetSlip : BetSlipProvider {
        // Lists of what the manager handed over, in call order.
        val added = mutableListOf<SelectedOutcome>()
        val removed = mutableListOf<String>()
        val sgps = mutableListOf<SelectedSGP>()
        var addedSelections: Pair<List<SelectionModel>, Map<String, String>>? = null
        // Null until the manager registers; tests call them to act as the host.
        var resetSelectedOutcomes: ((List<String>) -> Unit)? = null
        var resetSGPs: ((List<BetSlipSGP>) -> Unit)? = null
        var resetBoosts: ((List<OddsBoostToken>) -> Unit)? = null
        var validation: ((XitSelectedOutcome) -> Unit)? = null
        var settingsChanged: ((BetSlipSettings) -> Unit)? = null

        override fun handleAddOutcome(outcome: SelectedOutcome) {
            added += outcome
        }
        override fun handleRemoveOutcome(outcomeId: String) {
            removed += outcomeId
        }
        override fun handleAddSGP(sgp: SelectedSGP) {
            sgps += sgp
        }
        // The fake ignores these calls, and no assertion depends on them.
        override fun handleRemoveSGP(sgpId: String) = Unit
        override fun handleAddSelections(selections: List<SelectionModel>, trackingData: Map<String, String>) {
            addedSelections = selections to trackingData
        }
        override fun handleRemoveSelections(selections: List<SelectionModel>) = Unit
        override fun handleProgressiveParlayAddOutcome(outcome: SelectedOutcome) = Unit
        override fun handleProgressiveParlayRemoveOutcome(outcomeId: String) = Unit
        override fun registerBetSlipSettingsChangedCallback(callback: (BetSlipSettings) -> Unit): BetSlipSettings {
            settingsChanged = callback
            // The settings the manager starts from: decimal odds.
            return BetSlipSettings(OddsFormatType.DecimalOdds)
        }
        override fun registerProgressiveParlaySelectionsUpdate(callback: (List<String>) -> Unit) = Unit
        override fun registerResetOddsBoostTokensCallback(callback: (List<OddsBoostToken>) -> Unit): List<OddsBoostToken> {
            resetBoosts = callback
            // No boosts to start with.
            return emptyList()
        }
        override fun registerResetSelectedOutcomesCallback(callback: (List<String>) -> Unit) {
            resetSelectedOutcomes = callback
        }
        override fun registerResetSelectedSGPsCallback(callback: (List<BetSlipSGP>) -> Unit) {
            resetSGPs = callback
        }
        override fun registerValidationCallback(callback: (XitSelectedOutcome) -> Unit) {
            validation = callback
        }
        // Unregistering does nothing; these tests never check it.
        override fun unregisterBetSlipSettingsChangedCallback() = Unit
        override fun unregisterResetOddsBoostsTokensCallback() = Unit
        override fun unregisterResetSelectedOutcomesCallback() = Unit
        override fun unregisterResetSelectedSGPsCallback() = Unit
        override fun unregisterValidationCallback() = Unit
    }
}
