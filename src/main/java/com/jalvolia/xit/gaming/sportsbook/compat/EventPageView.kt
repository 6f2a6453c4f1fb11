/*
 * Hosts the Compose event page inside a classic Android FrameLayout so view-based screens can
 * embed it. Construction injects dependencies, builds the view model for the given event, and adds
 * a full-size ComposeView that provides the view model's store to EventPage through
 * LocalEventPageStore. After that, the host drives the page only by dispatching actions to that
 * store: switching events, resuming and pausing. Window focus changes start and stop frame-rate
 * tracking. Injection must come first, because the view models and the tracker are built from
 * injected fields.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.AuthenticationViewModel
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.ui.EventPage
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.networkconnectivity.NetworkConnectivityViewModel

import javax.inject.Inject

/**
 * Class that is a bridge to compose UI for an event page view.
 */
class EventPageView @JvmOverloads constructor(
    context: Context,
    eventId: String,
    categoryName: String? = null,
    isSgp: Boolean = false,
    quickSgpTabSelected: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are filled by the inject call in init, and reading any of them before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var authProvider: AuthProvider
    @Inject lateinit var eventPageEnvironmentFactory: EventPageEnvironmentFactory
    @Inject lateinit var frameRateTrackerFactory: FrameRateTrackerFactory
    @Inject lateinit var leagueMetadataRepository: LeagueMetadataRepository
    @Inject lateinit var liveBetOffersService: LiveBetOffersService
    @Inject lateinit var trackingCoordinator: TrackingCoordinator

    @Inject lateinit var networkConnectivityProvider: NetworkConnectivityProvider
    @Inject lateinit var playerImageProvider: PlayerImageProvider

    /**
     * This owns the single store shared by the composition and every public dispatch method, and
     * it is created once for each view instance.
     */
    private var eventPageViewModel: EventPageViewModel
    /**
     * It is built from the injected factory with this view's context, and it is public and
     * mutable, so callers can read or replace it.
     */
    var frameRateTracker: FrameRateTracker

    private val composeView: ComposeView

    init {
        // This must run before anything below, because the view model, the auth view model and the
        // tracker all read the lateinit fields it fills.
        DaggerInjectorProvider.getInstance().inject(this)
        // A null categoryName is passed through unchanged.
        eventPageViewModel = EventPageViewModel(eventId, eventPageEnvironmentFactory, categoryName)
        val authViewModel = AuthenticationViewModel(authProvider)
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)
        composeView = ComposeView(context).apply {
            // The lambda captures eventPageViewModel and the injected providers, and it runs when
            // the view composes rather than here.
            setContent {
                GamingTheme(isAppInDarkTheme(isInTestBed)) {
                    // Descendants read and dispatch through LocalEventPageStore against the same
                    // store that switchEvent, onAppearing and onDisappearing use, so both paths
                    // see one state.
                    StoreProvider(
                        key = LocalEventPageStore,
                        store = eventPageViewModel.store
                    ) {
                        EventPage(
                            isInTestBed,
                            authViewModel,
                            networkConnectivityViewModel = NetworkConnectivityViewModel(
                                networkConnectivityProvider = networkConnectivityProvider
                            ),
                            playerImageProvider,
                        )
                    }
                }
            }
            // Fills the frame in both directions.
            layoutParams =
                FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
        }
        addView(composeView)
    }

    /**
     * Function on the event page view that allows sending a `SwitchEvent`
     * action to update the event page to load a new event.
     */
    fun switchEvent(eventId: String) {
        // The existing store is reused rather than a new view model being built, so the
        // constructor's eventId is only the initial event.
        eventPageViewModel.store.dispatch(EventPageActions.SwitchEvent(eventId))
    }

    /**
     * Function for the parent view to signal to the event page to start.
     * This should be hooked up to the `onResume` method of the parent fragment.
     */
    fun onAppearing() {
        eventPageViewModel.store.dispatch(EventPageActions.OnResumed)
    }

    /**
     * Function for the parent view to signal to the event page to stop.
     * This should be hooked up to the `onPause` method of the parent fragment.
     */
    fun onDisappearing() {
        eventPageViewModel.store.dispatch(EventPageActions.OnPaused)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Every focus gain starts a session tagged "XitEventPage" with 30.0, and every loss stops
        // it, so focus toggles produce separate sessions.
        if (hasWindowFocus) {
            frameRateTracker.startTracking("XitEventPage", 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }
}
