/*
 * Supplies the live in-game feature's coroutine dispatcher and its ordered list of middleware
 * functions over a Chain.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import com.jalvolia.redux.Chain

import kotlinx.coroutines.CoroutineDispatcher

internal interface LiveInGameEnvironment {
    val io: CoroutineDispatcher

    val middleware: List<(Chain<*>) -> Any?>
}
