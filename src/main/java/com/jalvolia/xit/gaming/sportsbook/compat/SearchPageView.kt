/*
 * An Android FrameLayout that embeds the Compose SearchPage in a classic view hierarchy.
 * Construction injects dependencies through Dagger and builds a SearchPageViewModel. It then adds
 * a full-size ComposeView that hands the view model's store to the composable tree through
 * LocalSearchPageStore. Callers report visibility through onAppearing and onDisappearing, which
 * dispatch resume and pause actions to that same store. Window focus changes start and stop frame
 * rate tracking.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.ui.searchpage.SearchPage
import com.jalvolia.xit.gaming.sportsbook.util.DataAppStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage.SearchPageEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage.SearchPageViewModel
import javax.inject.Inject

@Suppress("unused")
class SearchPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    closePageAction: (() -> Unit)? = null,
    isInTestBed: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var domainProvider: SBDomainProvider

    @Inject
    lateinit var environmentFactory: SearchPageEnvironmentFactory

    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    @Inject
    lateinit var frameRateTrackerFactory: FrameRateTrackerFactory

    @Inject
    lateinit var playerImageProvider: PlayerImageProvider

    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    var searchPageViewModel: SearchPageViewModel

    var frameRateTracker: FrameRateTracker

    private val composeView: ComposeView

    init {
        // Injection has to come first: environmentFactory and frameRateTrackerFactory are lateinit
        // and are read just below, so reading them before injection throws
        // UninitializedPropertyAccessException.
        DaggerInjectorProvider.getInstance().inject(this)

        // closePageAction goes to the view model unchanged, so it may be null.
        searchPageViewModel = SearchPageViewModel(environmentFactory, closePageAction)
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)

        composeView = ComposeView(context).apply {
            setContent {
                GamingTheme(darkTheme = isAppInDarkTheme(isInTestBed = isInTestBed)) {
                    // Every composable under SearchPage that reads LocalSearchPageStore receives
                    // this view model's store.
                    StoreProvider(LocalSearchPageStore, searchPageViewModel.store) {
                        // Takes the environment's dataStorageManager, with orDefault supplying a
                        // DataAppStorageManager built from the environment's appStorageProvider.
                        val dataAppStorageManager = searchPageViewModel.environment.dataStorageManager
                            .orDefault { DataAppStorageManager(searchPageViewModel.environment.appStorageProvider) }

                        SearchPage(
                            isInTestBed = isInTestBed,
                            dataAppStorageManager = dataAppStorageManager,
                            playerImageProvider = playerImageProvider,
                        )
                    }
                }
            }
            // MATCH_PARENT in both directions lets the composable fill this frame.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(composeView)
    }

    /**
     * Puts OnResumed on the same store the composables read, so state reducers see the page
     * becoming visible.
     */
    fun onAppearing() {
        searchPageViewModel.store.dispatch(SearchPageAction.OnResumed)
    }

    /**
     * Counterpart to onAppearing, dispatching OnPaused to the shared store.
     */
    fun onDisappearing() {
        searchPageViewModel.store.dispatch(SearchPageAction.OnPaused)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Gaining focus starts tracking under the "NativeSearchPage" label, and losing focus stops
        // it. Tracking therefore follows window focus, not onAppearing or onDisappearing.
        if (hasWindowFocus) {
            frameRateTracker.startTracking("NativeSearchPage", 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }
}
