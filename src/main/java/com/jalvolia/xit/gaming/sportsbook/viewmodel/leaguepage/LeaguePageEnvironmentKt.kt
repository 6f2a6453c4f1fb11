/*
 * Gives a league page environment a non-null data storage manager, falling back to one built over
 * its app storage provider.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

import com.jalvolia.xit.gaming.sportsbook.util.DataAppStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

internal val LeaguePageEnvironment.dataStorageManager: DataStorageManager
    get() = dataStorageManager.orDefault {
        DataAppStorageManager(appStorageProvider)
    }
