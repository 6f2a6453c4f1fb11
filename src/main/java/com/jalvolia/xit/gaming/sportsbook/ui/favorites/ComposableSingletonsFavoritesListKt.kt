/*
 * Holds composable lambdas for the favorites list as public mutable fields of one object, so any
 * caller can replace them. Two take a TabItem and draw nothing. One shows a centered hint text
 * inside a lazy grid item. One draws a FavoritesList for the league type.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsFavoritesListKt {
    /**
     * Ignores the TabItem it receives and emits no UI; lambda-3 below has the same effect.
     */
    @JvmField
    var `lambda-2`: @Composable (TabItem) -> Unit = { _ -> }

    /**
     * Needs a LazyGridItemScope receiver, so it can only run as a lazy grid item's content. The
     * text comes from a string resource with 32dp horizontal and 16dp vertical padding.
     */
    @JvmField
    var `lambda-1`: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.favorites_dont_see_your_league),
            modifier =
                Modifier.padding(
                    horizontal = 32.dp,
                    vertical = 16.dp,
                ),
            textAlign = TextAlign.Center,
            style = regularTypography.body3,
        )
    }

    @JvmField
    var `lambda-3`: @Composable (TabItem) -> Unit = { }

    // Preview content: league favorites list with a no-op action handler
    @JvmField var `lambda-4`: @Composable () -> Unit = @Composable {
        // The state pairs a default-constructed Filter with the League favorites type, which
        // decides what the preview shows.
        FavoritesList(
            FavoritesState.ListState(
                filter = FavoritesState.Filter(),
                favoritesType = FavoritesState.FavoritesType.League,
            ),
            {},
        )
    }
}
