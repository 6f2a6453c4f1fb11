/*
 * Draws one row of a grouped navigation list in Compose. NavigationListItem styles the row and
 * hands its parts to ListItem: corners are rounded only at the group's top or bottom, and a league
 * icon, tags and a chevron are added as needed. ListItem lays out the row: an optional left image,
 * then the text or a grey placeholder while the text is null, then the right-side content. It
 * draws a divider under every row except the bottom one.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.grey500
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.SportIcon
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.markets.LeagueLogoOrSportIcon
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/**
 * Rounding follows the flags: isTop rounds the top corners by 16dp and isBottom the bottom ones,
 * so a row with both set is fully rounded. The clip comes before background so the fill takes the
 * rounded shape.
 */
@Composable
fun NavigationListItem(
    text: String?,
    isTop: Boolean,
    isBottom: Boolean,
    leagueIcon: SportIcon? = null,
    tags: List<TagModel>? = null,
    onClick: (() -> Unit)? = null
) = ListItem(
    modifier = Modifier
        .clip(
            RoundedCornerShape(
                topStart = if (isTop) 16.dp else 0.dp,
                topEnd = if (isTop) 16.dp else 0.dp,
                bottomStart = if (isBottom) 16.dp else 0.dp,
                bottomEnd = if (isBottom) 16.dp else 0.dp
            )
        )
        .background(dkColors.objects.background2)
        .height(57.dp)
        .padding(
            horizontal = 16.dp,
            vertical = 0.dp
        )
        .then(
            onClick?.let {
                // With a null onClick the let yields null and orDefault falls back to a plain
                // Modifier, so the row gets no click handling and no bounce.
                Modifier.bounceClick(onClick = { onClick() })
            }.orDefault(Modifier)
        ),
    text = text,
    isBottom = isBottom,
    placeholderWidth = 137.dp,
    leftSideImage = if (leagueIcon != null) {
        {
            // A null leagueIcon passes null for leftSideImage, so ListItem also leaves out the
            // spacer after the image.
            LeagueLogoOrSportIcon(leagueIcon, Modifier.size(20.dp))
        }
    } else null,
    rightSideImage = {
        tags?.forEach {
            // Every tag gets a trailing x_small spacer, including the last one, which keeps a gap
            // before the chevron.
            Tag(tagModel = it)
            Spacer(modifier = Modifier.width(spacingDimensions.x_small))
        }

        onClick?.let {
            // The chevron appears only on clickable rows. The up-pointing drawable is rotated 90
            // degrees clockwise, so it points right.
            Spacer(modifier = Modifier.width(spacingDimensions.x_small))
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_up),
                contentDescription = null,
                modifier = Modifier.rotate(90f),
                colorFilter = ColorFilter.tint(grey500)
            )
        }
    }
)

@Composable
fun ListItem(
    text: String?,
    isBottom: Boolean,
    modifier: Modifier = Modifier,
    placeholderWidth: Dp = 137.dp,
    leftSideImage: (@Composable RowScope.() -> Unit)? = null,
    rightSideImage: @Composable RowScope.() -> Unit = {}
) {
    // The Box lets the divider sit over the row's bottom edge without taking height from the
    // fixed-height row.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leftSideImage?.let {
                it()
                Spacer(modifier = Modifier.width(spacingDimensions.small))
            }
            // The placeholder is placeholderWidth wide (137dp by default) and 14dp high.
            if (text == null) {
                // Shown while the text is not available yet
                TextPlaceholder(
                    Modifier
                        .width(placeholderWidth)
                        .height(14.dp)
                )
            } else {
                // weight(1f) makes the text take all remaining width, which pushes the right-side
                // content to the end edge. The fixed-width placeholder does not do this.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = dkColors.text.default,
                    style = regularTypography.body2
                )
            }
            Spacer(modifier = Modifier.width(spacingDimensions.xx_small))
            rightSideImage()
        }
        // The bottom row skips the divider because its rounded bottom already closes the group.
        if (!isBottom) {
            Divider(
                modifier = Modifier.align(Alignment.BottomStart),
                color = dkColors.objects.divider
            )
        }
    }
}

/**
 * Shows a clickable top row with a chevron above a bottom row that is still waiting for its text.
 */
@Preview
@Composable
fun NavigationListItemPreview() {
    GamingTheme {
        Column {
            NavigationListItem(
                text = "Sample item",
                isTop = true,
                isBottom = false,
                onClick = {}
            )
            NavigationListItem(
                text = null,
                isTop = false,
                isBottom = true
            )
        }
    }
}
