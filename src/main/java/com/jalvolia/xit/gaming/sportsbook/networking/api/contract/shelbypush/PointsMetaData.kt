/*
 * Holds optional under and over target points alongside the current total points.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class PointsMetaData(
    val targetUnderPoints: Float?,
    val targetOverPoints: Float?,
    val currentTotalPoints: Float?,
)
