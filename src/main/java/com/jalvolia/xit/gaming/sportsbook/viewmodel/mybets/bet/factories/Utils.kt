/*
 * Builds the display text for settled bets: it formats event start dates, picks a voided or push
 * message for a leg, an SGP or a single bet, and adds an ineligible-boost note and a wrapper for
 * plain strings. Each issue method checks voided before push, so a status that reports both gets
 * the voided message. The bet-level methods take the first selection with that status and look up
 * its event by eventId in the given map. They return null when that event is not in the map.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories

import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Bet
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.Selection
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {
    /**
     * Day and month are not zero-padded, the hour is on a 12-hour clock, and the AM/PM marker
     * follows straight after the minutes with no space.
     */
    private const val DATE_FORMAT = "d/M/yyyy h:mma"

    fun dateToString(date: Date): String {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, so no
        // instance is shared. The default locale decides the AM/PM marker text.
        val formatter = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Returns null when the event is missing or the leg is neither voided nor push. For a voided
     * or push leg, a null eventStartDate throws at the non-null assertion.
     */
    fun getIssueForLeg(selection: Selection, event: Event?): UiText? {
        return when {
            event == null -> null
            selection.settlementStatus.isVoided -> UiText.StringResource(
                R.string.my_bets_voided_with_date_message,
                event.eventDisplayName,
                dateToString(event.eventStartDate!!)
            )
            selection.settlementStatus.isPush -> UiText.StringResource(
                R.string.my_bets_push_with_date_message,
                event.eventDisplayName,
                dateToString(event.eventStartDate!!)
            )
            else -> null
        }
    }

    fun getIssueForSGP(bet: Bet, events: Map<String, Event>): UiText? {
        return when {
            bet.settlementStatus.isVoided -> {
                // first throws NoSuchElementException unless at least one selection carries the
                // voided status that the bet reports.
                val selection = bet.selections.first { it.settlementStatus.isVoided }
                val event = events[selection.eventId]

                // This return leaves the function directly, giving null when the selection's
                // eventId has no entry in events.
                return event?.let {
                    UiText.StringResource(
                        R.string.my_bets_voided_sgp_with_date_message,
                        it.eventDisplayName,
                        dateToString(it.eventStartDate!!)
                    )
                }
            }
            bet.settlementStatus.isPush -> {
                val selection = bet.selections.first { it.settlementStatus.isPush }
                val event = events[selection.eventId]

                return event?.let {
                    UiText.StringResource(
                        R.string.my_bets_push_sgp_with_date_message,
                        it.eventDisplayName,
                        dateToString(it.eventStartDate!!)
                    )
                }
            }
            else -> null
        }
    }

    /**
     * Same flow as getIssueForSGP but uses the non-SGP string resources, the same ones
     * getIssueForLeg uses.
     */
    fun getIssueForSingle(bet: Bet, events: Map<String, Event>): UiText? {
        return when {
            bet.settlementStatus.isVoided -> {
                val selection = bet.selections.first { it.settlementStatus.isVoided }
                val event = events[selection.eventId]

                return event?.let {
                    UiText.StringResource(
                        R.string.my_bets_voided_with_date_message,
                        it.eventDisplayName,
                        dateToString(it.eventStartDate!!)
                    )
                }
            }
            bet.settlementStatus.isPush -> {
                val selection = bet.selections.first { it.settlementStatus.isPush }
                val event = events[selection.eventId]

                return event?.let {
                    UiText.StringResource(
                        R.string.my_bets_push_with_date_message,
                        it.eventDisplayName,
                        dateToString(it.eventStartDate!!)
                    )
                }
            }
            else -> null
        }
    }

    fun getBetBoost(selection: Selection, hasBoost: Boolean): BetBoost? {
        // Only an explicit false counts as ineligible. If isInBetBoost is null or true, or
        // hasBoost is false, no note is shown.
        return if (hasBoost && selection.isInBetBoost == false) {
            BetBoost(
                boostLabel = UiText.StringResource(R.string.my_bets_ineligible_pick_for_parlay_boost),
                boostType = BetBoost.BoostType.Info
            )
        } else null
    }

    /**
     * A null input gives null, and any other string is wrapped unchanged.
     */
    fun getUiTextOrNull(text: String?): UiText? = text?.let { UiText.StringValue(it) }
}
