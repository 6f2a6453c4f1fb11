package com.jalvolia.xit.gaming.casino.init

import androidx.lifecycle.MutableLiveData

/**
 * Convenience LiveData object for firebase events
 */
object FirebaseEventListener {
    /**
     * One shared LiveData whose value is the name of the last handled event type.
     */
    val updateJackpots: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
}
