/*
 * Defines composable content for an AnimatedVisibility block that shows the
 * my_bets_scorecard_event_ended_outright string.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * The AnimatedVisibilityScope receiver is never used; it only lets this lambda serve as
 * AnimatedVisibility content. The text uses the display text color and body3 graphical typography.
 */
internal val myBetsScorecardLambda1:
    @Composable
    AnimatedVisibilityScope.() -> Unit =
    @Composable {
        Text(
            text = stringResource(id = R.string.my_bets_scorecard_event_ended_outright),
            color = dkColors.text.display,
            style = graphicalTypography.body3
        )
    }
