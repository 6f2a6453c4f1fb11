package com.jalvolia.xit.gaming.sportsbook.ui.common

import com.jalvolia.xit.gaming.core.theme.yellow400
import com.jalvolia.xit.gaming.core.theme.yellow700

object TagModels {
    val watch = TagModel(text = "Watch", getColor = { it.live })
    val live = TagModel(text = "Live", getColor = { it.default })
    val sgp = TagModel(text = "SGP", getColor = { it.brand })
    val sgpX = TagModel(text = "SGPx", getColor = { it.brand })
    val parlay = TagModel(text = "Parlay", getColor = { it.brand })
    val quickSgp = TagModel(text = "Quick SGP", getColor = { it.brand })
    val prog = TagModel(text = "PROG", getColor = { it.brand })

    /**
     * Special is the only tag with fixed colors via customColor instead of a getColor lambda;
     * yellow700 is its light color, yellow400 its dark.
     */
    val special = TagModel(text = "Special", customColor = ThemedColor(yellow700, yellow400))
}
