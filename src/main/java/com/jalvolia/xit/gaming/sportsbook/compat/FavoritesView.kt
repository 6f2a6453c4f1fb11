/*
 * Wraps the Favorites Compose screen in a classic Android view so it can be placed in a view
 * hierarchy. Construction injects dependencies, builds the favorites and authentication view
 * models from them, and hands both, plus the close callback, to the composable. Window focus
 * changes start and stop a frame rate tracker created from the injected factory. While the
 * ComposeView is not attached to a window, measurement uses the ComposeView's first child directly
 * instead of the default FrameLayout pass.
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
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.Favorites
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel
import javax.inject.Inject

/**
 * Hosts the Favorites composable in a FrameLayout, which measures the content
 * itself while it is not attached to a window.
 */
class FavoritesView @JvmOverloads constructor(
    context: Context,
    closeView: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    openHub: Boolean? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The injector call in init fills these fields; because they are lateinit, reading any of them
     * before that call throws.
     */
    @Inject
    lateinit var favoritesEnvironmentFactory: FavoritesEnvironmentFactory

    @Inject
    lateinit var favoritesProvider: FavoritesProvider

    @Inject
    lateinit var authProvider: AuthProvider

    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    @Inject
    lateinit var frameRateTrackerFactory: FrameRateTrackerFactory

    /**
     * Assigned once in init from the injected dependencies and shared with the composable content.
     */
    lateinit var favoritesViewModel: FavoritesViewModel
    lateinit var authenticationViewModel: AuthenticationViewModel
    lateinit var frameRateTracker: FrameRateTracker

    private val composeView: ComposeView

    init {
        // This must run first, since the view model and tracker assignments below read the
        // injected fields.
        DaggerInjectorProvider.getInstance().inject(this)
        favoritesViewModel = FavoritesViewModel(
            environmentFactory = favoritesEnvironmentFactory,
            favoritesProvider = favoritesProvider,
            openHub = openHub
        )
        authenticationViewModel = AuthenticationViewModel(authProvider = authProvider)
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)

        // Initialize ComposeView within the init block.
        composeView = ComposeView(context).apply {
            // setContent only registers the content; the composable receives the same view model
            // instances created above.
            setContent {
                GamingTheme(true) {
                    Favorites(favoritesViewModel, authenticationViewModel, closeView)
                }
            }
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(composeView)
    }

    /**
     * Tracking runs only while the window has focus, so losing focus stops it and regaining focus
     * starts it again.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            frameRateTracker.startTracking("NativeFavorites", 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only modify behavior if the view isn't attached to a window
        if (!composeView.isAttachedToWindow) {
            // Available size minus padding, never below zero.
            val desiredWidth = maxOf(
                0,
                MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            )
            val desiredHeight = maxOf(
                0,
                MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
            )

            // The first child of the ComposeView is measured in place of the ComposeView itself,
            // keeping the parent's measure mode but with the padded-down size; when there is no
            // child, the whole available size is used.
            val composable = composeView.getChildAt(0)
            if (composable == null) {
                // No content yet, so take the available size
                setMeasuredDimension(desiredWidth, desiredHeight)
                return
            }

            // Measure the composable
            composable.measure(
                MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.getMode(heightMeasureSpec))
            )
            // Padding is added back around the child's size. For example, a width spec of 400 with
            // 16 padding on each side gives 368 for the child; if the child measures 368, this
            // view reports 400.
            setMeasuredDimension(
                composable.measuredWidth + paddingLeft + paddingRight,
                composable.measuredHeight + paddingTop + paddingBottom
            )
        } else {
            // Just call super
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
