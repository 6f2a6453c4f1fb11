/*
 * Strips only space characters, so tabs, newlines and other whitespace remain.
 */
package com.jalvolia.xit.gaming.sportsbook.util.extension

internal fun String.removeWhitespaces() = this.replace(" ", "")
