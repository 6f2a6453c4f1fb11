/*
 * On construction, this FrameLayout injects its two fields, installs the view model factory, and
 * adds one ComposeView that draws CasinoLobby in GamingTheme. The search view model is created
 * with viewModel {}, so it belongs to the nearest ViewModelStoreOwner and outlives recompositions.
 * The footer url and the search environment both come from the injected fields, which is why
 * injection has to run before any content is set.
 */
package com.jalvolia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.init.ViewModelFactoryInitializer
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider
import com.jalvolia.xit.gaming.casino.model.GamesModel
import com.jalvolia.xit.gaming.casino.ui.lobby.CasinoLobby
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import javax.inject.Inject

/**
 * The native casino lobby, as the host adds it to its page. Needs the SDK initialised
 * (XitCasinoSdk.initialize) and a host tree with a ViewModelStoreOwner.
 */
class CasinoLobbyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var productConfigProvider: ProductConfigProvider

    @Inject
    lateinit var casinoGameSearchEnvironmentFactory: SearchViewEnvironmentFactory

    init {
        // Must come first: setContent reads both lateinit fields, and reading one that has not
        // been injected throws UninitializedPropertyAccessException.
        DaggerInjectorProvider.getInstance().inject(this)
        // The lobby's view model comes from the injected factory, so install it first.
        ViewModelFactoryInitializer().initialize()

        addView(
            ComposeView(context).apply {
                setContent {
                    GamingTheme(true) {
                        CasinoLobby(
                            casinoGameSearchViewModel = viewModel {
                                CasinoGameSearchViewModel(environmentFactory = casinoGameSearchEnvironmentFactory)
                            },
                            recentlyPlayedGames = GamesModel(isRecentlyPlayed = true),
                            footerUrl = productConfigProvider.casinoNativeLobbyFooterUrl,
                        )
                    }
                }
                // MATCH_PARENT in both directions, so the lobby fills whatever size the host gives
                // this view.
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        )
    }
}
