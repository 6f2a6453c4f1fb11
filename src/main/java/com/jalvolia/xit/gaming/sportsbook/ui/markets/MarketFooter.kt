/*
 * Draws a full-width view-more or view-less footer for expandable markets. MarketFooter renders
 * its label and optional arrow only when both isExpanded and onExpand are supplied; otherwise it
 * leaves an empty Column. The label text and arrow rotation follow isExpanded, and a click hands
 * the current state back to onExpand so the caller decides what changes. MarketFooterButton
 * supplies the flat, full-width button and can swap in an interaction source that reports no
 * presses.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.shapes
import com.jalvolia.xit.gaming.sportsbook.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * onExpand receives the state the footer was drawn with, not the toggled one. For example,
 * MarketOddsPack ignores the value and sets its own row count.
 */
@Composable
fun MarketFooter(
    modifier: Modifier = Modifier,
    withArrow: Boolean = false,
    disableClickAnimation: Boolean = false,
    containerColor: Color = dkColors.objects.viewMore,
    height: Dp = 34.dp,
    isExpanded: Boolean? = null,
    entity: String? = null,
    onExpand: ((Boolean) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both values are required. MarketFooterPreview and previewMarketFooterDefault pass no
        // onExpand, so they draw only the empty Column.
        if (onExpand != null && isExpanded != null) {
            MarketFooterButton(
                height = height,
                disableClickAnimation = disableClickAnimation,
                onClick = { onExpand(isExpanded) },
                content = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Collapsed with entity "(9)", the text is the view-more label, a space
                        // and "(9)", all uppercased. Expanded ignores entity and shows the
                        // view-less label.
                        val text = if (isExpanded) {
                            stringResource(R.string.view_less_label).uppercase()
                        } else {
                            val baseText = stringResource(R.string.view_more_label)
                            if (entity != null)
                                "$baseText $entity".uppercase()
                            else
                                baseText.uppercase()
                        }
                        Text(
                            text = text,
                            style = graphicalTypography.body1
                        )
                        if (withArrow) {
                            // At 0 degrees the down arrow points down while collapsed; at 180 it
                            // points up while expanded.
                            val rotation by animateFloatAsState(if (isExpanded) 180f else 0f, label = "")
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowDown,
                                contentDescription = "Arrow down",
                                modifier = Modifier
                                    .rotate(rotation)
                                    .size(16.dp)
                            )
                        }
                    }
                },
                containerColor = containerColor
            )
        }
    }
}

@Composable
fun MarketFooterButton(
    height: Dp = 34.dp,
    disableClickAnimation: Boolean = false,
    containerColor: Color = dkColors.objects.viewMore,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Zero content padding and zero default and pressed elevation keep the button flat. The caller
    // sets the height (34.dp by default), and the width fills the parent.
    Button(
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        onClick = onClick,
        shape = shapes.large,
        colors = ButtonDefaults.textButtonColors(
            containerColor = containerColor,
            contentColor = dkColors.text.activeDefault,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        // Remove the ripple animation on click
        interactionSource = remember {
            // This source exposes an empty interactions flow and drops every emit, while tryEmit
            // still reports success, so Button never sees a press to draw an indication for.
            // remember has no key, so the choice made on first composition stays even if
            // disableClickAnimation changes later.
            if (disableClickAnimation) object : MutableInteractionSource {
                override val interactions: Flow<Interaction> = emptyFlow()
                override suspend fun emit(interaction: Interaction) = Unit
                override fun tryEmit(interaction: Interaction) = true
            } else {
                MutableInteractionSource()
            }
        },
        content = content
    )
}

/**
 * A collapsed footer with arrow and entity, showing "(9)" appended to the view-more label. The
 * empty onExpand leaves it unchanged on click.
 */
@Preview
@Composable
fun MarketFooterExpandablePreview() {
    GamingTheme {
        MarketFooter(
            isExpanded = false,
            containerColor = Color.Gray,
            withArrow = true,
            entity = "(9)",
            onExpand = {}
        )
    }
}

/**
 * Passes isExpanded and withArrow but no onExpand, so the guard in MarketFooter leaves it blank.
 */
@Preview
@Composable
fun MarketFooterPreview() {
    GamingTheme {
        MarketFooter(isExpanded = false, withArrow = true)
    }
}

/**
 * The arrow is always shown, while isExpanded follows the remembered state, which starts false and
 * flips on each click.
 */
private val previewMarketFooterExpanded : @Composable () -> Unit = {
    val isExpanded = remember { mutableStateOf(false) }
    MarketFooter(
        withArrow = true,
        isExpanded = isExpanded.value,
        onExpand = { isExpanded.value = !isExpanded.value }
    )
}

/**
 * All defaults: isExpanded and onExpand are null, so nothing is drawn.
 */
private val previewMarketFooterDefault : @Composable () -> Unit = {
    MarketFooter()
}
