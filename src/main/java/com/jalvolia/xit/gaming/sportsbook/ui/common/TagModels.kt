package com.jalvolia.xit.gaming.sportsbook.ui.common

import com.jalvolia.xit.gaming.core.theme.yellow400
import com.jalvolia.xit.gaming.core.theme.yellow700

object TagModels {
    val watch = TagModel(text = "Watch", theme = { it.live })
    val live = TagModel(text = "Live", theme = { it.default })
    val sgp = TagModel(text = "SGP", theme = { it.brand })
    val sgpX = TagModel(text = "SGPx", theme = { it.brand })
    val parlay = TagModel(text = "Parlay", theme = { it.brand })
    val quickSgp = TagModel(text = "Quick SGP", theme = { it.brand })
    val prog = TagModel(text = "PROG", theme = { it.brand })

    /**
     * Special is the only tag with fixed colors via localTheme instead of a theme lambda;
     * yellow700 is its light color, yellow400 its dark.
     */
    val special = TagModel(text = "Special", localTheme = ThemedColor(yellow700, yellow400))
}
