package com.jalvolia.xit.gaming.casino.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.ui.ppw.PersonalPromotionWidget
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import javax.inject.Inject

/**
 * The personal promotions widget as a view the host places itself, outside the lobby. Needs the
 * SDK initialised and a host tree with a ViewModelStoreOwner.
 */
class PPWView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    init {
        DaggerInjectorProvider.getInstance().inject(this)
        addView(
            ComposeView(context).apply {
                setContent {
                    GamingTheme(true) {
                        PersonalPromotionWidget()
                    }
                }
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        )
    }
}
