/*
 * Draws the inside of the My Bets filters button as a horizontal row: a leading gap, the
 * uppercased filters label and, only when the counter is positive, a second gap and a circular
 * badge with the number. Spacing, colours and text styles come from the shared theme objects, so
 * they follow theme changes. The AnimatedVisibilityScope receiver means it can only be called from
 * inside AnimatedVisibility content.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.circleLayout

/**
 * Content of the filters button: the filters label and, when any filters are active, their count.
 * @param counter - an integer containing the number of active filters.
 */
@Composable
internal fun AnimatedVisibilityScope.MyBetsFilterButtonContent(
    counter: Int
) {
    // Start arrangement with vertical centring keeps the label and badge packed left and lined up
    // on their centres.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        // The leading gap sits before the label even when no badge is shown, so the label's
        // position does not move as filters are added or cleared.
        Spacer(modifier = Modifier.width(spacingDimensions.xx_small))
        // The label has a fixed medium height and is shifted up 2 dp within it.
        Text(
            text = stringResource(id = R.string.my_bets_button_filters).uppercase(),
            color = dkColors.text.button,
            style = sairaTypography.header3,
            modifier = Modifier
                .height(spacingDimensions.medium)
                .offset(y = (-2).dp))
        // Zero or a negative count hides the badge and its gap, leaving only the label; a count of
        // 3 shows a badge reading "3".
        if(counter > 0) {
            Spacer(modifier = Modifier.width(spacingDimensions.xx_small))
            // The circle background is applied before circleLayout in the modifier chain.
            Text(
                text = counter.toString(),
                color = dkColors.text.default,
                style = sairaTypography.tag,
                modifier = Modifier
                    .background(
                        color = dkColors.objects.buttonFilter,
                        shape = CircleShape
                    )
                    .circleLayout()
            )
        }
    }
}
