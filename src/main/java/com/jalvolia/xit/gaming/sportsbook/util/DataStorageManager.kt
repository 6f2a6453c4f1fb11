package com.jalvolia.xit.gaming.sportsbook.util

/**
 * Storage of the progressive parlay pay table (as JSON) and of its new-badge and tutorial flags.
 * [DataAppStorageManager] is the default, kept by the host's app storage.
 */
interface DataStorageManager {
    suspend fun getProgressiveParlayPayTable(): String?
    suspend fun saveProgressiveParlayPayTable(payTable: String)
    suspend fun shouldShowProgressiveParlayNewBadge(): Boolean
    suspend fun hideProgressiveParlayNewBadge()
    suspend fun wasProgressiveParlayTutorialDisplayed(): Boolean
    suspend fun progressiveParlayTutorialWasDisplayed()
}
