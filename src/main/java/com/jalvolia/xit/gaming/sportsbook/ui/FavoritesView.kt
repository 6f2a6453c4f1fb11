/*
 * Renders the favorites screen as one centered, uppercased headline over the theme background,
 * with a design-time preview. FavoritesView takes only a plain string, so it does not depend on
 * any view model. FavoritesViewPreview gives it a fixed label inside GamingTheme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.theme.DkStyles
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography

@Composable
fun FavoritesView(
    label: String
) {
    // The column fills the screen and centers its content both ways, keeping 48dp clear on the
    // left and right so long labels wrap before the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background)
            .padding(horizontal = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(
                top = DkStyles.dimensions.large,
                bottom = DkStyles.dimensions.x_small
            ),
            text = label.uppercase(),
            color = dkColors.onBackground,
            fontSize = 22.sp,
            style = graphicalTypography.headlineLarge,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview(name = "Favorites Dark", showBackground = true)
@Composable
fun FavoritesViewPreview() {
    GamingTheme(
        darkTheme = !dkColors.isLight
    ) {
        FavoritesView(
            label = "Your Watchlist"
        )
    }
}
