/*
 * Builds and refreshes the over/under points tracker shown for a leg. The first getLegTracking
 * creates a LegTracking from the selection's points metadata, or returns null when there is
 * nothing to track. The second overload applies a live points update to an existing tracker: it
 * reuses the stored target from progressBarLabelPosition and the stored type, so it needs a
 * tracker made by the first overload. Both routes pick a status through getLegTrackingStatus,
 * which compares current and target points. isOpenSelection decides between in-play outcomes and
 * settled ones.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.factories

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.PointsMetaData
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.PointsMetaDataUpdate
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.LegTracking

object LegTrackingFactory {

    /**
     * Extends the progress bar past the target so the target marker sits inside it; for example, a
     * target of 40.0 gives a bar ending at 50.0.
     */
    private const val PROGRESS_END_MULTIPLIER = 1.25

    fun getLegTracking(
        eventId: String,
        marketId: String?,
        pointsMetaData: PointsMetaData?,
        isOpenSelection: Boolean
    ): LegTracking? {
        // Tracking needs a non-empty market id, metadata, and at least one of the over or under
        // targets; without them the leg shows no tracker.
        if (marketId.isNullOrEmpty() ||
            pointsMetaData == null ||
            (pointsMetaData.targetOverPoints == null &&
                    pointsMetaData.targetUnderPoints == null
                    )
        ) {
            return null
        }

        // If both targets exist, the over target is used and the type is Over. The 0 fallback for
        // the under target is never reached, because the guard above ensures one of the two is
        // non-null.
        val targetPoints =
            pointsMetaData.targetOverPoints?.toDouble() ?: pointsMetaData.targetUnderPoints.orDefault(0f).toDouble()
        val type =
            if (pointsMetaData.targetOverPoints == null) {
                LegTracking.Type.Under
            } else {
                LegTracking.Type.Over
            }
        val currentTotalPoints = pointsMetaData.currentTotalPoints

        return LegTracking(
            eventId = eventId,
            marketId = marketId,
            status = getLegTrackingStatus(
                currentTotalPoints.orDefault(0f).toDouble(),
                targetPoints,
                type,
                isOpenSelection
            ),
            type = type,
            progressBarStart = 0.0,
            progressBarEnd = PROGRESS_END_MULTIPLIER * targetPoints,
            progressBarLabelPosition = targetPoints,
            scoreBarStart = 0.0,
            scoreBarEnd = currentTotalPoints?.toDouble(),
            labelPosition = LegTracking.Position.End
        )
    }

    /**
     * Leaves the bar geometry from creation unchanged. It recomputes only the status and the score
     * bar end from the new total, and a null total resets the status to Start.
     */
    fun getLegTracking(
        pointsMetaDataUpdate: PointsMetaDataUpdate,
        legTracking: LegTracking,
        isOpenSelection: Boolean
    ): LegTracking {
        return legTracking.copy(
            status = getLegTrackingStatus(
                pointsMetaDataUpdate.totalPoints,
                legTracking.progressBarLabelPosition,
                legTracking.type,
                isOpenSelection
            ),
            scoreBarEnd = pointsMetaDataUpdate.totalPoints
        )
    }

    private fun getLegTrackingStatus(
        currentPoints: Double?,
        targetPoints: Double,
        type: LegTracking.Type,
        isOpenSelection: Boolean
    ): LegTracking.Status {
        // With no current points, or exactly zero, the status is Start whatever the type and
        // target. Because of this, the comparison helpers only ever see a non-zero total.
        return if (currentPoints == null || currentPoints == 0.0) {
            LegTracking.Status.Start
        } else {
            if (type == LegTracking.Type.Over) {
                getLegTrackingTypeForOverPoints(targetPoints, currentPoints, isOpenSelection)
            } else {
                getLegTrackingTypeForUnderPoints(targetPoints, currentPoints, isOpenSelection)
            }
        }
    }

    /**
     * Example with target 45.5: a current total of 40 gives LosingNotFinal while open and Lost
     * once settled. A total of 50 gives Winning or Won. A total equal to the target gives Void or
     * Voided.
     */
    private fun getLegTrackingTypeForOverPoints(
        targetPoints: Double,
        currentPoints: Double,
        isOpenSelection: Boolean
    ): LegTracking.Status {
        return if (targetPoints > currentPoints) {
            if (isOpenSelection) LegTracking.Status.LosingNotFinal else LegTracking.Status.Lost
        } else if (targetPoints < currentPoints) {
            if (isOpenSelection) LegTracking.Status.Winning else LegTracking.Status.Won
        } else {
            if (isOpenSelection) LegTracking.Status.Void else LegTracking.Status.Voided
        }
    }

    /**
     * The mirror of the over case. With target 45.5, a total of 50 gives LosingFinal while open
     * and Lost once settled, and a total of 40 gives Winning or Won. A total exactly at the target
     * gives Void or Voided.
     */
    private fun getLegTrackingTypeForUnderPoints(
        targetPoints: Double,
        currentPoints: Double,
        isOpenSelection: Boolean
    ): LegTracking.Status {
        return if (targetPoints < currentPoints) {
            if (isOpenSelection) LegTracking.Status.LosingFinal else LegTracking.Status.Lost
        } else if (targetPoints > currentPoints) {
            if (isOpenSelection) LegTracking.Status.Winning else LegTracking.Status.Won
        } else {
            if (isOpenSelection) LegTracking.Status.Void else LegTracking.Status.Voided
        }
    }
}
