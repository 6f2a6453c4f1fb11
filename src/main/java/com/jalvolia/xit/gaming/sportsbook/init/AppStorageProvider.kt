package com.jalvolia.xit.gaming.sportsbook.init

/**
 * The host's app storage: recent searches, the progressive parlay pay table (as JSON) and the
 * progressive parlay new-badge and tutorial flags.
 */
interface AppStorageProvider {
    /** Returns the stored recent searches; [onRecentSearchesChanged] gets later changes. */
    fun getRecentSearches(onRecentSearchesChanged: (List<String>) -> Unit): List<String>
    suspend fun saveRecentSearches(searches: Set<String>)
    suspend fun getProgressiveParlayPayTable(): String?
    suspend fun saveProgressiveParlayPayTable(payTable: String)
    suspend fun shouldShowProgressiveParlayNewBadge(): Boolean
    suspend fun hideProgressiveParlayNewBadge()
    suspend fun wasProgressiveParlayTutorialDisplayed(): Boolean
    suspend fun progressiveParlayTutorialWasDisplayed()
}
