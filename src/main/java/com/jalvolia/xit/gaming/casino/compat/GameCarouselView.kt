/*
 * Wraps a Compose carousel in a FrameLayout so that view-based screens can host it. The compose
 * view renders HorizontalCarouselWidget inside GamingTheme and is added at full width with
 * wrap-content height.
 */
package com.jalvolia.xit.gaming.casino.compat

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.xit.gaming.casino.model.GamesModel
import com.jalvolia.xit.gaming.casino.ui.games.HorizontalCarouselWidget
import com.jalvolia.xit.gaming.core.theme.GamingTheme

class GameCarouselView @JvmOverloads constructor(
    context: Context,
    gamesModel: GamesModel? = null
): FrameLayout(context) {
    private val composeView = ComposeView(context).apply {
        setContent {
            GamingTheme(true) {
                // With a null model the theme wraps no content, so the view stays empty.
                if (gamesModel != null) {
                    HorizontalCarouselWidget(model = gamesModel)
                }
            }
        }
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    init {
        addView(composeView)
    }
}
