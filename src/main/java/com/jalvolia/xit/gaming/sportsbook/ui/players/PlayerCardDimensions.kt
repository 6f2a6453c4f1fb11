/*
 * Holds two fixed sets of player card measurements, a standard one and a smaller compact one, as
 * sealed singletons. A caller picks one and reads the card size and three paddings from it, and a
 * `when` over the two objects needs no else branch.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.players

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

sealed class PlayerCardDimensions {
    abstract val size: DpSize
    abstract val playerPadding: PaddingValues
    abstract val logoPadding: PaddingValues
    abstract val infoPadding: PaddingValues

    object Default : PlayerCardDimensions() {
        /**
         * Width comes first, then height.
         */
        override val size = DpSize(114.dp, 168.dp)
        override val playerPadding = PaddingValues(bottom = 42.dp)
        override val logoPadding = PaddingValues(
            start = 5.dp,
            bottom = 38.dp
        )
        override val infoPadding = PaddingValues(
            horizontal = 8.dp,
            vertical = 12.dp
        )
    }

    object Compact : PlayerCardDimensions() {
        override val size = DpSize(105.dp, 154.dp)
        override val playerPadding = PaddingValues(bottom = 43.dp)
        /**
         * Only the bottom is set here, so the start inset is zero, unlike Default's 5.dp.
         */
        override val logoPadding = PaddingValues(
            bottom = 34.dp
        )
        override val infoPadding = PaddingValues(
            horizontal = 4.dp,
            vertical = 12.dp
        )
    }
}
