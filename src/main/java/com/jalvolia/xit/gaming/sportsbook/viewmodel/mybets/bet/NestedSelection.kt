/*
 * Implements BetStateInfo as an immutable value; only the title, top description, status and
 * connection flag must be given, while every other field defaults to null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.util.UiText

data class NestedSelection(
    override val betTitle: UiText,
    override val topDescription: UiText?,
    override val secondDescription: String? = null,
    override val status: BetStatus,
    override val isConnected: Boolean,
    override val resultInfo: Info? = null,
    override val teamScore: TeamScore? = null,
    override val legTracking: LegTracking? = null,
) : BetStateInfo
