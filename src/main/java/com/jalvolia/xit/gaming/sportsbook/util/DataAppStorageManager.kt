/*
 * Implements DataStorageManager by forwarding each call to the AppStorageProvider given at
 * construction, with arguments and results unchanged. It holds no state of its own, so persistence
 * and threading are whatever the provider does.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider

/**
 * [DataStorageManager] kept by the host's [AppStorageProvider].
 */
class DataAppStorageManager(
    private val appStorageProvider: AppStorageProvider,
) : DataStorageManager {
    /**
     * A null from the provider is returned as is.
     */
    override suspend fun getProgressiveParlayPayTable(): String? =
        appStorageProvider.getProgressiveParlayPayTable()

    override suspend fun saveProgressiveParlayPayTable(payTable: String) =
        appStorageProvider.saveProgressiveParlayPayTable(payTable)

    override suspend fun shouldShowProgressiveParlayNewBadge(): Boolean =
        appStorageProvider.shouldShowProgressiveParlayNewBadge()

    override suspend fun hideProgressiveParlayNewBadge() =
        appStorageProvider.hideProgressiveParlayNewBadge()

    override suspend fun wasProgressiveParlayTutorialDisplayed(): Boolean =
        appStorageProvider.wasProgressiveParlayTutorialDisplayed()

    override suspend fun progressiveParlayTutorialWasDisplayed() =
        appStorageProvider.progressiveParlayTutorialWasDisplayed()
}
