/*
 * Describes one sportsbook content card as an immutable data class and supplies fixed sample cards
 * for it. The companion maps a tag label to a hex color string, and each mock factory builds a
 * complete card with that lookup. Every mock takes an optional end date, which defaults to null,
 * so callers can test expiring and non-expiring cards with otherwise identical content.
 */
package com.jalvolia.xit.gaming.sportsbook.model.contentcards

import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel
import java.util.Date
import java.util.Locale

/**
 * Only the image URLs, betCount and endDate may be null. selections defaults to an empty list and
 * sortOrderMap to an empty map. The mocks fill sortOrderMap with a "92" entry and a "default"
 * entry.
 */
data class ContentCardModel(
    val id: String, val title: String, val description: String,
    val backgroundImage: String? = null, val logoImage: String? = null,
    val tagText: String, val tagColor: String,
    val selections: List<SelectionModel> = listOf(),
    val betCount: Int? = null, val oddsValue: String, val endDate: Date?,
    val sortOrderMap: Map<String, Int> = emptyMap(),
) {
    companion object {
        /**
         * Uses that point at this helper are steered toward reading the card's own tagColor
         * property instead of deriving a color from the label.
         */
        @Deprecated(
            "This function can be used until the " +
                    "new SB 2.0 contracts with separate tag texts and colors are available.",
            ReplaceWith("tagColor"),
        )
        /**
         * A null label, or any label that matches no case, returns the same green as the parlay
         * group. For example, "single" and "sgp" both end up as "#53D337".
         */
        fun getContentCardTagColor(label: String?): String {
            // Lowercasing with Locale.ROOT keeps the match independent of the device locale, so
            // "Odds Boost" becomes "odds boost" and yields "#9263F3" everywhere.
            return when (label?.lowercase(Locale.ROOT)) {
                "special", "future", "featured", "new" -> "#F7D002"
                "parlay", "sgpx", "quick sgp", "cross-sport" -> "#53D337"
                "hot", "trending" -> "#F3601B"
                "draft" -> "#009FFD"
                "odds boost" -> "#9263F3"
                else -> "#53D337"
            }
        }

        /**
         * Builds a card with a single selection and 1500 bets. Its "single" label hits the else
         * branch, so the tag is green.
         */
        fun mock0(endDate: Date? = null) =
            ContentCardModel(
                id = "fc010f03-21b5-46bf-b0fc-e89059081d02",
                title = "Making Some Good Points",
                description = "CAR had a streak of 17 games (Point Streak) last year, can anyone beat it?",
                backgroundImage = null,
                logoImage = null,
                tagText = "SINGLE",
                tagColor = getContentCardTagColor("single"),
                selections = listOf(SelectionModel.mock0()),
                betCount = 1500,
                oddsValue = "+1400",
                endDate = endDate,
                sortOrderMap = mapOf("92" to 137, "default" to 10)
            )

        /**
         * Builds a card with seven selections. The "sgp" label is not listed in the lookup, so its
         * tag also falls back to green.
         */
        fun mock1(endDate: Date? = null) =
            ContentCardModel(
                id = "02aba8b8-2ce5-4f45-b978-67b71f220c85",
                title = "Superteam Showdown",
                description = "Bet on each team's 2023 All-Stars to have a big Finals Game 1!",
                backgroundImage = null,
                logoImage = null,
                tagText = "SGP",
                tagColor = getContentCardTagColor("sgp"),
                selections = listOf(
                    SelectionModel.mock1(),
                    SelectionModel.mock2(),
                    SelectionModel.mock3(),
                    SelectionModel.mock4(),
                    SelectionModel.mock5(),
                    SelectionModel.mock6(),
                    SelectionModel.mock7(),
                ),
                betCount = 2000,
                oddsValue = "+3200",
                endDate = endDate,
                sortOrderMap = mapOf("92" to 105, "default" to 140)
            )

        /**
         * This is the only sample with betCount set to null, which gives a card without a bet
         * count. It also carries a background image and three selections.
         */
        fun mock2(endDate: Date? = null) =
            ContentCardModel(
                id = "0d158b20-962c-42a4-8166-d85bde9a1430",
                title = "Ross Tucker's Sunday Picks",
                description = "NFL analyst, Ross Tucker, likes these three home teams on Sunday",
                backgroundImage = "https://cdn.example/sportsbook/configuration/images/b498674d-352c-420d-9c40-f137a63ab798.png",
                logoImage = null,
                tagText = "PARLAY",
                tagColor = getContentCardTagColor("parlay"),
                selections = listOf(
                    SelectionModel.mock8(),
                    SelectionModel.mock9(),
                    SelectionModel.mock10(),
                ),
                betCount = null,
                oddsValue = "+3200",
                endDate = endDate,
                sortOrderMap = mapOf("92" to 706, "default" to 850)
            )

        /**
         * The mixed-case tagText "SGPx" is passed to the lookup as "sgpx", which matches the green
         * group explicitly. This sample has five selections.
         */
        fun mock3(endDate: Date? = null) =
            ContentCardModel(
                id = "dc10184c-e7a9-4ad8-bc20-415dd987f549",
                title = "Red Hot Rookies",
                description = "Stroud 200+ yards each game & HOU won L2, Richardson 1+ TD each game",
                backgroundImage = "https://cdn.example/sportsbook/configuration/images/b498674d-352c-420d-9c40-f137a63ab798.png",
                logoImage = null,
                tagText = "SGPx",
                tagColor = getContentCardTagColor("sgpx"),
                selections = listOf(
                    SelectionModel.mock11(),
                    SelectionModel.mock12(),
                    SelectionModel.mock13(),
                    SelectionModel.mock14(),
                    SelectionModel.mock15(),
                ),
                betCount = 375,
                oddsValue = "+2250",
                endDate = endDate,
                sortOrderMap = mapOf("92" to 635, "default" to 870)
            )
    }
}
