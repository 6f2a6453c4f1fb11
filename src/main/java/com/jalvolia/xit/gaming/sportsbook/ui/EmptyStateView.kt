/*
 * Two Compose layouts for a screen or section with nothing to show, plus previews that draw each
 * one in day and night UI mode. EmptyStateView stacks an optional tinted icon, an uppercase title,
 * a subtitle and an optional button in a centered column. EmptyComponent puts an uppercase message
 * and an optional button side by side in a fixed-height row. Both take their colors and text
 * styles from dkColors, graphicalTypography and regularTypography. In both, the button appears
 * only when actionTitle is non-null, and a tap calls tapAction only if it is non-null.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.theme.DkStyles
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography

/**
 * tapAction defaults to an empty lambda, so a button shown without a handler does nothing on tap,
 * and passing null has the same effect through the safe call.
 */
@Composable
fun EmptyStateView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    iconPainter: Painter? = null,
    actionTitle: String? = null,
    tapAction: (() -> Unit)? = {}
) {
    // background comes before padding in the chain, so the 48.dp side insets are filled with the
    // background color too.
    Column(
        modifier = modifier
            .background(dkColors.background)
            .padding(horizontal = 48.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The tint replaces the painter's own colors while keeping its alpha, so the preview's red
        // ColorPainter is drawn in onBackground.
        if (iconPainter != null) {
            Image(
                painter = iconPainter,
                contentDescription = "Empty View Icon",
                modifier = Modifier.size(36.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(dkColors.onBackground)
            )
        }

        // The explicit 22.sp overrides the font size from headlineLarge, while the rest of that
        // style still applies.
        Text(
            modifier = Modifier.padding(
                top = DkStyles.dimensions.large,
                bottom = DkStyles.dimensions.x_small
            ),
            text = title.uppercase(),
            textAlign = TextAlign.Center,
            fontSize = 22.sp,
            color = dkColors.onBackground,
            style = graphicalTypography.headlineLarge
        )

        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            color = dkColors.onBackground,
            style = regularTypography.bodyLarge
        )

        // Only null hides the button, so an empty string still shows one with no label; inside
        // this branch actionTitle is smart-cast to non-null.
        if (actionTitle != null) {
            // IntrinsicSize.Min keeps the button only as wide and tall as its label needs instead
            // of stretching, and the top padding sets the gap below the subtitle.
            Button(
                onClick = { tapAction?.invoke() },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = dkColors.objects.button),
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .height(IntrinsicSize.Min)
                    .padding(top = DkStyles.dimensions.large)
            ) {
                Text(
                    text = actionTitle.uppercase(),
                    textAlign = TextAlign.Center,
                    color = dkColors.text.button,
                    style = graphicalTypography.headlineLarge
                )
            }
        }
    }
}

@Composable
fun EmptyComponent(
    message: String,
    modifier: Modifier = Modifier,
    actionTitle: String? = null,
    tapAction: (() -> Unit)? = {}
) {
    // The row fills the width at a fixed 89.dp height, so a long message has to fit in that
    // height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(dkColors.primary)
            .height(89.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the text all width left after the button is measured, so the button
        // stays at the right end and the message wraps instead of pushing it off screen.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(27.dp),
            text = message.uppercase(),
            color = dkColors.onBackground,
            style = graphicalTypography.headlineLarge
        )

        if (actionTitle != null) {
            // The 19.dp padding is on all four sides, unlike the top-only padding in
            // EmptyStateView.
            Button(
                onClick = { tapAction?.invoke() },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = dkColors.objects.button),
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .height(IntrinsicSize.Min)
                    .padding(19.dp)
            ) {
                Text(
                    text = actionTitle.uppercase(),
                    textAlign = TextAlign.Center,
                    color = dkColors.text.button,
                    style = graphicalTypography.headlineLarge
                )
            }
        }
    }
}

/**
 * The two annotations render the same content, once as default and once with the night UI mode
 * flag.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EmptyStateViewPreview() {
    GamingTheme(!dkColors.isLight) {
        EmptyStateView(
            title = "Keep the party going",
            subtitle = "View the rushed bets in your bet history.",
            actionTitle = "Action",
            iconPainter = ColorPainter(Color.Red)
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EmptyComponentPreview() {
    GamingTheme(!dkColors.isLight) {
        // No tapAction is passed, so the default empty lambda makes the preview button inert.
        EmptyComponent(
            "3 selections on 1 games",
            actionTitle = "Action",
        )
    }
}
