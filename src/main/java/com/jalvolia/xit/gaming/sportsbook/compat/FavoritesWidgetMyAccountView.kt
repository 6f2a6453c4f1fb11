/*
 * Wraps the Compose favorites widget in a FrameLayout for the account screen's view hierarchy.
 * Construction injects dependencies, creates a FavoritesViewModel and a frame-rate tracker, and
 * adds a ComposeView rendering the MyAccount widget type, which gets no dismiss callback.
 * refreshWidget sends Update to the view model's store, which the widget shares. Focus changes
 * start and stop frame tracking. While the ComposeView is not attached, onMeasure sizes its first
 * child directly instead of using FrameLayout's pass.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.FavoritesWidget
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.FavoritesWidgetType
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel
import javax.inject.Inject
import kotlin.math.max

class FavoritesWidgetMyAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by the inject call at the top of init; any read before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var favoritesEnvironmentFactory: FavoritesEnvironmentFactory
    @Inject lateinit var favoritesProvider: FavoritesProvider
    @Inject lateinit var frameRateTrackerFactory: FrameRateTrackerFactory
    @Inject lateinit var trackingCoordinator: TrackingCoordinator

    /**
     * The same instance drives the composed widget and receives refreshWidget's dispatch.
     */
    val favoritesViewModel: FavoritesViewModel
    var frameRateTracker: FrameRateTracker
    private val composeView: ComposeView

    fun refreshWidget() {
        favoritesViewModel.store.dispatch(FavoritesActions.Update)
    }

    init {
        // Has to precede the lines below, which depend on the injected fields.
        DaggerInjectorProvider.getInstance().inject(this)

        favoritesViewModel = FavoritesViewModel(
                environmentFactory = favoritesEnvironmentFactory,
                favoritesProvider = favoritesProvider
        )
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)

        composeView = ComposeView(context).apply {
            // setContent stores the lambda; it runs when the view composes.
            setContent {
                GamingTheme(true) {
                    FavoritesWidget(
                            widgetType = FavoritesWidgetType.MyAccount,
                            viewModel = favoritesViewModel
                    )
                }
            }
            // The ComposeView fills this frame in both directions.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        addView(composeView)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Tracking runs only while the window holds focus; losing focus always stops it.
        if (hasWindowFocus) {
            frameRateTracker.startTracking("NativeFavoritesWidget", 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once attached, the normal FrameLayout pass measures the ComposeView.
        if (composeView.isAttachedToWindow) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // While detached, measure the compose content's child directly
            val availableWidth = max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight)
            val availableHeight = max(0, MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom)

            // The ComposeView has no child before its content is set up, so the null case must be
            // handled.
            val child = composeView.getChildAt(0)
            if (child != null) {
                // Modes from the parent's specs are reused with the reduced sizes.
                child.measure(
                    MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.getMode(widthMeasureSpec)),
                    MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.getMode(heightMeasureSpec))
                )
                // Adds padding back, so a 260-wide child measures this view at 300.
                setMeasuredDimension(
                    child.measuredWidth + paddingLeft + paddingRight,
                    child.measuredHeight + paddingTop + paddingBottom
                )
            } else {
                // No child: the available sizes, without padding, become the measured size.
                setMeasuredDimension(availableWidth, availableHeight)
            }
        }
    }
}
