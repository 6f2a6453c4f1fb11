/*
 * Draws one tappable account-page menu row: a leading icon, a text label and a smaller trailing
 * icon, laid out in a padded row on a contrast-colored background with a gray ripple on press. The
 * caller supplies the drawables, label, click handler and the outer modifier, which sets the row's
 * size. A preview renders one full-width item inside the gaming theme.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.interTypography
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_16
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_16
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_24
import com.jalvolia.xit.gaming.core.theme.GamingTheme

@Composable
fun MenuItem(
    @DrawableRes precedingIcon: Int,
    textContent: String,
    @DrawableRes trailingIcon: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The background is applied before clickable, so the ripple draws over the colored background
    // within the same bounds the caller's modifier sets.
    Box(
        modifier = modifier
            .background(color = dkColors.objects.apMenuComponentsContrast)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication =
                    ripple(
                        color = Color.Gray,
                    ),
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(padding_dimen_16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks both icons as decorative for accessibility, leaving
            // the label as the only described content.
            Icon(
                painter = painterResource(id = precedingIcon),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(end = padding_dimen_16)
                        .height(sizing_dimen_24)
                        .width(sizing_dimen_24),
                tint = dkColors.objects.iconAccountPage,
            )
            // weight(1f) gives the label all width left after both icons and their 16 padding, so
            // the trailing icon stays at the end edge and long text wraps instead of pushing it
            // out.
            Text(
                text = textContent,
                modifier = Modifier.weight(1f),
                color = dkColors.text.default,
                style = interTypography.body5,
            )
            // The trailing icon is 16 square, smaller than the 24 leading icon.
            Icon(
                painter = painterResource(id = trailingIcon),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(start = padding_dimen_16)
                        .size(sizing_dimen_16),
                tint = dkColors.objects.iconAccountPage,
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun MenuItemPreview() {
    GamingTheme {
        MenuItem(
            R.drawable.info,
            "Menu item 1",
            R.drawable.caretright,
            { },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
