package com.jalvolia.xit.gaming.casino.init

import android.util.Log
import com.jalvolia.xit.gaming.casino.model.GameUnmatchedEvents
import com.jalvolia.xit.gaming.casino.model.JackpotStatusChangedEvents
import com.jalvolia.xit.gaming.casino.model.JackpotWonEvents
import com.jalvolia.xit.gaming.casino.model.PotAmountChangedEvents
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore

/**
 * Default implementation for [FirebaseEventsProvider]
 */
class FirebaseEventHandler : FirebaseEventsProvider {

    /**
     * Detaches one game from one jackpot in all three GameStore maps; missing entries are skipped
     * through safe calls.
     */
    override fun listenForGameUnmatchedEvent(event: GameUnmatchedEvents) {
        val name = "NativeFirebaseEventHandler GameUnmatchedEvent"
        Log.d(name, event.toString())

        // Remove game from JackpotId to gameGuid mapping
        GameStore.jpIdToGamesGuidMap[event.jackpotId]?.remove(event.gameGuid)
        // Remove game guid from JackpotId to DkJackpot mapping
        GameStore.jpIdToJalvoLiaJackpotMap[event.jackpotId]?.gameGuids?.remove(event.gameGuid)
        // Clear the jalvolia jackpot of the cached game if it matches
        val jackpotId = GameStore.gameGuidToGameMap[event.gameGuid]?.jalvoLiaJackpot?.id
        // Case-insensitive match, so the game's jackpot is cleared only if it is the jackpot being
        // unmatched; a game linked to another jackpot keeps it.
        if (jackpotId.equals(event.jackpotId, true)) {
            GameStore.gameGuidToGameMap[event.gameGuid]?.jalvoLiaJackpot = null
        }

        // postValue can be called off the main thread; several posts before dispatch reach
        // observers as the last value only.
        FirebaseEventListener.updateJackpots.postValue("GameUnmatchedEvent")
        return
    }

    override fun listenForPotAmountChangedEvent(event: PotAmountChangedEvents) {

        val name = "NativeFirebaseEventHandler PotAmountChangedEvent"
        Log.d(name, event.toString())

        // Update JP pots in cache
        val potToUpdate =
            GameStore.jpIdToJalvoLiaJackpotMap[event.jackpotId]?.pots?.firstOrNull { it.potId == event.potId }
        // Pot amounts are stored as Double. Both the jackpot map entry and each game's jackpot are
        // written; if they share pot objects, the second write is harmless.
        potToUpdate?.amount = event.amount.toDouble()

        // Update game JP pots in cache
        // Get all games with the same jackpot
        val gamesWithSameJackpot = GameStore.jpIdToGamesGuidMap[event.jackpotId]
        // Update all games with the same jackpot
        gamesWithSameJackpot?.forEach { gameGuid ->
            val gameToUpdate = GameStore.gameGuidToGameMap[gameGuid]
            gameToUpdate?.jalvoLiaJackpot?.pots?.firstOrNull { it.potId == event.potId }?.amount =
                event.amount.toDouble()
        }

        FirebaseEventListener.updateJackpots.postValue("PotAmountChangedEvent")
        return
    }

    override fun listenForJackpotStatusChangedEvent(event: JackpotStatusChangedEvents) {

        val name = "NativeFirebaseEventHandler JackpotStatusChangedEvent"
        Log.d(name, event.toString())

        // Status is compared ignoring case. Any other status changes no cache but still posts an
        // update.
        if (event.status.equals("ACTIVE", true)) {
            // Update JP status in cache
            GameStore.jpIdToJalvoLiaJackpotMap[event.jackpotId]?.isJackpotActive = true
            // Update all games with the same jackpot
            val gamesWithSameJackpot = GameStore.jpIdToGamesGuidMap[event.jackpotId]
            gamesWithSameJackpot?.forEach { gameGuid ->
                GameStore.gameGuidToGameMap[gameGuid]?.jalvoLiaJackpot?.isJackpotActive = true
            }
        } else if (event.status.equals("INACTIVE", true)) {
            // Remove JP from cache
            GameStore.jpIdToJalvoLiaJackpotMap.remove(event.jackpotId)
            // Remove JP from all games with the same jackpot
            val gamesWithSameJackpot = GameStore.jpIdToGamesGuidMap[event.jackpotId]
            // The jpIdToGamesGuidMap entry is kept, so later events for this jackpot still reach
            // these games.
            gamesWithSameJackpot?.forEach { gameGuid ->
                GameStore.gameGuidToGameMap[gameGuid]?.jalvoLiaJackpot = null
            }
        }

        FirebaseEventListener.updateJackpots.postValue("JackpotStatusChangedEvent")
        return
    }

    override fun listenForJackpotWonEvent(event: JackpotWonEvents) {

        val name = "NativeFirebaseEventHandler JackpotWonEvent"
        Log.d(name, event.toString())

        // Remove pot from JP
        val remove = GameStore.jpIdToJalvoLiaJackpotMap[event.jackpotId]
        // Removes only the first pot whose potId matches.
        remove?.pots?.find { it.potId == event.potId }?.let {
            remove.pots?.remove(it)
        }
        // Remove pot from games with the same JP
        val gamesWithSameJackpot = GameStore.jpIdToGamesGuidMap[event.jackpotId]
        gamesWithSameJackpot?.forEach { gameGuid ->
            val game = GameStore.gameGuidToGameMap[gameGuid]
            val pots = game?.jalvoLiaJackpot?.pots
            val potToRemove = pots?.find { it.potId == event.potId }
            if (potToRemove != null) {
                GameStore.gameGuidToGameMap[gameGuid]?.jalvoLiaJackpot?.pots?.remove(
                    potToRemove
                )
            }

        }

        FirebaseEventListener.updateJackpots.postValue("JackpotWonEvent")
        return
    }
}
