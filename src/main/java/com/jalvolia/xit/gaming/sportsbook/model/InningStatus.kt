package com.jalvolia.xit.gaming.sportsbook.model

/**
 * The half of a baseball inning being played.
 */
enum class InningStatus {
    Top,
    Bottom,
}
