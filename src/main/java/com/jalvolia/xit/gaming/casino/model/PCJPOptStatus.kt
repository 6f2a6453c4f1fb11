package com.jalvolia.xit.gaming.casino.model

/**
 * The player's opt status on a player-contributed jackpot (PCJP).
 */
enum class PCJPOptStatus {
    Unknown,
    OptedIn,
    NotOptedIn,
}
