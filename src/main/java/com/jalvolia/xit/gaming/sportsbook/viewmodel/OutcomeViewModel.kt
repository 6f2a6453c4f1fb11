/*
 * Builds the display state for one betting outcome button: a text label, a player image address,
 * odds in the user's chosen format, lock and suspend flags, and bet-slip metadata. The companion
 * object holds pure label formatters, and getButtonLabel dispatches to one of them based on the
 * LabelType passed in. Construction order matters: label is computed first, then the init block
 * injects dependencies and reads the odds format from BetSlipManager. The lazy selectedOutcome
 * reads label, and trackSelectedAction sends selection analytics only when a TrackingCoordinator
 * was injected.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.sportsbook.analytics.OutcomeAnalyticsBuilder
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import java.math.BigDecimal
import javax.inject.Inject

class OutcomeViewModel(
    val outcome: Outcome?,
    val leftSideLabelNavFun: ((UserActionParams.OnLeftSideLabelClickedParams) -> Unit)?,
    val labelType: LabelType = LabelType.Unknown,
    val isHeadToHead: Boolean = false,
    val isFastMarket: Boolean = false
) : ViewModel() {

    /**
     * Picks the formatter getButtonLabel uses, and Unknown falls back to getDefaultLabel.
     */
    enum class LabelType {
        PlusMinusLine,
        OULine,
        OULineOrNone,
        OverUnderLabelLine,
        LabelLine,
        JustLabel,
        Participant,
        NoLabel,
        AtLeastOrLessThanLine,
        Unknown,
    }

    @Inject lateinit var betSlipManager: BetSlipManager

    /**
     * Stays uninitialized when injection throws, so trackSelectedAction checks it before use.
     */
    @Inject lateinit var trackingCoordinator: TrackingCoordinator

    /**
     * Computed during construction from the outcome constructor property, so it never changes if
     * later code alters the outcome's fields.
     */
    val label: String? = getButtonLabel(this, labelType)

    val imageUrl: String? =
        outcome?.dkPlayerId?.let { "https://sportsbook.jalvolia.com/api/players/v1/players/$it/image?size=sm" }

    companion object OutcomeUtil {

        private const val ExactlyString = "exactly"
        const val OverString = "over"
        const val UnderString = "under"
        const val YesString = "yes"

        /**
         * With no outcome, label and selectedOutcome are null and init sets isLocked to true.
         */
        fun default(): OutcomeViewModel {
            return OutcomeViewModel(outcome = null, leftSideLabelNavFun = null)
        }

        /**
         * Drops redundant zeros without scientific notation: 2.50 becomes "2.5", 3.0 becomes "3",
         * 100.0 becomes "100", and null becomes "".
         */
        fun Double?.toStringNoTrailingZeros(): String {
            return this?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() } ?: ""
        }

        /**
         * Turns any empty result into null, so a Participant button whose participant is null gets
         * a null label rather than "".
         */
        private fun getButtonLabel(model: OutcomeViewModel?, labelType: LabelType = LabelType.Unknown): String? {
            val outcome = model?.outcome ?: return null
            val givenLabel = outcome.label ?: ""
            val participant = outcome.participant ?: ""
            val label =
                when (labelType) {
                    LabelType.LabelLine -> {
                        getLabelLine(outcome.line, givenLabel)
                    }
                    LabelType.OverUnderLabelLine -> {
                        getOverUnderLabelLine(outcome.line, givenLabel)
                    }
                    LabelType.PlusMinusLine -> {
                        getPlusMinusLineLabel(outcome.line)
                    }
                    LabelType.OULine -> {
                        getOULineLabel(outcome.line, givenLabel)
                    }
                    LabelType.OULineOrNone -> {
                        getOULineOrNoneLabel(outcome.line, givenLabel)
                    }
                    LabelType.NoLabel -> {
                        null
                    }
                    LabelType.Participant -> {
                        participant
                    }
                    LabelType.JustLabel -> {
                        givenLabel
                    }
                    LabelType.AtLeastOrLessThanLine -> {
                        getAtLeastOrLessThanLineLabel(givenLabel, outcome.line)
                    }
                    LabelType.Unknown -> {
                        getDefaultLabel(outcome.line, givenLabel)
                    }
                }

            if (label.isNullOrEmpty()) {
                return null
            }

            return label
        }

        /**
         * Over, under and exactly labels take the bare line, and other labels take a signed line.
         * For example, "Over" with 2.5 gives "Over 2.5", "Team" with -3.5 gives "Team -3.5",
         * "Team" with null gives "Team" after trimming, and an empty label with 0.0 gives "pk".
         */
        fun getDefaultLabel(line: Double?, givenLabel: String): String {
         return if (givenLabel.isNotEmpty()) {
            (if (givenLabel.lowercase() in listOf(ExactlyString, OverString, UnderString)) {
                    if (line != null) "$givenLabel ${line.toStringNoTrailingZeros()}" else givenLabel
                } else {
                    "$givenLabel ${getPlusMinusLineLabel(line)}"
                })
                .trim()
        } else getPlusMinusLineLabel(line)
        }

        /**
         * Matches "yes" and "no" without regard to case: "Yes" with 3.0 gives "At Least 3", "No"
         * with 3.0 gives "Less Than 3", and other labels get the line appended.
         */
        fun getAtLeastOrLessThanLineLabel(givenLabel: String, line: Double?): String {
            return if (line == null) {
                givenLabel
            } else if (givenLabel.lowercase() == YesString) {
                "At Least ${line.toStringNoTrailingZeros()}"
            } else if (givenLabel.lowercase() == "no") {
                "Less Than ${line.toStringNoTrailingZeros()}"
            } else {
                "$givenLabel ${line.toStringNoTrailingZeros()}"
            }
        }

        fun getPlusMinusLineLabel(
            line: Double?,
            isTeased: Boolean = false
        ): String {
            // Positive lines get an explicit plus sign: 1.5 gives "+1.5", -7.0 gives "-7", 0.0
            // gives "pk", or "Even" when teased, and null gives "".
            return line?.let { l ->
                if (l == 0.0) {
                    if (isTeased) "Even" else "pk"
                } else if (l > 0) {
                    "+${l.toStringNoTrailingZeros()}"
                } else {
                    l.toStringNoTrailingZeros()
                }
            } ?: ""
        }

        /**
         * Returns "" for a null line, whereas getOULineLabel would return givenLabel in that case.
         */
        fun getOULineOrNoneLabel(line: Double?, givenLabel: String = ""): String {
            return line?.let {
                getOULineLabel(it, givenLabel)
            } ?: ""
        }

        /**
         * Shortens over and under to a prefix: "Over" with 45.5 gives "O 45.5", "Home" with 45.5
         * gives just "45.5", and a null line returns givenLabel unchanged.
         */
        fun getOULineLabel(line: Double?, givenLabel: String = ""): String {
            return line?.let {
                val prefix = when(givenLabel.lowercase()) {
                    OverString -> "O "
                    UnderString -> "U "
                    else -> ""
                }
                prefix + it.toStringNoTrailingZeros()
            } ?: givenLabel
        }

        fun getOverUnderLabelLine(line: Double?, givenLabel: String = ""): String {
            var label = givenLabel
            val labelLowercase = givenLabel.lowercase()
            line?.let {
                val isOverUnderExactly = labelLowercase.contains(OverString) || labelLowercase.contains(UnderString) || labelLowercase.contains(ExactlyString)
                val isContains = labelLowercase.contains(it.toStringNoTrailingZeros())
                val jointLabel = "$givenLabel ${it.toStringNoTrailingZeros()}"
                if (isOverUnderExactly && !isContains) {
                    label = jointLabel
                }
            }
            return label
        }

        /**
         * A null line returns givenLabel, "Over" with 2.5 gives "Over 2.5", "Chiefs" with -3.0
         * gives "Chiefs -3", and an empty label with 1.5 gives "+1.5" once trim removes the
         * leading space.
         */
        fun getLabelLine(line: Double?, givenLabel: String): String {
            return line?.let {
                givenLabel + " " + (
                        if (givenLabel.lowercase() in listOf(ExactlyString, OverString, UnderString))
                            it.toStringNoTrailingZeros()
                        else getPlusMinusLineLabel(it)
                )
            }?.trim()
                ?: givenLabel
        }
    }

    /**
     * Deferred until first access and then cached, so it reads the already computed label. It is
     * null when either the outcome or its metadata is missing.
     */
    val selectedOutcome: SelectedOutcome? by lazy {
        outcome?.let {
            val metadata = it.selectedOutcomeMetadata ?: return@lazy null
            SelectedOutcome(metadata, label, isFastMarket, isHeadToHead)
        }
    }

    /**
     * These initializers run before the init block because they are declared above it, so init's
     * assignments win. Moving init above them would reset the values.
     */
    var isLocked: Boolean = false

    var isSuspended: Boolean = false

    var odds: String? = null

    var unboostedOdds: String? = null

    init {
        try {
            DaggerInjectorProvider.getInstance().inject(this)
        } catch (e: kotlin.UninitializedPropertyAccessException) {
            betSlipManager = BetSlipManager.default()
        }
        if (outcome == null) {
            isLocked = true
        } else {
            // The odds format is read once here, and the same format picks unboostedOdds below.
            odds =
                when (betSlipManager.oddsFormatType.value) {
                    OddsFormatType.AmericanOdds -> outcome.oddsAmerican
                    OddsFormatType.DecimalOdds -> outcome.oddsDecimalDisplay
                    OddsFormatType.FractionalOdds -> outcome.oddsFractional
                }
            // The button is locked when the outcome says so or when it has no odds string for the
            // current format.
            isLocked = outcome.isLocked || odds == null
            isSuspended = outcome.isSuspended
            unboostedOdds =
                outcome.unboostedOutcome?.let {
                    when (betSlipManager.oddsFormatType.value) {
                        OddsFormatType.AmericanOdds -> it.oddsAmerican
                        OddsFormatType.DecimalOdds -> it.oddsDecimalDisplay
                        OddsFormatType.FractionalOdds -> it.oddsFractional
                    }
                }
        }
    }

    /**
     * Does nothing without an injected tracker. It always reports decimal odds whatever the
     * display format, and sends "" for a missing odds, id or label.
     */
    fun trackSelectedAction(selected: Boolean) {
        if (!::trackingCoordinator.isInitialized) return
        trackingCoordinator.trackEvent(
            OutcomeAnalyticsBuilder.buildOutcomeSelectionEvent(
                isNowSelected = selected,
                odds = outcome?.oddsDecimalDisplay ?: "",
                outcomeId = outcome?.id ?: "",
                outcomeLabel = label ?: ""
            )
        )
    }
}
