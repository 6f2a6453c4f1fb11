/*
 * Hosts a Compose bottom sheet inside a classic Android view. On construction the view injects its
 * dependencies, builds a frame-rate tracker, and creates a BottomSheetViewModel whose first state
 * shows the given deep link. It then adds a full-size ComposeView that themes the sheet and hands
 * the view model's store to BottomSheetWrapper. Window focus starts and stops frame tracking, and
 * until the ComposeView is attached, measuring sizes its content by hand.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.isAppInDarkTheme
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTracker
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.BottomSheetWrapper
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalGamingBottomSheetStore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetViewModel
import javax.inject.Inject
import kotlin.math.max

class BottomSheetView @JvmOverloads constructor(
    context: Context,
    onCloseCallback: () -> Unit,
    deepLink: String = "",
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isInTestBed: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "NativeBottomSheet"
    }

    @Inject
    lateinit var bottomSheetEnvironmentFactory: BottomSheetEnvironmentFactory

    @Inject
    lateinit var frameRateTrackerFactory: FrameRateTrackerFactory

    @Inject
    lateinit var providers: Set<@JvmSuppressWildcards BottomSheetProvider>

    private var frameRateTracker: FrameRateTracker
    var viewModel: BottomSheetViewModel

    /**
     * The setContent lambda only runs once composition starts, so reading viewModel and providers
     * here works even though both are assigned later in init.
     */
    private val composeView: ComposeView = ComposeView(context).apply {
        setContent {
            GamingTheme(darkTheme = isAppInDarkTheme(isInTestBed)) {
                StoreProvider(LocalGamingBottomSheetStore, viewModel.store) {
                    BottomSheetWrapper(
                        providers = providers,
                        onCloseCallback = onCloseCallback
                    )
                }
            }
        }
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    init {
        // Injection has to come first because the tracker and view model below are built from
        // injected factories, and reading a lateinit field before injection throws.
        DaggerInjectorProvider.getInstance().inject(this)
        with(context) {
            frameRateTracker = frameRateTrackerFactory.createFrameRateTracker(this)
        }
        // The view model starts in the Show state carrying deepLink.
        viewModel = BottomSheetViewModel(
            bottomSheetEnvironmentFactory,
            BottomSheetState(BottomSheetState.BottomSheetViewState.Show(deepLink))
        )
        addView(composeView)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // Tracking restarts under TAG on every focus gain and stops on every loss, so it
            // covers only the time the window has focus.
            frameRateTracker.startTracking(TAG, 30.0)
        } else {
            frameRateTracker.stopTracking()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (composeView.isAttachedToWindow) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Not attached yet: measure the compose content directly inside the padding.
            val lSize = max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight)
            val tSize = max(0, MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom)
            // While detached, the ComposeView itself is bypassed: its first child, if any, is
            // measured with the padding-reduced sizes and the parent's original modes.
            val composeMeasuredView = composeView.getChildAt(0)
            if (composeMeasuredView == null) {
                // With no child yet, the view reports the available size with padding already
                // removed.
                setMeasuredDimension(lSize, tSize)
            } else {
                composeMeasuredView.measure(
                    MeasureSpec.makeMeasureSpec(lSize, MeasureSpec.getMode(widthMeasureSpec)),
                    MeasureSpec.makeMeasureSpec(tSize, MeasureSpec.getMode(heightMeasureSpec))
                )
                // Padding is added back here. For example, with a 1080 width spec and 16 padding
                // on each side, the child gets 1048, and if it measures 1000 wide, this view
                // reports 1032.
                val measureSpec = composeMeasuredView.measuredWidth + paddingLeft + paddingRight
                val t = composeMeasuredView.measuredHeight + paddingTop + paddingBottom
                setMeasuredDimension(measureSpec, t)
            }
        }
    }
}
