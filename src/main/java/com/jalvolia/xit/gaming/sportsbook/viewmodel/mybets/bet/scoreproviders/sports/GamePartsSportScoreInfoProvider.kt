/*
 * Adds per-period rows parsed from "home:away" strings, plus a fixed label for the running total
 * that each sport subclass passes in.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

open class GamePartsSportScoreInfoProvider(
    private val currentScoreDescription: String
) : DefaultSportScoreInfoProvider() {
    companion object {
        private const val EMPTY_SCORES = "-"
        private const val SCORE_DIVIDER = ":"
    }

    override fun getGamePartScores(gameScore: GameScore?, isTeamSwap: Boolean): List<TeamScore.Score> {
        val scores = mutableListOf<TeamScore.Score>()

        gameScore?.combinedSecondTierScores?.let {
            it.forEach { score ->
                val scorePeriods = score.split(SCORE_DIVIDER)

                // Entries that don't split into exactly two parts, or that have an empty or "-"
                // side, are skipped. Labels count kept rows only, so "3:1", "-:-", "2:2" give
                // labels "1" and "2".
                if (scorePeriods.size == 2) {
                    val homeScore = scorePeriods.first().trim()
                    val awayScore = scorePeriods.last().trim()

                    if (homeScore.isNotEmpty() && homeScore != EMPTY_SCORES && awayScore.isNotEmpty() && awayScore != EMPTY_SCORES) {
                        scores.add(
                            TeamScore.Score(
                                homeScore,
                                awayScore,
                                (scores.size + 1).toString(),
                                false
                            )
                        )
                    }
                }
            }
        }

        return scores
    }

    /**
     * Used as the label of the current-score row built by the default provider.
     */
    override fun getCurrentScoreDescription() = currentScoreDescription
}
