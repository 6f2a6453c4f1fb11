/*
 * Builds the display state for one betting outcome button: a label made from the outcome's label
 * and line according to a LabelType, odds text in the user's chosen odds format, and locked and
 * suspended flags. The constructor sets the label first, then injects dependencies, falling back
 * to a default BetSlipManager when injection throws. It reads the odds format only once, so a
 * format change later does not update an existing instance. The companion's label helpers are pure
 * string functions that getButtonLabel dispatches to, and all of them format lines through
 * toStringNoTrailingZeros. The selected-outcome model and the analytics event both reuse the
 * computed label.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.event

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

import kotlin.math.abs

/**
 * A null outcome gives a locked model with no odds. This is what default() builds.
 */
class OutcomeViewModel(
    val outcome: Outcome?,
    val leftSideLabelNavFun: (UserActionParams.OnLeftSideLabelClickedParams.() -> Unit)?,
    val labelType: LabelType = LabelType.Unknown,
    val isHeadToHead: Boolean = false,
    val isFastMarket: Boolean = false
) : ViewModel() {
    @Inject
    lateinit var betSlipManager: BetSlipManager
    /**
     * This may stay uninitialized when injection throws, which is why trackSelectedAction checks
     * it before use.
     */
    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    val label: String?
    val hasParlayLabels: Boolean
    /**
     * Built on first access rather than during construction. By then the label has already been
     * set in init.
     */
    val selectedOutcome: SelectedOutcome? by lazy { createSelectedOutcome() }
    var isLocked: Boolean = false
    var odds: String? = null
    var isSuspended: Boolean = false
    /**
     * Unlike odds, this text is not passed through the minus-sign replacement. It is null when the
     * outcome has no unboosted counterpart.
     */
    var unboostedOdds: String? = null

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
        ParlayLabel,
        Unknown
    }

    init {
        // Runs before injection because the label depends only on outcome and labelType.
        label = outcome.getButtonLabel(labelType)
        hasParlayLabels = labelType == LabelType.ParlayLabel

        // If the injector throws UninitializedPropertyAccessException, only betSlipManager gets a
        // fallback. trackingCoordinator stays uninitialized.
        try {
            DaggerInjectorProvider.getInstance().inject(this)
        } catch (e: UninitializedPropertyAccessException) {
            betSlipManager = BetSlipManager.default()
        }
        if (outcome == null) {
            isLocked = true
        } else {
            odds = when (betSlipManager.oddsFormatType.value) {
                OddsFormatType.AmericanOdds -> outcome.oddsAmerican
                OddsFormatType.DecimalOdds -> outcome.oddsDecimalDisplay
                OddsFormatType.FractionalOdds -> outcome.oddsFractional
            }
            val oddsUnboosted = outcome.unboostedOutcome?.let {
                when (betSlipManager.oddsFormatType.value) {
                    OddsFormatType.AmericanOdds -> it.oddsAmerican
                    OddsFormatType.DecimalOdds -> it.oddsDecimalDisplay
                    OddsFormatType.FractionalOdds -> it.oddsFractional
                }
            }

            // Show negative odds with the typographic minus sign
            odds = odds?.replace("-", "\u2212")
            // A missing odds string for the current format locks the button even when the outcome
            // itself is not locked.
            isLocked = outcome.isLocked || odds == null
            isSuspended = outcome.isSuspended
            unboostedOdds = oddsUnboosted
        }
    }

    companion object OutcomeUtil {
        const val OverString = "over"
        const val UnderString = "under"
        const val YesString = "yes"
        private const val ExactlyString = "exactly"

        fun default(): OutcomeViewModel {
            return OutcomeViewModel(null, null)
        }

        /**
         * Trailing zeros are stripped and plain notation is used, so 2.50 becomes "2.5", 3.0
         * becomes "3" and null becomes "".
         */
        fun Double?.toStringNoTrailingZeros(): String {
            return when {
                this != null -> BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
                else -> ""
            }
        }

        /**
         * An empty result from any branch is turned into null, so NoLabel, a blank participant and
         * a blank label all give no label.
         */
        fun Outcome?.getButtonLabel(labelType: LabelType = LabelType.Unknown): String? {
            if (this == null) {
                return null
            }
            val label = this.label.orEmpty()
            val hasAssociatedParticipant = this.associatedParticipant != null
            val participant = this.participant.orEmpty()

            val buttonLabel = when (labelType) {
                LabelType.LabelLine -> getLabelLine(this.line, label)
                LabelType.OverUnderLabelLine -> getOverUnderLabelLine(this.line, label)
                LabelType.PlusMinusLine -> getPlusMinusLineLabel(this.line, hasAssociatedParticipant = hasAssociatedParticipant)
                LabelType.OULine -> getOULineLabel(this.line, label)
                LabelType.OULineOrNone -> getOULineOrNoneLabel(this.line, label)
                LabelType.NoLabel -> null
                LabelType.Participant -> participant
                LabelType.JustLabel -> label
                LabelType.ParlayLabel -> label
                LabelType.AtLeastOrLessThanLine -> getAtLeastOrLessThanLineLabel(label, this.line)
                else -> getDefaultLabel(this.line, label)
            }
            return if (buttonLabel.isNullOrEmpty()) {
                null
            } else {
                buttonLabel
            }
        }

        // O 2.5 or U 2.5
        fun getOULineLabel(line: Double?, givenLabel: String = ""): String {
            // With no line, the given label is returned unchanged. "Over" with 2.5 gives "O 2.5",
            // while any other label is dropped and gives just "2.5".
            if (line == null) { return givenLabel }
            val label = if (givenLabel.lowercase() == OverString) {
                "O "
            } else if (givenLabel.lowercase() == UnderString) {
                "U "
            } else { "" }
            return label + line.toStringNoTrailingZeros()
        }

        // Givenlabel + Line
        fun getLabelLine(line: Double?, givenLabel: String): String {
            if (line == null) { return givenLabel }
            // Over, under and exactly take the bare line, so "Over" with 2.5 gives "Over 2.5".
            // Other labels take a signed line, so "Team" with 3.5 gives "Team +3.5". The trim
            // removes the leading space when the label is empty.
            val returnLabel = "$givenLabel " + when (givenLabel.lowercase()) {
                ExactlyString, OverString, UnderString -> line.toStringNoTrailingZeros()
                else -> getPlusMinusLineLabel(line)
            }
            return returnLabel.trim()
        }

        // Over 2.5
        fun getOverUnderLabelLine(line: Double?, givenLabel: String = ""): String {
            var modifiedLabel = givenLabel
            if (line != null) {
                if (givenLabel.lowercase().let { it.contains(OverString) || it.contains(UnderString) || it.contains(ExactlyString)}) {
                    val lineStr = line.toStringNoTrailingZeros()
                    if (!givenLabel.lowercase().contains(lineStr)) {
                        modifiedLabel = "$givenLabel $lineStr"
                    }
                }
            }

            return modifiedLabel
        }

        // Over 2.5 or ""
        fun getOULineOrNoneLabel(line: Double?, givenLabel: String = ""): String {
            // Unlike getOULineLabel, a null line gives an empty string here rather than the given
            // label.
            if (line == null) { return "" }
            return getOULineLabel(line, givenLabel)
        }

        fun getPlusMinusLineLabel(line: Double?, isTeased: Boolean = false, hasAssociatedParticipant: Boolean = true): String {
            if (line == null) { return "" }
            return when (line) {
                // A zero line shows "Even" when teased and "pk" otherwise.
                0.0 -> {
                    if (isTeased) { "Even" }
                    else { "pk" }
                }
                else -> {
                    // Without an associated participant the sign is dropped, so -3.5 shows as
                    // "3.5".
                    if (!hasAssociatedParticipant) {
                        return "${abs(line).toStringNoTrailingZeros()}"
                    }
                    // Positive lines get an explicit "+", so 3.5 gives "+3.5". Negative lines keep
                    // the "-" from formatting.
                    if (line > 0) "+${line.toStringNoTrailingZeros()}"
                    else "${line.toStringNoTrailingZeros()}"
                }
            }
        }

        fun getAtLeastOrLessThanLineLabel(givenLabel: String, line: Double?): String {
            if (line == null) { return givenLabel }

            return when {
                // The match ignores case, so "Yes" with 2.5 gives "At Least 2.5" and "No" gives
                // "Less Than 2.5". Any other label is followed by the bare line.
                givenLabel.lowercase() == YesString -> "At Least ${line.toStringNoTrailingZeros()}"
                givenLabel.lowercase() == "no" -> "Less Than ${line.toStringNoTrailingZeros()}"
                else -> "$givenLabel ${line.toStringNoTrailingZeros()}"
            }
        }

        fun getDefaultLabel(line: Double?, givenLabel: String): String {
            // An empty label falls through to the signed line alone. Over, under and exactly take
            // an unsigned line, and other labels take a signed one. When the line is null, the
            // trim removes the trailing space.
            if (!givenLabel.isNullOrEmpty()) {
                val defaultLabel = if (givenLabel.lowercase() == ExactlyString ||
                    givenLabel.lowercase() == OverString ||
                    givenLabel.lowercase() == UnderString
                ) {
                    if (line != null) "$givenLabel ${line.toStringNoTrailingZeros()}" else givenLabel
                } else {
                    "$givenLabel ${getPlusMinusLineLabel(line)}"
                }

                return defaultLabel.trim()
            } else {
                return getPlusMinusLineLabel(line)
            }
        }
    }

    fun trackSelectedAction(selected: Boolean) {
        // Tracking is skipped when injection did not set the coordinator.
        if (!::trackingCoordinator.isInitialized) return
        trackingCoordinator.trackEvent(
            event = OutcomeAnalyticsBuilder.buildOutcomeSelectionEvent(
                selected = selected,
                odds = outcome?.oddsDecimalDisplay.orEmpty(),
                label = label.orEmpty(),
                outcomeId = outcome?.id.orEmpty()
            )
        )
    }

    private fun createSelectedOutcome(): SelectedOutcome? {
        // Returns null when there is no outcome or the outcome has no selection metadata.
        return outcome?.selectedOutcomeMetadata?.let { metaData ->
            SelectedOutcome(
                selectedOutcomeMetadata = metaData,
                displayLabel = label,
                isFastMarket = isFastMarket,
                isHeadToHead = isHeadToHead
            )
        }
    }
}
