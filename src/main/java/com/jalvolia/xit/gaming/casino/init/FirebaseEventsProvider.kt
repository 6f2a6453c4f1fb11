package com.jalvolia.xit.gaming.casino.init

import com.jalvolia.xit.gaming.casino.model.GameUnmatchedEvents
import com.jalvolia.xit.gaming.casino.model.JackpotStatusChangedEvents
import com.jalvolia.xit.gaming.casino.model.JackpotWonEvents
import com.jalvolia.xit.gaming.casino.model.PotAmountChangedEvents

/**
 * The default implementation mutates the GameStore caches, then posts to
 * FirebaseEventListener.updateJackpots. Each event carries a jackpotId, which links jackpots to
 * games.
 */
interface FirebaseEventsProvider {

    /**
     * Listens for GameUnmatchedEvents
     * @param event [GameUnmatchedEvents]
     */
    fun listenForGameUnmatchedEvent(event: GameUnmatchedEvents)

    /**
     * Listens for PotAmountChangedEvents
     * @param event [PotAmountChangedEvents]
     */
    fun listenForPotAmountChangedEvent(event: PotAmountChangedEvents)

    /**
     * Listens for JackpotStatusChangedEvents
     * @param event [JackpotStatusChangedEvents]
     */
    fun listenForJackpotStatusChangedEvent(event: JackpotStatusChangedEvents)

    /**
     * Listens for JackpotWonEvents
     * @param event [JackpotWonEvents]
     */
    fun listenForJackpotWonEvent(event: JackpotWonEvents)
}
