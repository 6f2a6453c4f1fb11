/*
 * Draws a loading skeleton for one favorites item: a circular placeholder centred in a square
 * sized by the type's style, with short grey text bars stacked beneath it. FavoritesType decides
 * the shape. Integrated gets a 64dp circle, one bar and an 8dp gap. Every other type gets an 86dp
 * circle, two bars and 11dp gaps. The animate flag is passed to every placeholder so they all
 * shimmer or all stay still together.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.FavoritesType
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.getFavoritesStyle

@Composable
fun FavoriteItemPlaceholder(
    type: FavoritesType,
    animate: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box size comes from the type's style, while the circle inside uses a fixed size, so
        // any extra space is left around the centred circle.
        val styles = getFavoritesStyle(type)
        Box(
            modifier = Modifier.size(styles.generalSize),
            contentAlignment = Alignment.TopStart
        ) {
            // Only Normal items get this full-size circular layer. It is drawn first, so it sits
            // behind the placeholder circle.
            if (type == FavoritesType.Normal) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .border(2.dp, Color.Transparent, CircleShape)
                )
            }
            BoxPlaceholder(
                modifier = Modifier
                    .size(if (type == FavoritesType.Integrated) 64.dp else 86.dp)
                    .align(Alignment.Center),
                shape = CircleShape,
                animate = animate
            )
        }

        // The 64dp name bar is left out for Integrated, which makes that variant shorter.
        if (type != FavoritesType.Integrated) {
            Spacer(modifier = Modifier.size(21.dp))
            TextPlaceholder(
                modifier = Modifier
                    .width(64.dp)
                    .height(11.dp),
                animate = animate
            )
        }
        // For Integrated this 8dp gap directly follows the circle; for other types it separates
        // the two bars.
        Spacer(modifier = Modifier.size(if (type == FavoritesType.Integrated) 8.dp else 11.dp))
        TextPlaceholder(
            modifier = Modifier
                .width(32.dp)
                .height(11.dp),
            animate = animate
        )
    }
}


@Preview
@Composable
fun FavoritePlaceholderPreview() {
    // The preview needs the theme wrapper so the placeholders pick up theme styling.
    GamingTheme {
        FavoriteItemPlaceholder(type = FavoritesType.Normal)
    }
}
