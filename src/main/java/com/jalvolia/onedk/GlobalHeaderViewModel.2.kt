/*
 * Keeps the global header's state in a redux-style store and keeps it in step with data pushed by
 * a GlobalHeaderClient. The constructor's data seeds the first state, and the client's callback is
 * turned into a shared flow. A coroutine collects that flow and dispatches one action for each
 * payload. The store's reducer sends each action to a private function that returns a copy of the
 * state with one part replaced. Middleware taken from the environment wraps the store.
 */
package com.jalvolia.onedk

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.onedk.balance.BalanceData
import com.jalvolia.onedk.balance.Currency
import com.jalvolia.onedk.channelswitcher.AppName
import com.jalvolia.onedk.channelswitcher.ChannelSwitcherData
import com.jalvolia.onedk.middleware.GlobalHeaderEnvironment
import com.jalvolia.onedk.notification.NotificationData
import com.jalvolia.onedk.profile.GeoLocationStatus
import com.jalvolia.onedk.profile.UserInfo
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.TrackingCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class GlobalHeaderViewModel(
    trackingCoordinator: TrackingCoordinator,
    globalHeaderClient: GlobalHeaderClient,
    callbacks: GlobalHeaderCallbacks,
    userInfo: UserInfo,
    balanceData: BalanceData,
    notificationData: NotificationData,
    channelSwitcherData: ChannelSwitcherData,
    private val isDarkMode: Boolean = true,
    private val pageTitle: String
) : ViewModel() {
    var store: Store<GlobalHeaderState>
    /**
     * Property initializers and init blocks run in the order they are declared, so this must stay
     * above init: the store's enhancer reads environment.middleware there.
     */
    private val environment = GlobalHeaderEnvironment(
        trackingCoordinator,
        this.viewModelScope,
        Dispatchers.IO,
        callbacks,
    )

    /**
     * Shared flow of Global Header message payload updates from the global header client
     */
    val globalMessageStream: Flow<GlobalHeaderPayload>

    /**
     * Handle to the coroutine started in init that collects globalMessageStream. That coroutine
     * runs in its own IO scope rather than viewModelScope.
     */
    val job: Job

    init {
        val initialState = GlobalHeaderState(
            userInfo,
            balanceData,
            notificationData,
            channelSwitcherData,
            isDarkMode = isDarkMode,
            pageTitle
        )
        // The reducer returns the incoming state unchanged for any action not listed. The
        // middleware from the environment is spread into applyMiddleware in list order.
        store = createStore(
            reducer = { state, action ->
                when (action) {
                    is GlobalHeaderActions.SetUserInfo -> setUserInfo(state, action)
                    is GlobalHeaderActions.SetBalanceData -> setBalanceData(state, action)
                    is GlobalHeaderActions.SetNotificationData -> setNotificationData(state, action)
                    is GlobalHeaderActions.SetChannelSwitcherData -> setChannelSwitcherData(state, action)
                    is GlobalHeaderActions.SetPageTitle -> setPageTitle(state, action)
                    is GlobalHeaderActions.SetIsDarkMode -> setIsDarkMode(state, action)
                    is GlobalHeaderActions.OnNotificationBellTapped -> onNotificationBellTapped(state, action)
                    else -> state
                }
            },
            initialState,
            enhancer = applyMiddleware(*environment.middleware.toTypedArray())
        )
        // Each payload the client emits is offered with trySend, which never suspends the client's
        // callback. awaitClose keeps the producer alive until collection stops, and then
        // unregisters the emitter.
        globalMessageStream = callbackFlow {
            globalHeaderClient.registerPropsEmitter { trySend(it) }
            awaitClose {
                globalHeaderClient.unregisterPropsEmitter()
            }
        }.shareIn(CoroutineScope(Dispatchers.IO), SharingStarted.WhileSubscribed(5000))

        // Because shareIn uses WhileSubscribed(5000), this collector's subscription is what makes
        // the flow register with the client. If no collector remained, the client would be
        // unregistered 5 seconds later. shareIn has no replay here, so a payload emitted before
        // this subscription is not delivered.
        job =
            CoroutineScope(Dispatchers.IO).launch {
                globalMessageStream.collect {
                    Log.i("OneDK", "**** GlobalHeaderViewModel userInfo received in FLOW $it")
                    // Each payload type maps to exactly one Set action. The when is used as a
                    // statement, so a payload type with no branch is silently skipped.
                    when (it) {
                        is GlobalHeaderPayload.UserInfoPayload -> {
                            store.dispatch(GlobalHeaderActions.SetUserInfo(it.data))
                        }
                        is GlobalHeaderPayload.NotificationPayload -> {
                            store.dispatch(GlobalHeaderActions.SetNotificationData(it.data))
                        }
                        is GlobalHeaderPayload.BalancePayload -> {
                            store.dispatch(GlobalHeaderActions.SetBalanceData(it.data))
                        }
                        is GlobalHeaderPayload.ChannelSwitcherPayload -> {
                            store.dispatch(GlobalHeaderActions.SetChannelSwitcherData(it.data))
                        }
                        is GlobalHeaderPayload.PageTitlePayload -> {
                            store.dispatch(GlobalHeaderActions.SetPageTitle(it.data))
                        }
                        is GlobalHeaderPayload.IsDarkModelPayload -> {
                            store.dispatch(GlobalHeaderActions.SetIsDarkMode(it.data))
                        }
                    }
                }
            }
    }

    /**
     * Only the notification count can change here. For SB or CASINO the state is returned as an
     * unchanged copy. For any other app the count is reset. For example, a count of 3 stays 3
     * under SB but becomes 0 under another app.
     */
    private fun onNotificationBellTapped(
        state: GlobalHeaderState,
        action: GlobalHeaderActions.OnNotificationBellTapped
    ): GlobalHeaderState {
        return if(state.channelSwitcherData.appName == AppName.SB || state.channelSwitcherData.appName == AppName.CASINO) {
            state.copy()
        } else {
            state.copy(
                notificationData = state.notificationData.copy(notificationCount =0)
            )
        }
    }


    private fun setUserInfo(state: GlobalHeaderState, action: GlobalHeaderActions.SetUserInfo): GlobalHeaderState {
        val userInfo = action.userInfo
        // A logged-out user never keeps an avatar or a geolocation warning. The avatar becomes an
        // empty string and the status is forced to SUCCESS, whatever the payload carried. For a
        // logged-in user both fields pass through as received.
        val avatarUrl = if (action.userInfo.isLoggedIn) action.userInfo.avatarUrl else ""
        return state.copy(
            userInfo = userInfo.copy(
                avatarUrl = avatarUrl,
                geolocationStatus = if (action.userInfo.isLoggedIn) {
                    action.userInfo.geolocationStatus
                } else {
                    GeoLocationStatus.SUCCESS
                }
            )
        )
    }

    /**
     * This setter and the others below replace their field wholesale with the action's value;
     * nothing is merged with the previous data.
     */
    private fun setBalanceData(state: GlobalHeaderState, action: GlobalHeaderActions.SetBalanceData): GlobalHeaderState {
        return state.copy(balanceData = action.balanceData)
    }
    private fun setNotificationData(state: GlobalHeaderState, action: GlobalHeaderActions.SetNotificationData): GlobalHeaderState {
        return state.copy(notificationData = action.notificationData)
    }

    private fun setChannelSwitcherData(state: GlobalHeaderState, action: GlobalHeaderActions.SetChannelSwitcherData): GlobalHeaderState {
        return state.copy(channelSwitcherData = action.channelSwitcherData)
    }
    private fun setPageTitle(state: GlobalHeaderState, action: GlobalHeaderActions.SetPageTitle) : GlobalHeaderState {
        return state.copy(pageTitle = action.pageTitle)
    }
    /**
     * The isDarkMode constructor property only sets the initial state. Later changes live only in
     * the store's state.
     */
    private fun setIsDarkMode(state: GlobalHeaderState, action: GlobalHeaderActions.SetIsDarkMode): GlobalHeaderState {
        return state.copy(isDarkMode = action.isDarkMode)
    }

    companion object {
        /**
         * Builds a view model whose client never calls onData, so globalMessageStream never emits.
         * All of its callbacks do nothing. Each null argument falls back to the sample values
         * below, and the page title is always "Home". The default sample uses AppName.SB, so a
         * bell tap there keeps the count of 3.
         */
        fun mock(
            userInfo: UserInfo? = null,
            balanceData: BalanceData? = null,
            notificationData: NotificationData? = null,
            channelSwitcherData: ChannelSwitcherData? = null,
            isDarkMode: Boolean? = false
        ): GlobalHeaderViewModel = GlobalHeaderViewModel(
            TrackingCoordinator(),
            object : GlobalHeaderClient {
                /**
                 * Register for global header props API flow
                 */
                override fun registerPropsEmitter(onData: emitPropCallback) {
                }

                /**
                 * Unregister global header registered callback
                 */
                override fun unregisterPropsEmitter() {
                }

            },
            GlobalHeaderCallbacks(
                { },
                { },
                { },
                { },
                { },
                {},
                {},
            ),
            userInfo ?: UserInfo(
                avatarUrl = "https://images.example/profile/large/avatar.jpeg",
                geolocationStatus = GeoLocationStatus.WARNING
            ),
            balanceData ?: BalanceData(
                31.0,
                Currency.USD
            ),
            notificationData ?: NotificationData(
                3
            ),
            channelSwitcherData ?: ChannelSwitcherData(
                AppName.SB
            ),
            isDarkMode ?: false,
            "Home"
        )
    }

}
