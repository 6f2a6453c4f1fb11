package com.jalvolia.xit.gaming.casino.model

/**
 * Contains the information for a JalvoLia jackpot.
 * A jackpot with a player contribution percentage above 0 is a player-contributed jackpot (PCJP),
 * which players can opt in to; 'isAutoOptIn' marks a jackpot that players are opted in to by default.
 */
data class JalvoLiaJackpot (
    val id: String? = "",
    val title: String? ="",
    val details: String? = "",
    val isAutoOptIn: Boolean,
    val contributionValue: Double,
    val playerContributionPct: Double,
    var userOptStatus: PCJPOptStatus? = PCJPOptStatus.Unknown,
    val pots: MutableList<Pot>? = mutableListOf(),
    val gameGuids: MutableList<String>? = mutableListOf(),
    var isJackpotActive: Boolean? = true
) {
    /**
     * PCJP stands for player contributed jackpot.
     */
    fun isPlayerContributedJackpot(): Boolean {
        // The test is strictly greater than zero, so a zero or negative percentage is not a PCJP,
        // and neither is NaN, since any comparison with NaN is false.
        return playerContributionPct > 0.0
    }
}
