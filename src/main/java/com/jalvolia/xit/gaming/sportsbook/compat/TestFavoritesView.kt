/*
 * Hosts the Compose Favorites screen inside a classic FrameLayout so that it can be placed in XML
 * or view-based layouts. Construction has a fixed order: injection fills the lateinit fields, then
 * the view model is built on a DevSettingsScoutRepository over the injected ScoutService, a frame
 * rate tracker is made for the context, and finally a full-size ComposeView draws Favorites under
 * GamingTheme.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DevSettingsScoutRepository
import com.jalvolia.xit.gaming.sportsbook.ui.Favorites
import com.jalvolia.xit.gaming.sportsbook.viewmodel.FavoritesViewModel

import javax.inject.Inject

class TestFavoritesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var frameRateTrackerFactory: FrameRateTrackerFactory

    @Inject
    lateinit var scoutService: ScoutService

    var favoritesViewModel: FavoritesViewModel
    private val composeView: ComposeView
    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator
    var frameRateTracker: FrameRateTracker

    init {
        // This must come first, because the next two lines read the lateinit scoutService and
        // frameRateTrackerFactory, and reading them before injection throws
        // UninitializedPropertyAccessException.
        DaggerInjectorProvider.getInstance().inject(this)
        favoritesViewModel = FavoritesViewModel("Favorites", DevSettingsScoutRepository(scoutService))
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)


        composeView = ComposeView(context).apply {
            setContent {
                GamingTheme(true) {
                    Favorites(favoritesViewModel)
                }
            }
            // The child fills the whole frame, so the Favorites UI takes whatever size this view
            // is given.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        addView(composeView)
    }
}
