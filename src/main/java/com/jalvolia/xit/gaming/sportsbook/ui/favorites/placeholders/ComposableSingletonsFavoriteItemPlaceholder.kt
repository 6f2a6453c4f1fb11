/*
 * Builds one full-width row that shows a Normal-style favourite placeholder and then a
 * FavouritesListItem filled with fixed sample league data. Row places its children left to right.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.FavouritesListItem
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.FavoritesType

/**
 * The modifier, arrangement and alignment sit in local vars but are never reassigned. The row
 * therefore fills the width, packs children from the start edge and aligns them to the top.
 */
internal val favoriteItemPlaceholderRow: @Composable () -> Unit = { ->
    var rowModifier: Modifier = Modifier.fillMaxWidth()
    var rowArrangement: Arrangement.Horizontal = Arrangement.Start
    var rowAlignment: Alignment.Vertical = Alignment.Top
    Row(
        modifier = rowModifier,
        horizontalArrangement = rowArrangement,
        verticalAlignment = rowAlignment
    ) {
        FavoriteItemPlaceholder(
            type = FavoritesType.Normal
        )
        // The sample item is a League entry with an Initials icon, passed with isLoading false and
        // enabled false.
        FavouritesListItem(
            favorite = FavoritesState.ListItem(
                id = "1",
                name = "NAme",
                description = "Description",
                type = FavoritesState.FavoritesType.League,
                iconSource = FavoritesState.IconSource.Initials("AA"),
                isLoading = false,
                enabled = false
            ),
            type = FavoritesType.Normal
        )
    }
}
