/*
 * Draws a collapsible section whose open or closed state is held entirely by the caller. A
 * clickable header row shows an icon, the uppercased title, a tag and a chevron. Clicking the
 * header only reports the requested new state through the callback. The body appears only once the
 * caller passes isExpanded back as true, and it is built by the supplied composable lambda. The
 * chevron's rotation is animated to follow the same flag.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * Keeps no state of its own: isExpanded must be stored by the caller and updated from
 * onExpandedStateChanged, or the section never opens or closes.
 */
@Composable
fun Expandable(
    modifier: Modifier,
    @DrawableRes iconResource: Int,
    title: String,
    tagModel: TagModel,
    isExpanded: Boolean,
    viewComposeFun: @Composable (maxConstraints: Int) -> Unit,
    onExpandedStateChanged: (Boolean) -> Unit,
) {
    // Clipping the outer box rounds the corners of both the header background and the expanded
    // body together, with an 8dp radius.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp)),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
        ) {
            // The whole 42dp-high header is the click target, so tapping the title or the tag
            // toggles the section just as the chevron does.
            Row(
                modifier =
                    Modifier
                        .background(
                            color = dkColors.objects.search,
                        ).fillMaxWidth()
                        .height(42.dp)
                        .clickable {
                            // Sends the opposite of the current flag. For example, while collapsed
                            // (false) a tap requests true.
                            onExpandedStateChanged(!isExpanded)
                        },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacingDimensions.small),
            ) {
                // Padding is applied after size, so it eats into the fixed box: with medium as m,
                // the box is 2m wide and the glyph draws in an m by m square set m in from the
                // start edge.
                Icon(
                    painter = painterResource(iconResource),
                    contentDescription = "IMG Widget Icon",
                    modifier =
                        Modifier
                            .size(
                                width = spacingDimensions.medium * 2,
                                height = spacingDimensions.medium,
                            )
                            .padding(start = spacingDimensions.medium),
                    tint = dkColors.onBackground,
                )
                // weight(1f) gives the title all the width the other children leave over, which
                // pushes the tag and the chevron to the end of the row.
                Text(
                    text = title.uppercase(),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    color = dkColors.onBackground,
                    textAlign = TextAlign.Start,
                    style = sairaTypography.body2,
                )
                Tag(
                    tagModel = tagModel,
                    isLight = dkColors.isLight,
                )

                // Collapsed maps to 180 degrees and expanded to 0, so toggling animates a half
                // turn instead of flipping at once.
                val rotateValue by animateFloatAsState(if (!isExpanded) 180f else 0f, label = "Chevron Rotate Animation")
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_up_no_radius),
                    contentDescription = "Chevron Icon",
                    modifier =
                        Modifier.size(
                            width = spacingDimensions.medium * 2,
                            height = spacingDimensions.medium,
                        ).padding(end = spacingDimensions.medium)
                            .rotate(rotateValue),
                    tint = dkColors.onBackground,
                )
            }
            AnimatedVisibility(visible = isExpanded) {
                // The body lambda always receives the fixed value 304; it is not measured from the
                // actual layout.
                viewComposeFun(304)
            }
        }
    }
}

/**
 * Renders only the collapsed header, because isExpanded is false and the no-op callback means a
 * click can never open it.
 */
@Preview
@Composable
private fun ExpandablePreview() {
    GamingTheme {
        Expandable(
            modifier = Modifier.fillMaxWidth(),
            iconResource = R.drawable.ic_bets,
            title = "Bet History",
            tagModel = TagModel("12 Active Bets"),
            isExpanded = false,
            viewComposeFun = { Text("Won 60, KC") },
            onExpandedStateChanged = {},
        )
    }
}
