/*
 * Shows a themed modal dialog with an uppercase, centred title, a description and up to three
 * stacked action buttons, with a close icon drawn over the top-right corner. The Box stacks the
 * content Column first and the close Row second, so the icon sits on top of the content. The close
 * icon and the platform's dismiss gestures both call onDismissRequest. Button callbacks go
 * straight to DkButton without calling onDismissRequest, so the caller must hide the Modal after
 * an action by removing it from composition.
 */
package com.jalvolia.xit.gaming.core.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography

@Composable
fun Modal(
    title: String,
    description: String,
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    tertiaryButtonText: String? = null,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    onTertiaryClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit
) {
    // By default Dialog calls onDismissRequest on a back press or a tap outside the window.
    Dialog(onDismissRequest = onDismissRequest) {
        // The clip applies to both children, so the Column's background corners follow the same
        // 16dp rounding as the border.
        Box(
            modifier = Modifier
                .border(1.dp, dkColors.objects.border, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
        ) {
            // The 48dp top padding clears the overlaid close icon: 16dp row padding plus the 24dp
            // default icon ends at 40dp, so the title starts 8dp below it.
            Column(
                modifier = Modifier
                    .background(dkColors.background)
                    .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = dkColors.text.default,
                    textAlign = TextAlign.Center,
                    style = regularTypography.display3
                )

                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = dkColors.text.default,
                    textAlign = TextAlign.Center,
                    style = regularTypography.body2,
                )

                Spacer(modifier = Modifier.height(16.dp))

                DkButton(primaryButtonText, onPrimaryClick, type = ButtonType.Primary)

                // A button appears only if both its text and its callback are given; passing just
                // one drops the button without any error.
                if (secondaryButtonText != null && onSecondaryClick != null) {
                    DkButton(secondaryButtonText, onSecondaryClick, type = ButtonType.Secondary)
                }

                if (tertiaryButtonText != null && onTertiaryClick != null) {
                    DkButton(tertiaryButtonText, onTertiaryClick, type = ButtonType.Link)
                }
            }

            // The Row is declared after the Column, so it draws over it, and Arrangement.End pins
            // the icon to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .clickable { onDismissRequest() },
                    colorFilter = ColorFilter.tint(dkColors.text.default)
                )
            }
        }
    }
}

/**
 * The preview fills every optional argument so all three button types render.
 */
@Preview(showBackground = true)
@Composable
fun ModalPreview() {
    GamingTheme {
        Modal(
            title = "Modal title",
            description = "Modal description",
            primaryButtonText = "Primary",
            secondaryButtonText = "Secondary",
            tertiaryButtonText = "Tertiary",
            onPrimaryClick = {},
            onSecondaryClick = {},
            onTertiaryClick = {},
            onDismissRequest = {},
        )
    }
}
