/*
 * Shared singleton function that ignores its argument and always returns null.
 */
package com.jalvolia.xit.gaming.casino.ui.common

internal object ShowResultsNullType : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
