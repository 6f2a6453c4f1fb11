/*
 * Modifier transform that adds 24 dp of end padding to the modifier it is given and returns the
 * resulting chain.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object FavoritesWidgetEmptyStateModifier : Function1<Modifier, Modifier> {
    override fun invoke(conditional: Modifier): Modifier {
        return conditional.padding(end = 24.dp)
    }
}
