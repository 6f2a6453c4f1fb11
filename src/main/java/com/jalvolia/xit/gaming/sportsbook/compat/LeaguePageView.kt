/*
 * Hosts the league page's Compose UI inside a classic Android FrameLayout, so view-based screens
 * can embed it. Construction injects dependencies through DaggerInjectorProvider and builds the
 * league page, promotions and bottom-sheet view models. It then creates a frame-rate tracker and
 * adds a full-size ComposeView. That view wraps LeaguePage in GamingTheme and exposes the three
 * view models' stores through composition locals. Afterwards the host drives the page through the
 * public methods, which dispatch lifecycle and league-switcher actions to the stores, while window
 * focus changes start and stop frame-rate tracking.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.AuthenticationViewModel
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.ui.LeaguePage
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalGamingBottomSheetStore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.DeepLinkSubcategory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.networkconnectivity.NetworkConnectivityViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsViewModel
import javax.inject.Inject

/**
 * Composition-local key for the league page store; the content set in init provides
 * leaguePageViewModel.store under it, so any composable inside LeaguePage can read that store.
 */
val LocalLeaguePageStore: ProvidableCompositionLocal<Store<LeaguePageState>> =
    createStoreKey()

/**
 * Same pattern for the promotions store, provided in init from promotionsViewModel.store.
 */
val LocalPromotionsStore: ProvidableCompositionLocal<Store<PromotionsState>> =
    createStoreKey()

class LeaguePageView @JvmOverloads constructor(
    context: Context,
    sportId: String,
    leagueId: String,
    setLeagueName: (String) -> Unit,
    categoryId: Int? = null,
    subcategoryId: Int? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
    parameterMap: Map<String, String> = emptyMap()
) : FrameLayout(context, attrs, defStyleAttr) {

    // Each @Inject field below is filled by the inject call at the start of init; reading one
    // before that throws UninitializedPropertyAccessException.
    @Inject
    lateinit var authProvider: AuthProvider

    @Inject
    lateinit var bottomSheetEnvironmentFactory: BottomSheetEnvironmentFactory

    @Inject
    lateinit var domainProvider: SBDomainProvider

    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    @Inject
    lateinit var frameRateTrackerFactory: FrameRateTrackerFactory

    @Inject
    lateinit var imgGolfProvider: ImgGolfProvider

    @Inject
    lateinit var leagueMetadataRepository: LeagueMetadataRepository

    @Inject
    lateinit var leaguePageEnvironmentFactory: LeaguePageEnvironmentFactory

    @Inject
    lateinit var liveBetOffersService: LiveBetOffersService

    @Inject
    lateinit var livestreamService: LivestreamService

    @Inject
    lateinit var networkConnectivityProvider: NetworkConnectivityProvider

    @Inject
    lateinit var playerImageProvider: PlayerImageProvider

    @Inject
    lateinit var prePacksService: PrePacksService

    @Inject
    lateinit var promotionsEnvironment: PromotionsEnvironment

    @Inject
    lateinit var promotionsProvider: PromotionsProvider

    @Inject
    lateinit var stadiumService: StadiumService

    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    // Created once in init and kept for the view's lifetime; the public methods dispatch into
    // these stores, so calling them is only valid after construction completes.
    internal lateinit var leaguePageViewModel: LeaguePageViewModel
    internal lateinit var promotionsViewModel: PromotionsViewModel
    internal lateinit var bottomSheetViewModel: BottomSheetViewModel
    // Assigned in init, after injection, because its factory is itself an injected field.
    var frameRateTracker: FrameRateTracker
    private val composeView: ComposeView

    // Tracking runs only while the window has focus: gaining focus starts it under the name
    // "XitLeaguePage" with the value 30.0, and losing focus stops it.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            frameRateTracker.startTracking("XitLeaguePage", 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }

    fun openLeagueSwitcher() {
        this.leaguePageViewModel.store.dispatch(LeaguePageActions.OpenLeagueSwitcher)
    }

    fun onAppearing() {
        this.leaguePageViewModel.store.dispatch(LeaguePageActions.OnResumed)
    }

    // Pairs with onAppearing; the host is expected to call them as the page becomes visible or
    // hidden, mapping to OnResumed and OnPaused.
    fun onDisappearing() {
        this.leaguePageViewModel.store.dispatch(LeaguePageActions.OnPaused)
    }

    // Sends Dispose to the promotions store only; the league page and bottom-sheet stores receive
    // no action here.
    fun onDispose() {
        this.promotionsViewModel.store.dispatch(PromotionsActions.Dispose)
    }

    init {
        // Must run first: every later step reads injected fields such as
        // leaguePageEnvironmentFactory and promotionsEnvironment.
        DaggerInjectorProvider.getInstance().inject(this)

        // Builds a deep-link target only when both ids are present, for example categoryId 3 and
        // subcategoryId 7 give DeepLinkSubcategory(3, 7). If either id is null, the result is
        // null.
        val subcategory = categoryId?.let {
            if (subcategoryId != null) {
                DeepLinkSubcategory(categoryId, subcategoryId)
            } else {
                null
            }
        }

        // String?.toBoolean() yields true only for a non-null value equal to "true" ignoring case,
        // so "TRUE" gives true, while "yes" or a missing key give false.
        leaguePageViewModel = LeaguePageViewModel(
            SportLeaguePair(sportId, leagueId),
            leaguePageEnvironmentFactory,
            subcategory,
            parameterMap[PROGRESSIVE_PARLAY_SELECTED_KEY].toBoolean(),
            setLeagueName
        )

        promotionsViewModel = PromotionsViewModel(
            environment = promotionsEnvironment,
            promotionsProvider = promotionsProvider,
            authProvider = authProvider
        )

        bottomSheetViewModel = BottomSheetViewModel(
            bottomSheetEnvironmentFactory
        )

        // Created once here and captured by the content lambda, so recompositions of LeaguePage
        // reuse the same instance.
        val authenticationViewModel = AuthenticationViewModel(authProvider)

        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)

        composeView = ComposeView(context).apply {
            setContent {
                // The dark-theme decision is forwarded into GamingTheme, so everything below is
                // themed consistently; isInTestBed is also passed to LeaguePage.
                val darkTheme = isAppInDarkTheme(isInTestBed)

                GamingTheme(darkTheme = darkTheme) {
                    // The providers nest so that LeaguePage and its descendants sit inside all
                    // three scopes and can read every store.
                    StoreProvider(key = LocalLeaguePageStore, store = leaguePageViewModel.store) {
                        StoreProvider(key = LocalPromotionsStore, store = promotionsViewModel.store) {
                            StoreProvider(
                                key = LocalGamingBottomSheetStore,
                                store = bottomSheetViewModel.store
                            ) {
                                LeaguePage(
                                    isInTestBed = isInTestBed,
                                    authenticationViewModel = authenticationViewModel,
                                    networkConnectivityViewModel = NetworkConnectivityViewModel(
                                        networkConnectivityProvider = networkConnectivityProvider
                                    ),
                                    playerImageProvider = playerImageProvider
                                )
                            }
                        }
                    }
                }
            }

            // Matching the parent in both directions makes the Compose content fill this
            // FrameLayout.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        // The ComposeView is this layout's only child, so the whole page is the Compose tree.
        addView(composeView)
    }

    companion object {
        /**
         * Key looked up in parameterMap to decide whether the progressive parlay tab starts
         * selected.
         */
        const val PROGRESSIVE_PARLAY_SELECTED_KEY = "progressiveParlayTabSelected"
    }
}
