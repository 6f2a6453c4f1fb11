package com.jalvolia.xit.gaming.casino.model

// enum class for jackpot opt status
enum class JackpotOptStatusUpdate {
    /**
     * Declaration order fixes ordinal and compareTo, so reordering entries changes both.
     */
    Loading,
    Active,
    OptedOut,
    OptedIn
}
