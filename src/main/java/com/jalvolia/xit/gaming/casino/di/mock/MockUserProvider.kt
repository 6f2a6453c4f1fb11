/*
 * Implements UserProvider with a key setter that always stores "updated" whatever is assigned, and
 * a key flow that completes without emitting.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.UserProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Mock implementation of [UserProvider].
 */
class MockUserProvider : UserProvider {
    override var userKey: String = ""
        set(value) {
            field = "updated"
        }

    override val userKeyFlow: Flow<String>
        get() = flow { }
}
