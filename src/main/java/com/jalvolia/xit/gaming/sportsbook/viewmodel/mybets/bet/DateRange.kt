/*
 * Date filter choices: three fixed ranges, or Custom with explicit start and end dates.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import java.util.Date

sealed class DateRange {
	object All : DateRange()
	object Last7Days : DateRange()
	object Last30Days : DateRange()
	data class Custom(val dateFrom: Date, val dateTo: Date) : DateRange()
}
