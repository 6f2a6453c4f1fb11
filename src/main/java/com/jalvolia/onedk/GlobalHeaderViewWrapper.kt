/*
 * Hosts a Compose-rendered global header inside a classic Android FrameLayout. Construction first
 * injects the tracker through Dagger. It then builds a GlobalHeaderViewModel from that tracker and
 * the supplied client, callbacks, user, balance, notification, channel-switcher, theme and title
 * data. Finally it attaches a ComposeView whose content reads the view model's store.
 */
package com.jalvolia.onedk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalvolia.onedk.balance.BalanceData
import com.jalvolia.onedk.channelswitcher.ChannelSwitcherData
import com.jalvolia.onedk.dagger.DaggerInjectorProvider
import com.jalvolia.onedk.notification.NotificationData
import com.jalvolia.onedk.profile.UserInfo
import com.jalvolia.onedk.redux.StoreProvider
import com.jalvolia.tracking.TrackingCoordinator
import javax.inject.Inject

class GlobalHeaderViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    userInfo: UserInfo,
    balanceData: BalanceData,
    notificationData: NotificationData,
    channelSwitcherData: ChannelSwitcherData,
    isDarkMode: Boolean,
    pageTitle: String,
    globalHeaderClient: GlobalHeaderClient,
    globalHeaderCallbacks: GlobalHeaderCallbacks
) : FrameLayout(context, attrs, defStyleAttr) {
    private val composeView: ComposeView
    var globalHeaderViewModel: GlobalHeaderViewModel

    @Inject
    lateinit var tracker: TrackingCoordinator

    init {
        // Must run before the view model is built, because tracker is lateinit and reading it
        // before injection throws UninitializedPropertyAccessException.
        DaggerInjectorProvider.instance.inject(this)
        globalHeaderViewModel = GlobalHeaderViewModel(
            tracker,
            globalHeaderClient,
            globalHeaderCallbacks,
            userInfo,
            balanceData,
            notificationData,
            channelSwitcherData,
            isDarkMode,
            pageTitle
        )
        composeView = ComposeView(context).apply {
            setContent {
                // Binds globalHeaderViewModel.store to LocalTeamPageStore for the content composed
                // inside.
                StoreProvider(
                    LocalTeamPageStore,
                    globalHeaderViewModel.store
                ) {
                    GlobalHeaderView()
                }
            }
            // The header fills the parent's width, and its height follows the composed content.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        addView(composeView)
    }
}
