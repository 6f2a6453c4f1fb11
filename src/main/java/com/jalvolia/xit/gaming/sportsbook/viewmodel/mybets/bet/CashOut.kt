/*
 * Cash-out view state: title, optional message and error text, progress flag and Status.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

data class CashOut(
	val title: String,
	val message: String?,
	val errorMessage: String?,
	val inProgress: Boolean?,
	val status: Status,
) {
	enum class Status {
		CashOut,
		Confirm,
		Suspended,
		InProgress,
		NotAvailable
	}
}
