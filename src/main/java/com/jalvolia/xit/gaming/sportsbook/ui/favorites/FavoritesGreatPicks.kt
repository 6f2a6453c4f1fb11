/*
 * Stacks art, a title and a description, all centred, in a column that fills the screen with
 * extra-large side padding. The image resource follows the theme, and small and large spacers
 * separate the three parts.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * The Finish screen of the onboarding flow: the "great picks" art in the theme's shade, a title and
 * a description. The bottom bar below it holds the start-playing button.
 */
@Composable
fun FavoritesGreatPicks() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacingDimensions.xl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The light or dark variant is chosen from dkColors.isLight, so the art changes with the
        // theme. Its content description reuses the favourites welcome string.
        Image(
            painter = painterResource(
                id = if (dkColors.isLight) {
                    R.drawable.favorites_great_picks_light
                } else {
                    R.drawable.favorites_great_picks_dark
                },
            ),
            contentDescription = stringResource(R.string.favorites_welcome_content_description),
        )
        Spacer(modifier = Modifier.size(spacingDimensions.large))
        // The title is uppercased in code, so the string resource itself can stay in normal case.
        Text(
            text = stringResource(R.string.favorites_great_picks_title).uppercase(),
            color = dkColors.text.display,
            textAlign = TextAlign.Center,
            style = sairaTypography.display3,
        )
        Spacer(modifier = Modifier.size(spacingDimensions.small))
        // The description uses the label colour and a smaller body style than the title's display
        // style, which makes it read as secondary text.
        Text(
            text = stringResource(R.string.favorites_great_picks_description),
            color = dkColors.text.label,
            textAlign = TextAlign.Center,
            style = regularTypography.body3,
        )
    }
}
