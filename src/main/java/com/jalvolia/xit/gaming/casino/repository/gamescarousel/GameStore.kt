/*
 * Keeps process-wide in-memory indexes of games, jackpots and dynamic categories, keyed by string
 * ids. addGamesToCache stores each game by guid and registers it under its jackpot id.
 * addJackpotsToCache merges a jackpot's guid list into that same index and then attaches the
 * jackpot object to every cached game listed there, so the links get built whichever list is added
 * first. Entries are only added or overwritten, never removed.
 */
package com.jalvolia.xit.gaming.casino.repository.gamescarousel

import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.DynamicCategoryGameModel
import com.jalvolia.xit.gaming.casino.model.Game

object GameStore {

    val jpIdToJalvoLiaJackpotMap = hashMapOf<String, JalvoLiaJackpot>() // Jackpot id to Jackpot Hashmap
    val gameGuidToGameMap = hashMapOf<String, Game>() // Guid to Game Hashmap
    /**
     * Maps a jackpot id to the guids of the games tied to it; because it is a set, re-adding the
     * same game or guid list creates no duplicates.
     */
    val jpIdToGamesGuidMap = hashMapOf<String, HashSet<String>>()
    val dynamicCategoryIdToCategory = hashMapOf<String, DynamicCategoryGameModel>()


    fun addGamesToCache(games: List<Game>) {
        for (game in games) {
            game.guid?.let { guid ->
                gameGuidToGameMap[guid] = game
            }
            game.jalvoLiaJackpot?.let { jalvoLiaJackpot ->
                jalvoLiaJackpot.id?.let { jpId ->
                    if (!jpIdToGamesGuidMap.contains(jpId)) {
                        // A jackpot id still gets an entry, and its jackpot is still stored, even
                        // when the game has no guid.
                        jpIdToGamesGuidMap[jpId] = hashSetOf()
                    }
                    game.guid?.let {
                        jpIdToGamesGuidMap[jpId]?.add(it)
                    }
                    game.jalvoLiaJackpot?.let {
                        jpIdToJalvoLiaJackpotMap[jpId] = it
                    }
                }
            }
        }
    }

    fun addJackpotsToCache(jackpots: List<JalvoLiaJackpot>) {
        for (jackpot in jackpots) {
            jackpot.id?.let { jpId ->
                if (!jpIdToGamesGuidMap.contains(jpId)) {
                    jpIdToGamesGuidMap[jpId] = hashSetOf()
                }
                jackpot.gameGuids.let { guids ->
                    if (!guids.isNullOrEmpty()) jpIdToGamesGuidMap[jpId]?.addAll(guids)
                }
                // This walks the merged set, so games cached earlier under this id also receive
                // the new jackpot object, not only the games named in this list.
                jpIdToGamesGuidMap[jpId]?.forEach { guid ->
                    gameGuidToGameMap[guid]?.let {
                        it.jalvoLiaJackpot = jackpot
                    }
                }
                jpIdToJalvoLiaJackpotMap[jpId] = jackpot
            }
        }
    }

    fun addCategoryIdsToCache(categories: List<DynamicCategoryGameModel>, dynamicKeyIdsToTitle: HashMap<Int, String>) {
        // An empty title map leaves the category cache untouched; otherwise a category whose id is
        // not in the map gets an empty title.
        if (dynamicKeyIdsToTitle.size > 0) {
            for (dynamicCategoryModel in categories) {
                dynamicCategoryModel.title = if (dynamicKeyIdsToTitle.containsKey(dynamicCategoryModel.dynamicCategoryId)) dynamicKeyIdsToTitle[dynamicCategoryModel.dynamicCategoryId].toString() else ""
                // The key is the id as a string, so id 7 is stored under "7", and a later category
                // with the same id replaces the earlier one.
                dynamicCategoryIdToCategory[dynamicCategoryModel.dynamicCategoryId.toString()] = dynamicCategoryModel
            }
        }
    }

}
