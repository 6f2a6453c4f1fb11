/*
 * Turns live American football scorecard metadata and a clock label into display strings.
 * handleEventMetadata parses down, distance and yard line into down-and-distance text, adds field
 * position for the team in possession through createCurrentTeamsYardLine, then has
 * createFootballFullEventStatusInfo prefix the clock as formatted by refineTimeDisplay.
 * refineTimeDisplay is also public and is a chain of literal string replacements. FootballInfo
 * fields stay null when their inputs are missing or out of range.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ScorecardMetadata
import java.util.Locale

object LiveEventInfoUtil {

    @SuppressWarnings("CyclomaticComplexMethod", "NestedBlockDepth")
    fun handleEventMetadata(
        metadata: ScorecardMetadata?,
        timeDisplay: String?,
        team1AbbreviatedName: String,
        team2AbbreviatedName: String,
    ): FootballInfo? {
        // A missing scorecard yields null rather than an empty FootballInfo.
        if (metadata == null) { return null }

        // Any label containing "half" or "awaiting", in any case, counts as pre-event; this only
        // keeps the down text out of the status line, while the other FootballInfo fields are
        // still filled.
        val isPreEvent = timeDisplay?.lowercase()?.trim()?.contains("half") == true ||
                timeDisplay?.lowercase()?.trim()?.contains("awaiting") == true

        // Non-numeric or absent values parse to null and leave all down fields null.
        val currentDown = metadata.americanFootballCurrentDown?.toIntOrNull()
        val yardsToGo = metadata.americanFootballYardsToGo?.toIntOrNull()
        var yardLine = metadata.americanFootballYardLine?.toIntOrNull()

        var currentDownAndDistance: String? = null
        var currentDownAndDistanceGoal: String? = null
        var fullDownAndDistanceAndYardLine: String? = null

        // Down and distance are only shown for a valid down, distance (-1 is skipped) and yard line
        if (currentDown != null && currentDown in 1..4 &&
            yardsToGo != null && yardsToGo != -1 &&
            yardLine != null && yardLine >= 0
        ) {
            // Uses the raw string, so "0" reads "Inches" and any other value is shown as sent.
            val distance =
                metadata.americanFootballYardsToGo.let { if (it == "0") "Inches" else it }
            // Example: down 3 with yards to go "7" gives 3, the suffix getOrdinalSuffix returns
            // for 3, then " & 7".
            currentDownAndDistance = "$currentDown${
                DateFormattingUtil.getOrdinalSuffix(
                    currentDown,
                    Locale.ENGLISH
                )
            } & $distance"
            currentDownAndDistanceGoal = if (yardLine - yardsToGo <= 0) {
                "$currentDown${
                    DateFormattingUtil.getOrdinalSuffix(
                        currentDown,
                        Locale.ENGLISH
                    )
                } & Goal"
            } else currentDownAndDistance
        }

        // Only these exact strings count as possession; any other value leaves the team yard line
        // and full down text null.
        val doesT1HavePossession = metadata.americanFootballPossession == "Possession [T1]"
        val doesT2HavePossession = metadata.americanFootballPossession == "Possession [T2]"
        var currentTeamsYardline: String? = null

        if (doesT1HavePossession || doesT2HavePossession) {
            yardLine = metadata.americanFootballYardLine?.toIntOrNull()
            if (yardLine != null && yardLine >= 0) {
                currentTeamsYardline = createCurrentTeamsYardLine(
                    yardLine,
                    doesT2HavePossession,
                    team1AbbreviatedName,
                    team2AbbreviatedName
                )
            }

            // The combined text needs both parts and always uses the Goal variant, followed by a
            // space and the team yard line.
            if (!currentDownAndDistance.isNullOrEmpty() &&
                !currentTeamsYardline.isNullOrEmpty()
            ) {
                fullDownAndDistanceAndYardLine = "$currentDownAndDistanceGoal $currentTeamsYardline"
            }
        }
        val fullEventStatusInfo = createFootballFullEventStatusInfo(
            timeDisplay = timeDisplay,
            fullDownAndDistanceAndYardLine = if (isPreEvent) null else fullDownAndDistanceAndYardLine,
        )

        return FootballInfo(
            currentDownAndDistance = currentDownAndDistance,
            currentDownAndDistanceGoal = currentDownAndDistanceGoal,
            fullDownAndDistanceAndYardLine = fullDownAndDistanceAndYardLine,
            fullEventStatusInfo = fullEventStatusInfo,
            currentTeamsYardline = currentTeamsYardline,
        )
    }

    /**
     * Replacement order matters, and the branch checks read the untrimmed input, not the partly
     * rewritten text. Example "2nd Quarter 10:32": shortened it becomes "2Q 10:32", unshortened it
     * is returned unchanged.
     */
    @Suppress("MagicNumber")
    fun refineTimeDisplay(timeDisplay: String?, shouldShorten: Boolean): String? {
        if (timeDisplay == null) {
            return null
        }
        var timeDisplayFormatted = timeDisplay.trim()
        // A full quarter label is kept as is unless it should be shortened
        if (!timeDisplay.contains("Quarter") || shouldShorten) {
            timeDisplayFormatted = timeDisplayFormatted
                .replace("1st ", "1")
                .replace("2nd ", "2")
                .replace("3rd ", "3")
                .replace("4th ", "4")
                .replace("Quarter", "Q")
        }

        timeDisplayFormatted = timeDisplayFormatted
            .replace("Half Time", "Halftime")

        // Any label still holding "Halftime" collapses to just that word.
        if (timeDisplayFormatted.contains("Halftime")) {
            timeDisplayFormatted = "Halftime"
        }

        // Awaiting labels, and unshortened Quarter or BreakAfter labels, get long ordinals (or
        // none when shortened); all others get bare digits. Example "BreakAfterSecond":
        // unshortened gives "0:00 2nd ", shortened gives "0:00 2".
        if (timeDisplay.contains("Awaiting") || (timeDisplay.contains("Quarter") && !shouldShorten) || (timeDisplay.contains("BreakAfter") && !shouldShorten)) {
            if (!shouldShorten) {
                timeDisplayFormatted = timeDisplayFormatted
                    .replace("First", "")
                    .replace("Second", "2nd ")
                    .replace("Third", "3rd ")
                    .replace("Fourth", "4th ")
                    .replace("Fifth", "5th ")
                    .replace("Sixth", "6th ")
                    .replace("Seventh", "7th ")
                    .replace("Eighth", "8th ")
                    .replace("Overtime", "OT")
            }
        } else {
            timeDisplayFormatted = timeDisplayFormatted
                .replace("First", "")
                .replace("Second", "2")
                .replace("Third", "3")
                .replace("Fourth", "4")
                .replace("Fifth", "5")
                .replace("Sixth", "6")
                .replace("Seventh", "7")
                .replace("Eighth", "8")
                .replace("Overtime", "OT")
        }

        // The capital-T "OverTime" spelling is separate from "Overtime" above and depends only on
        // shouldShorten.
        timeDisplayFormatted = timeDisplayFormatted.replace(
            "OverTime",
            if (shouldShorten) "OT" else "Overtime"
        )
        timeDisplayFormatted = timeDisplayFormatted.replace("Awaiting", "")
        timeDisplayFormatted = timeDisplayFormatted.replace("BreakAfter", "0:00 ")

        return timeDisplayFormatted
    }

    /**
     * Converts a 0-100 field position to team-relative text: 50 gives "at 50", below 50 names the
     * team the flag points away from, above 50 the other team with 100 minus the line. With the
     * flag false, 30 gives team1's name and 30, and 70 gives team2's name and 30.
     */
    private fun createCurrentTeamsYardLine(
        yardLineInt: Int,
        doesTeam1HavePossession: Boolean,
        team1AbbreviatedName: String?,
        team2AbbreviatedName: String?
    ): String? {
        if (yardLineInt <= 0 || yardLineInt >= 100) {
            return null
        }
        return if (yardLineInt == 50) {
            "at $yardLineInt"
        } else if (yardLineInt < 50) {
            "${
                (if (doesTeam1HavePossession) team2AbbreviatedName else team1AbbreviatedName)
            } $yardLineInt"
        } else {
            "${
                (if (!doesTeam1HavePossession) team2AbbreviatedName else team1AbbreviatedName)
            } ${(100 - yardLineInt)}"
        }
    }

    /**
     * With down text present, joins the shortened clock and that text with ", "; otherwise returns
     * the long clock label whatever shouldShorten is.
     */
    private fun createFootballFullEventStatusInfo(
        timeDisplay: String?,
        fullDownAndDistanceAndYardLine: String?,
        shouldShorten: Boolean = true
    ): String? {
        return when {
            !fullDownAndDistanceAndYardLine.isNullOrEmpty() -> {
                val timeDisplayStr = refineTimeDisplay(timeDisplay, shouldShorten)
                if (!timeDisplayStr.isNullOrEmpty()) "$timeDisplayStr, $fullDownAndDistanceAndYardLine" else fullDownAndDistanceAndYardLine
            }
            else -> refineTimeDisplay(timeDisplay, shouldShorten = false)
        }
    }

    /**
     * Every field defaults to null, so each piece is optional for callers.
     */
    data class FootballInfo(
        val currentDownAndDistance: String? = null,
        val currentDownAndDistanceGoal: String? = null,
        val fullDownAndDistanceAndYardLine: String? = null,
        val fullEventStatusInfo: String? = null,
        val currentTeamsYardline: String? = null
    )
}
