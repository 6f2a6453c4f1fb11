/*
 * Shows a single plus icon labelled "Open", with no parameters or state of its own.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalvolia.xit.gaming.sportsbook.R

internal object FavoritesBottomBarSingleton1 {
    @Composable
    operator fun invoke() {
        // The drawable comes from app resources; accessibility services read the description
        // aloud.
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = "Open",
        )
    }
}
