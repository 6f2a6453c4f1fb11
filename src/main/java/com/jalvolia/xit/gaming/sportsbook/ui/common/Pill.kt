/*
 * Draws a rounded, tappable label that upper-cases its text and shows a chevron whose angle
 * animates with the expanded state. The caller owns that state: the pill only reports taps through
 * onClick and redraws from isExpanded, so any toggling must happen outside. isPrimary selects the
 * larger header style and wider horizontal padding (12 dp against 9 dp).
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.R

@Composable
fun Pill(
    text: String,
    isExpanded: Boolean = false,
    isPrimary: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition; clickable gets it with a
    // null indication, so taps draw no ripple.
    val source = remember { MutableInteractionSource() }

    // Modifier order matters: the background and clickable come before padding, so both the
    // rounded fill and the tap target include the padded area.
    Row(
        modifier = Modifier
            .background(dkColors.objects.drop, RoundedCornerShape(30.dp))
            .clickable(source, null, onClick = onClick)
            .padding(horizontal = if (isPrimary) 12.dp else 9.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
    ) {
        Text(
            text.uppercase(),
            color = dkColors.text.display,
            style = if (isPrimary) sairaTypography.header3 else sairaTypography.tag,
        )
        // Chevron points up when expanded and is turned over when collapsed
        val chevronRotationAngle by animateFloatAsState(
            if (isExpanded) 0f else 180f,
        )
        Image(
            painter = painterResource(R.drawable.ic_chevron_small),
            contentDescription =
            if (isExpanded) {
                // The description follows the same flag as the rotation, so accessibility services
                // announce the state the chevron shows.
                stringResource(R.string.expanded_description)
            } else {
                stringResource(R.string.collapsed_description)
            },
            modifier = Modifier.rotate(chevronRotationAngle),
            colorFilter = ColorFilter.tint(dkColors.text.display),
        )
    }
}
