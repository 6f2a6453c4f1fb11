/*
 * Holds an event's state and clock, kept as separate minute and second values.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class EventStatus (
	val state: String,
	val isClockDisabled : Boolean,
	val minute : Long,
	val second : Long,
	val isClockRunning : Boolean
)
