/*
 * Builds a fixed lookup from every MyBetsLegTrackingStories constant to a sample LegTracking
 * value. Each sample starts from the same default and changes only a few fields through copy, so
 * the samples differ mainly in status and awayTeamId. The default must stay a getter, because that
 * lets the map declared above it read it while the file's properties are being initialized.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.LegTracking

/**
 * All 24 constants appear once, so a lookup by any of them returns a non-null value, and mapOf
 * keeps this order when iterated. Every sample keeps type Over, limit 100.0, progress 0.0 and
 * homeTeamId 0.0. Only OVER_80_5_WON_160_5 changes threshold, to 80.5, and its awayTeamId of 160.5
 * lies above the 100.0 limit; OVER_80_VOID_20 sets threshold to 80.0, which equals the default.
 * Trace: UNDER_80_LOSING_FINAL_MAX becomes status LosingFinal, threshold 80.0 and awayTeamId
 * 100.0, equal to limit.
 */
internal val legTrackingStories = mapOf(
    MyBetsLegTrackingStories.STARTED to defaultLegTracking,
    MyBetsLegTrackingStories.UNDER_80_WINNING_60 to defaultLegTracking.copy(
        status = LegTracking.Status.Winning,
        awayTeamId = 60.0
    ),
    MyBetsLegTrackingStories.UNDER_80_WINNING_5 to defaultLegTracking.copy(
        status = LegTracking.Status.Winning,
        awayTeamId = 5.0
    ),
    MyBetsLegTrackingStories.UNDER_80_WON_60 to defaultLegTracking.copy(
        status = LegTracking.Status.Won,
        awayTeamId = 60.0
    ),
    MyBetsLegTrackingStories.UNDER_80_LOSING_FINAL_90 to defaultLegTracking.copy(
        status = LegTracking.Status.LosingFinal,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.UNDER_80_LOSING_FINAL_MAX to defaultLegTracking.copy(
        status = LegTracking.Status.LosingFinal,
        awayTeamId = 100.0
    ),
    MyBetsLegTrackingStories.UNDER_80_LOSING_NOT_FINAL_90 to defaultLegTracking.copy(
        status = LegTracking.Status.LosingNotFinal,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.UNDER_80_LOST_90 to defaultLegTracking.copy(
        status = LegTracking.Status.Lost,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.UNDER_80_VOID_90 to defaultLegTracking.copy(
        status = LegTracking.Status.Void,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.UNDER_80_VOIDED_90 to defaultLegTracking.copy(
        status = LegTracking.Status.Voided,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.UNDER_80_VOID_20 to defaultLegTracking.copy(
        status = LegTracking.Status.Void,
        awayTeamId = 20.0
    ),
    MyBetsLegTrackingStories.UNDER_80_VOIDED_20 to defaultLegTracking.copy(
        status = LegTracking.Status.Voided,
        awayTeamId = 20.0
    ),
    MyBetsLegTrackingStories.OVER_80_5_WON_160_5 to defaultLegTracking.copy(
        status = LegTracking.Status.Won,
        threshold = 80.5,
        awayTeamId = 160.5
    ),
    MyBetsLegTrackingStories.OVER_80_WINNING_90 to defaultLegTracking.copy(
        status = LegTracking.Status.Winning,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.OVER_80_WINNING_MAX to defaultLegTracking.copy(
        status = LegTracking.Status.Winning,
        awayTeamId = 100.0
    ),
    MyBetsLegTrackingStories.OVER_80_WON_90 to defaultLegTracking.copy(
        status = LegTracking.Status.Won,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.OVER_80_LOSING_FINAL_60 to defaultLegTracking.copy(
        status = LegTracking.Status.LosingFinal,
        awayTeamId = 60.0
    ),
    MyBetsLegTrackingStories.OVER_80_LOSING_NOT_FINAL_60 to defaultLegTracking.copy(
        status = LegTracking.Status.LosingNotFinal,
        awayTeamId = 60.0
    ),
    MyBetsLegTrackingStories.OVER_80_LOST_60 to defaultLegTracking.copy(
        status = LegTracking.Status.Lost,
        awayTeamId = 60.0
    ),
    MyBetsLegTrackingStories.OVER_80_LOST_5 to defaultLegTracking.copy(
        status = LegTracking.Status.Lost,
        awayTeamId = 5.0
    ),
    MyBetsLegTrackingStories.OVER_80_VOID_90 to defaultLegTracking.copy(
        status = LegTracking.Status.Void,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.OVER_80_VOIDED_90 to defaultLegTracking.copy(
        status = LegTracking.Status.Voided,
        awayTeamId = 90.0
    ),
    MyBetsLegTrackingStories.OVER_80_VOID_20 to defaultLegTracking.copy(
        status = LegTracking.Status.Void,
        threshold = 80.0,
        awayTeamId = 20.0
    ),
    MyBetsLegTrackingStories.OVER_80_VOIDED_20 to defaultLegTracking.copy(
        status = LegTracking.Status.Voided,
        awayTeamId = 20.0
    )
)

/**
 * Declared with a getter and no backing field, so it builds a new object on every read. A plain
 * val with an initializer here would be set only after legTrackingStories above had run, and would
 * read as null at that point. Each sample starts in status Start with empty image strings,
 * position End and both team values at 0.0; STARTED uses it unchanged.
 */
private val defaultLegTracking: LegTracking
    get() = LegTracking(
        imageUrl = "",
        imageAlt = "",
        status = LegTracking.Status.Start,
        type = LegTracking.Type.Over,
        progress = 0.0,
        limit = 100.0,
        threshold = 80.0,
        homeTeamId = 0.0,
        awayTeamId = 0.0,
        position = LegTracking.Position.End
    )
