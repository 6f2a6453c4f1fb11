package com.jalvolia.xit.gaming.casino.init

import kotlinx.coroutines.flow.Flow

interface UserProvider {
    /**
     * A key representing the user
     * */
    var userKey: String
    /**
     * Elements are nullable, unlike userKey, so this flow may emit null.
     */
    val userKeyFlow: Flow<String?>
}
