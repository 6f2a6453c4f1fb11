/*
 * Wraps the Compose live in-game screen in a FrameLayout so view-based hosts can embed it.
 * Construction injects the repository factory and environment, builds a view model over a
 * repository for the game-lines display group, then adds one ComposeView that draws that view
 * model in the gaming theme and fills this layout. The view model is created once per view and
 * lives as long as the view does.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DisplayGroupRequestType
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.ui.liveingame.LiveInGame
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameViewModel

import javax.inject.Inject

/**
 * Class that is a bridge to compose UI for the game-lines view: the live in-game screen on the
 * game lines of each sport's upcoming games.
 */
class GamelinesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var liveBetOffersRepositoryFactory: LiveBetOffersRepositoryFactory
    @Inject lateinit var liveInGameEnvironment: LiveInGameEnvironment

    private val gamelinesViewModel: LiveInGameViewModel

    private val composeView: ComposeView

    init {
        // This must run before anything reads the lateinit fields above; reading one before
        // injection throws UninitializedPropertyAccessException.
        DaggerInjectorProvider.getInstance().inject(this)
        gamelinesViewModel = LiveInGameViewModel(
            liveBetOffersRepositoryFactory.buildRepository(DisplayGroupRequestType.Gamelines),
            liveInGameEnvironment,
        )
        composeView = ComposeView(context).apply {
            setContent {
                // Outside a test bed the host's own night mode wins over the system's; in a test
                // bed only the system setting counts.
                GamingTheme(isAppInDarkTheme(isInTestBed)) {
                    LiveInGame(gamelinesViewModel)
                }
            }
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        }
        addView(composeView)
    }
}
