/*
 * Three public headings draw through the private Heading, which lays out an optional icon, an
 * uppercased one-line title and a trailing slot in a row at least 52dp tall, with an optional
 * divider below. ListHeading puts an animated chevron in the trailing slot and makes the heading
 * clickable only when it gets onExpanded. MarketHeading and SectionHeading put HeadingAction there
 * instead. They differ only in the divider: SectionHeading always passes false.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * The heading of a group of list rows. With [onExpanded] the whole heading is a toggle whose
 * chevron points up while [isExpanded]; [canExpand] tells accessibility services which way a tap
 * goes.
 */
@Composable
fun ListHeading(
    title: String,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    canExpand: Boolean = !isExpanded,
    onExpanded: (() -> Unit)? = null,
    showDivider: Boolean = true,
) {
    // The click goes on the caller's modifier, which Heading applies to the whole Column, so a tap
    // on the divider also toggles. Without onExpanded the heading has no click handling at all.
    Heading(
        title = title,
        style = graphicalTypography.header2,
        modifier = modifier.let { if (onExpanded != null) it.clickable(onClick = onExpanded) else it },
        showDivider = showDivider,
    ) {
        if (onExpanded != null) {
            // The drawable points up, so 0 degrees shows expanded and 180 turns it down for
            // collapsed; toggling isExpanded animates between the two.
            val angle by animateFloatAsState(if (isExpanded) 0f else 180f, label = "chevron")
            Image(
                painter = painterResource(R.drawable.ic_chevron_up),
                contentDescription = stringResource(
                    if (canExpand) R.string.collapsed_description else R.string.expanded_description,
                ),
                modifier = Modifier.rotate(angle),
            )
        }
    }
}

/**
 * The heading of a market or a league's markets, with an optional [icon] before [title] and an
 * optional action after it.
 */
@Composable
fun MarketHeading(
    title: String,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    showDivider: Boolean = true,
) {
    Heading(title, graphicalTypography.header1, modifier, showDivider, icon) {
        HeadingAction(actionText, onActionClick)
    }
}

/**
 * The heading of a section of a page, with an optional [icon] and action.
 */
@Composable
fun SectionHeading(
    title: String,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
) {
    Heading(title, graphicalTypography.header1, modifier, showDivider = false, icon = icon) {
        HeadingAction(actionText, onActionClick)
    }
}

/**
 * Shows the uppercased action text only when actionText is non-null; a click handler without text
 * draws nothing, and text without a handler is not clickable.
 */
@Composable
private fun HeadingAction(actionText: String?, onActionClick: (() -> Unit)?) {
    if (actionText != null) {
        Text(
            text = actionText.uppercase(),
            style = regularTypography.body3,
            color = dkColors.text.activeDefault,
            modifier = Modifier.let { if (onActionClick != null) it.clickable(onClick = onActionClick) else it },
        )
    }
}

/**
 * Shared layout behind all three headings; trailing is always called, and it may draw nothing.
 */
@Composable
private fun Heading(
    title: String,
    style: TextStyle,
    modifier: Modifier,
    showDivider: Boolean,
    icon: (@Composable () -> Unit)? = null,
    trailing: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The row is at least 52dp tall, but the title's 8dp vertical padding lets a larger font
        // make it taller.
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.invoke()
            // weight(1f) gives the title all the width the icon and trailing content leave, which
            // keeps trailing at the end; a long title is cut with an ellipsis on one line.
            Text(
                text = title.uppercase(),
                style = style,
                color = dkColors.text.default,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f).padding(vertical = 8.dp),
            )
            trailing()
        }
        if (showDivider) {
            HorizontalDivider(color = dkColors.objects.divider)
        }
    }
}
