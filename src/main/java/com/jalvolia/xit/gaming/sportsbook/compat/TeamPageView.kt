/*
 * Hosts the team page inside a classic Android view. Construction first injects dependencies from
 * the sportsbook injector, then builds a TeamPageViewModel for teamId from them. Last, it adds a
 * ComposeView that draws TeamPage inside GamingTheme, with the view model's store bound to
 * LocalTeamPageStore. setTeamName is passed to TeamPage unchanged. Window focus starts and stops
 * frame-rate tracking under the name NativeTeamPage.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.TeamPage
import com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage.TeamPageEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage.TeamPageViewModel
import javax.inject.Inject

/**
 * Bridge from the host to the team page of [teamId] (tabs Odds, Roster, Stats and News). The page
 * loads when its lifecycle resumes; [setTeamName] receives the team's name while the header has
 * scrolled it away, and an empty string while the header shows it.
 */
class TeamPageView @JvmOverloads constructor(
    context: Context,
    teamId: Int,
    setTeamName: (String) -> Unit = {},
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Filled by inject(this) from the component that SdkDaggerInjector hands to
    // DaggerInjectorProvider.
    @Inject lateinit var trackingCoordinator: TrackingCoordinator
    @Inject lateinit var frameRateTrackerFactory: FrameRateTrackerFactory
    @Inject lateinit var teamPageEnvironmentFactory: TeamPageEnvironmentFactory
    @Inject lateinit var domainProvider: SBDomainProvider
    @Inject lateinit var featureFlagProvider: FeatureFlagProvider
    @Inject lateinit var thirdPartyContentProvider: ThirdPartyContentProvider
    @Inject lateinit var playerImageProvider: PlayerImageProvider

    // Its store is the one bound to LocalTeamPageStore for the compose tree, and the view model
    // lives as long as this view.
    val teamPageViewModel: TeamPageViewModel
    // Made once in init from the injected factory with this view's context; onWindowFocusChanged
    // drives it.
    var frameRateTracker: FrameRateTracker

    init {
        // The fields above are read right below, so injection comes first.
        DaggerInjectorProvider.getInstance().inject(this)
        // Five of the six arguments are injected fields, so this must follow inject(this). teamId
        // is the only value that comes from the caller.
        teamPageViewModel = TeamPageViewModel(
            teamId,
            teamPageEnvironmentFactory,
            domainProvider,
            featureFlagProvider,
            thirdPartyContentProvider,
            playerImageProvider,
        )
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)
        // The ComposeView is built and added inside the constructor, so the page composes as soon
        // as this view is attached to a window.
        addView(
            ComposeView(context).apply {
                setContent {
                    GamingTheme(isAppInDarkTheme(isInTestBed)) {
                        // StoreProvider binds the view model's store to LocalTeamPageStore, so
                        // composables under TeamPage read that one store.
                        StoreProvider(key = LocalTeamPageStore, store = teamPageViewModel.store) {
                            TeamPage(setTeamName)
                        }
                    }
                }
                // The compose content fills this FrameLayout in both directions.
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            },
        )
    }

    // Each focus gain starts tracking and each focus loss stops it, so tracking covers only the
    // time this window has focus.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // NativeTeamPage labels this screen's tracking, and 30.0 is the same value
            // LiveInGameView passes.
            frameRateTracker.startTracking("NativeTeamPage", 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }
}
