/*
 * Declares a tick source whose callbacks are added and removed by name, with clear dropping them
 * all.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.mybets

interface ITickService {
    fun subscribe(name: String, tickCallback: (time: Long) -> Unit)
    fun unsubscribe(name: String)
    fun clear()
}
