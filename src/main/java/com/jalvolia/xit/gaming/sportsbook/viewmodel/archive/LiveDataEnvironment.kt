package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.redux.Chain
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies a coroutine dispatcher and a list of functions that take a Chain.
 */
interface LiveDataEnvironment {
    val io: CoroutineDispatcher
    val middleware: List<(Chain<*>) -> Any>
}
