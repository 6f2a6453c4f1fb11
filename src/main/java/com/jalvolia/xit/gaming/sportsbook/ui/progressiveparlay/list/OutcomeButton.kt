/*
 * Draws a fixed-size odds button for one outcome in a market list. Its background and text colors
 * animate whenever the outcome's view state changes, and both animations take their length from
 * colorChangeDuration. A Locked state shows a lock icon in place of the caller's content. For
 * every other state, the content lambda receives the animated text color so its labels follow the
 * state. The bounce click is enabled only for Selected and Default.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.list

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_34
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_70
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.OutcomeState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.OutcomeViewState

/**
 * Outcome button that is used in the list of markets.
 * Handles animations and click events.
 */
@Composable
internal fun OutcomeButton(
    state: OutcomeState,
    modifier: Modifier = Modifier,
    contentDescriptionText: String = "",
    shape: Shape = RoundedCornerShape(spacingDimensions.xx_small),
    onButtonClick: () -> Unit = {},
    content: @Composable RowScope.(color: Color) -> Unit,
) {
    // The selected flag drives the background target, the selected semantics and the bounce
    // parameters together.
    val selected = state.viewState == OutcomeViewState.Selected

    // The duration comes from the target state. Changing to Disabled fades over 300 ms, and
    // changing to any other state fades over 250 ms.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) dkColors.objects.selectedOddsButton
        else dkColors.objects.oddsButton,
        animationSpec = tween(state.viewState.colorChangeDuration()),
        label = "backgroundColor",
    )

    // Locked, Disabled and any other state leave the click disabled, so onButtonClick can only
    // fire from Selected or Default.
    val isEnabled = state.viewState == OutcomeViewState.Selected
            || state.viewState == OutcomeViewState.Default

    // The bounce differs by selection. A selected button keeps a scale of 1f over 350 ms, so it
    // does not shrink. An unselected button scales down to 0.92 with a duration of 0.
    Row(
        modifier = modifier
            .background(backgroundColor, shape)
            .size(width = sizing_dimen_70, height = sizing_dimen_34)
            .semantics {
                this.role = Role.Button
                this.selected = selected
                this.contentDescription = contentDescriptionText
            }
            .bounceClick(
                animationDuration = if (selected) 350 else 0,
                scaleDown = if (selected) 1f else .92f,
                enabled = isEnabled,
                onClick = onButtonClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            spacingDimensions.xxx_small,
            Alignment.CenterHorizontally,
        ),
    ) {
        // In the Locked state the content lambda is never invoked, so none of the caller's labels
        // are drawn.
        if (state.viewState == OutcomeViewState.Locked) {
            LockedIcon()
        } else {
            // Disabled and Selected each get their own text color. Default falls to activeDefault.
            val color = when (state.viewState) {
                OutcomeViewState.Disabled -> dkColors.text.oddsButtonDisabled
                OutcomeViewState.Selected -> dkColors.text.oddsButtonSelected
                else -> dkColors.text.activeDefault
            }

            // This animation lives inside the non-Locked branch, so its state is dropped while the
            // button is Locked. When the button leaves Locked, the color starts directly at its
            // new target with no fade.
            val animatedColor by animateColorAsState(
                targetValue = color,
                animationSpec = tween(state.viewState.colorChangeDuration()),
                label = "",
            )

            content(animatedColor)
        }
    }
}

@Composable
private fun LockedIcon() {
    Icon(
        modifier = Modifier.size(spacingDimensions.medium),
        painter = painterResource(id = R.drawable.ic_lock),
        contentDescription = null,
        tint = dkColors.text.oddsButtonLocked,
    )
}

// Color change duration in milliseconds; disabled buttons fade slower.
private fun OutcomeViewState.colorChangeDuration() = when (this) {
    // For example, changing from Default to Disabled animates over 300 ms, while changing from
    // Disabled to Selected uses 250 ms.
    OutcomeViewState.Disabled -> 300
    else -> 250
}
