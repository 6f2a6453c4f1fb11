/*
 * Hosts the Compose game info modal inside a FrameLayout for view-based screens. Construction
 * injects the brand and game-details providers through Dagger, creates a GameInfoModalViewModel
 * and adds the compose view. Then initialize dispatches an Initialize action to the view model's
 * store with the launch context, the guid and the caller's analytics properties.
 */
package com.jalvolia.xit.gaming.casino.compat

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.xit.gaming.casino.CasinoThemeUtils
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider
import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider
import com.jalvolia.xit.gaming.casino.ui.infomodal.GameInfoModal
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalActions
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalViewModel
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import javax.inject.Inject

class GameInfoModalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs , defStyleAttr) {

    @Inject
    lateinit var brandConfigProvider: BrandConfigProvider

    @Inject
    lateinit var gameDetailsProvider: GameDetailsProvider

    private var viewModel : GameInfoModalViewModel
    /**
     * The content lambda reads brandConfigProvider and viewModel only when it composes, not when
     * this property is set up, so it relies on init having injected and assigned them first.
     */
    private val composeView = ComposeView(context).apply {
        setContent {
            GamingTheme(true, brandConfig = CasinoThemeUtils.getBrandTheme(brandConfigProvider.operator)) {
                GameInfoModal(viewModel = viewModel)
            }
        }
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    init {
        // Injection must run before the composition reads the lateinit providers, or that read
        // throws.
        DaggerInjectorProvider.getInstance().inject(this)
        viewModel = GameInfoModalViewModel()
        addView(composeView)
    }

    /**
     * The guid and the analytics properties go to the store unchanged, and a null launchContext is
     * passed through as null.
     */
    fun initialize(launchContext: String?, guid: String, xamarinProvidedAnalyticsProperties: Map<String, Any>) {
        viewModel.store.dispatch(
            GameInfoModalActions.Initialize(
                launchContext,
                guid,
                xamarinProvidedAnalyticsProperties
            )
        )
    }
}
