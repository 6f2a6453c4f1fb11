/*
 * Hosts a Compose bets screen inside a classic FrameLayout so it can sit in a view hierarchy.
 * Construction first injects dependencies, then builds the view model, a frame-rate tracker and a
 * ComposeView that hands the view model's store to MyBetsScreen. Callers drive the screen's
 * lifecycle through appear and disappear, which dispatch resume and pause actions to that store.
 * Window focus separately starts and stops frame-rate tracking. Until the compose view is
 * attached, measuring bypasses FrameLayout and measures the compose content directly.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.MyBetsScreen
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsViewModel
import javax.inject.Inject

/**
 * My Bets view
 *
 * @param isInTestBed passed to the dark theme check when running in the test bed
 */
class MyBetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
): FrameLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    @Inject
    lateinit var frameRateTrackerFactory: FrameRateTrackerFactory

    @Inject
    lateinit var myBetsEnvironmentFactory: MyBetsEnvironmentFactory

    /**
     * This block must stay above the next init block, since Kotlin runs initializers in
     * declaration order and the next block reads the injected factories; swapping them would throw
     * an uninitialized lateinit exception.
     */
    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    internal lateinit var myBetsViewModel: MyBetsViewModel
    private lateinit var frameRateTracker: FrameRateTracker

    private val composeView: ComposeView

    init {
        // The view model is built from the injected environment factory, and its store is the
        // single store used by the compose tree, appear and disappear.
        myBetsViewModel = MyBetsViewModel(myBetsEnvironmentFactory)
        frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(context)

        composeView = ComposeView(context).apply {
            setContent {
                // Theme darkness comes from isAppInDarkTheme, with the constructor's test-bed flag
                // passed through.
                GamingTheme(isAppInDarkTheme(isInTestBed = isInTestBed)) {
                    // MyBetsScreen receives no store argument and reads it from composition under
                    // the LocalMyBetsStore key.
                    StoreProvider(
                        key = LocalMyBetsStore,
                        store = myBetsViewModel.store
                    ) {
                        MyBetsScreen()
                    }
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
     * Dispatches OnResume to the shared store; disappear is its counterpart and dispatches
     * OnPause.
     */
    fun appear() {
        myBetsViewModel.store.dispatch(MyBetsActions.OnResume)
    }

    fun disappear() {
        myBetsViewModel.store.dispatch(MyBetsActions.OnPause)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Tracking runs only while the window holds focus, under the "NativeMyBets" label with
        // 30.0 as the second argument; losing focus stops it.
        if (hasWindowFocus) {
            frameRateTracker.startTracking(
                "NativeMyBets",
                30.0
            )
        } else {
            frameRateTracker.stopTracking()
        }
    }

    /**
     * While the compose view is not attached to the window yet, measures its content directly
     * and uses the content's size plus padding as this view's measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once attached, the normal FrameLayout measurement applies.
        if (composeView.isAttachedToWindow) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)

            // Account for padding too
            val desiredWidth =
                (widthSize - paddingLeft - paddingRight).coerceAtLeast(0)
            val desiredHeight =
                (heightSize - paddingTop - paddingBottom).coerceAtLeast(0)

            // Measure child.
            val child = composeView.getChildAt(0)
            // Before Compose creates its content there is no child, so this view takes the
            // available size minus padding.
            if (child == null) {
                setMeasuredDimension(desiredWidth, desiredHeight)
                return
            }
            // The child keeps the parent's measure modes but gets sizes already reduced by
            // padding.
            val childWidthSpec =
                MeasureSpec.makeMeasureSpec(desiredWidth, widthMode)
            val childHeightSpec =
                MeasureSpec.makeMeasureSpec(desiredHeight, heightMode)
            child.measure(childWidthSpec, childHeightSpec)

            // Use dimensions of the inner child's measurements
            setMeasuredDimension(
                child.measuredWidth + paddingLeft + paddingRight,
                child.measuredHeight + paddingTop + paddingBottom)
        }
    }
}
