/*
 * Implements FirebaseEventsProvider so that all four listener registrations throw
 * NotImplementedError, and any call that registers a listener through this class fails.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.FirebaseEventsProvider
import com.jalvolia.xit.gaming.casino.model.GameUnmatchedEvents
import com.jalvolia.xit.gaming.casino.model.JackpotStatusChangedEvents
import com.jalvolia.xit.gaming.casino.model.JackpotWonEvents
import com.jalvolia.xit.gaming.casino.model.PotAmountChangedEvents

class MockFirebaseEventProvider : FirebaseEventsProvider {
    /**
     * Throws before it uses the event argument, so nothing is registered and no event is ever
     * delivered.
     */
    override fun listenForGameUnmatchedEvent(event: GameUnmatchedEvents) {
        TODO("Not yet implemented")
    }

    override fun listenForPotAmountChangedEvent(event: PotAmountChangedEvents) {
        TODO("Not yet implemented")
    }

    override fun listenForJackpotStatusChangedEvent(event: JackpotStatusChangedEvents) {
        TODO("Not yet implemented")
    }

    /**
     * Jackpot-won listeners behave the same way.
     */
    override fun listenForJackpotWonEvent(event: JackpotWonEvents) {
        TODO("Not yet implemented")
    }
}
