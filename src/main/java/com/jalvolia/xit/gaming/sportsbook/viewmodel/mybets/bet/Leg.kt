/*
 * One leg of a bet: the BetStateInfo display fields plus selection id, odds, boost, issue text and
 * nested selections. Only title, top description, status and connection flag must be passed; the
 * rest default to null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.util.UiText

data class Leg(
	override val betTitle: UiText,
	override val topDescription: UiText?,
	override val secondDescription: String? = null,
	override val status: BetStatus,
	override val isConnected: Boolean,
	override val resultInfo: Info? = null,
	override val teamScore: TeamScore? = null,
	override val legTracking: LegTracking? = null,
	val selectionId: String? = null,
	val odds: String? = null,
	val betBoost: BetBoost? = null,
	val issue: UiText? = null,
	val nestedSelections: List<NestedSelection>? = null,
) : BetStateInfo
