/*
 * Lays out one info row: a tinted icon at the start, then a column with the info text above the
 * call-to-action text, both in body5. The caller supplies the drawable id and both strings. The
 * icon has no content description, so accessibility services announce only the two texts.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.interTypography
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_12
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_16
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_24

/**
 * An info row of a section: an icon beside the info text, with the call to action (such as a helpline number)
 * under it.
 */
@Composable
fun SectionInfoComponent(
    @DrawableRes infoIcon: Int,
    infoText: String,
    ctaLink: String,
) {
    Row(
        modifier = Modifier.padding(vertical = padding_dimen_12),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end padding comes before size, so it lies outside the 24 dp icon, which then takes
        // 40 dp of the row's width.
        Icon(
            painter = painterResource(id = infoIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = padding_dimen_16)
                .size(sizing_dimen_24),
            tint = dkColors.objects.iconAccountPage,
        )
        Column {
            Text(text = infoText, color = dkColors.text.default, style = interTypography.body5)
            // The call to action appears only as green text; nothing in this row handles a click.
            Text(text = ctaLink, color = dkColors.objects.apGreenContrast, style = interTypography.body5)
        }
    }
}
