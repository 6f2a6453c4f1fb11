/*
 * Hosts a Compose live in-game screen inside a classic Android view so it can sit in a view
 * hierarchy. At construction, the dependency injector fills the service fields. Those services are
 * wired into a dev-settings offers repository tied to one test subcategory, and that repository
 * backs a new LiveInGameViewModel. A ComposeView then renders LiveInGame with that view model
 * under the gaming theme and fills this frame.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DevSettingsLiveBetOffersRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.TestSubcategoryApiUtil
import com.jalvolia.xit.gaming.sportsbook.ui.liveingame.LiveInGame
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameViewModel
import javax.inject.Inject

/**
 * JvmOverloads gives Java callers overloads that drop trailing defaulted parameters. When no
 * subcategory is given, the first preset is used, and first() throws if the preset list is empty.
 */
class TestLiveInGameView @JvmOverloads constructor(
    context: Context,
    testSubcategory: TestSubcategoryApiUtil.Subcategory = TestSubcategoryApiUtil.presetSubcategories.first(),
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var dkstaticService: DkstaticService
    @Inject
    lateinit var domainProvider: SBDomainProvider
    @Inject
    lateinit var eventChannel: EventChannel
    @Inject
    lateinit var liveBetOffersService: LiveBetOffersService
    @Inject
    lateinit var liveInGameEnvironment: LiveInGameEnvironment
    @Inject
    lateinit var offersChannel: OffersChannel
    @Inject
    lateinit var playerImageProvider: PlayerImageProvider

    private val composeView: ComposeView

    var liveInGameViewModel: LiveInGameViewModel

    init {
        // Injection must run before the view model is built, because reading any of these lateinit
        // fields earlier throws UninitializedPropertyAccessException.
        DaggerInjectorProvider.getInstance().inject(this)
        liveInGameViewModel = LiveInGameViewModel(
            DevSettingsLiveBetOffersRepository(
                liveBetOffersService,
                dkstaticService,
                domainProvider,
                eventChannel,
                offersChannel,
                playerImageProvider,
                testSubcategory = testSubcategory
            ),
            liveInGameEnvironment,
        )

        composeView = ComposeView(context).apply {
            setContent {
                // isInTestBed reaches only the theme, where it feeds the dark-theme decision.
                GamingTheme(darkTheme = isAppInDarkTheme(isInTestBed)) {
                    LiveInGame(
                        liveInGameViewModel,
                    )
                }
            }
            // LayoutParams here resolves to FrameLayout's, so the Compose content spans the whole
            // frame in both directions.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(composeView)
    }
}
