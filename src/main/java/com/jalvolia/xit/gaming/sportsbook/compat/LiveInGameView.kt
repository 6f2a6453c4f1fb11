/*
 * Wraps the Compose live in-game screen in a FrameLayout for view-based hosts, over a repository
 * for the live display group rather than game lines. Construction injects the dependencies, builds
 * the view model and a frame rate tracker, and adds a full-size ComposeView that draws the screen
 * in the gaming theme. After that, window focus drives the tracker: gaining focus starts tracking
 * and losing it stops it.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DisplayGroupRequestType
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.ui.liveingame.LiveInGame
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameViewModel

import javax.inject.Inject

/**
 * Class that is a bridge to compose UI for the live in-game view: the sports with live events,
 * their subcategories and leagues, with the events' odds.
 */
class LiveInGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var liveBetOffersRepositoryFactory: LiveBetOffersRepositoryFactory
    @Inject lateinit var frameRateTrackerFactory: FrameRateTrackerFactory
    @Inject lateinit var environment: LiveInGameEnvironment

    private val liveInGameViewModel: LiveInGameViewModel
    /**
     * This is public and reassignable; the focus handler uses whichever tracker is set when focus
     * changes.
     */
    var frameRateTracker: FrameRateTracker

    private val composeView: ComposeView

    init {
        // This runs first because the three lateinit fields are read right after it; reading one
        // before injection throws UninitializedPropertyAccessException.
        DaggerInjectorProvider.getInstance().inject(this)
        liveInGameViewModel = LiveInGameViewModel(
            liveBetOffersRepositoryFactory.buildRepository(DisplayGroupRequestType.Live),
            environment,
        )
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)
        composeView = ComposeView(context).apply {
            setContent {
                // Dark mode follows the host's night mode when one is set, else the system's; a
                // test bed uses only the system's.
                GamingTheme(isAppInDarkTheme(isInTestBed)) {
                    LiveInGame(liveInGameViewModel)
                }
            }
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        }
        addView(composeView)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // Each gain of focus starts tracking again under the same screen name, so tracking
            // covers only the time the window has focus.
            frameRateTracker.startTracking("XitLiveInGame", 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }
}
