/*
 * Builds the SDK view that the host activity names at start and passes the activity's resume and
 * pause on to it as appear and disappear. The activity calls HostedViews.create once in onCreate,
 * after the host has started the SDKs. The named factory reads its arguments from the host
 * settings and returns an anonymous HostedView whose view is built at that moment. Sheet entries
 * leave view null and open a dialog fragment in appear, checking the fragment tag first so that
 * repeated resumes open only one. WebViewSheet keeps its URL in its fragment arguments and gets
 * the host from ExampleHostActivity.
 */
package com.jalvolia.example

import android.view.View
import android.widget.LinearLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.jalvolia.accountplatform.ui.accountpage.AccountPage
import com.jalvolia.accountplatform.ui.accountpage.presentation.action.AccountPageAction
import com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel.AccountPageViewModel
import com.jalvolia.views.CasinoLobbyView
import com.jalvolia.xit.gaming.casino.compat.GameCarouselView
import com.jalvolia.xit.gaming.casino.compat.GameInfoModalView
import com.jalvolia.xit.gaming.casino.compat.PPWView
import com.jalvolia.xit.gaming.casino.compat.SearchView
import com.jalvolia.xit.gaming.casino.model.GamesModel
import com.jalvolia.financialplatformsdk.FinancialPlatformSession
import com.jalvolia.financialplatformsdk.domain.QuickDepositConfig
import com.jalvolia.financialplatformsdk.domain.models.DKOperator
import com.jalvolia.financialplatformsdk.domain.models.DKProduct
import com.jalvolia.financialplatformsdk.domain.models.DepositFlowType
import com.jalvolia.mobilebase.DKObservableWebview
import com.jalvolia.mobilebase.DKStandardWebViewViewModel
import com.jalvolia.mobilebase.DKStandardWebViewViewModelFactory
import com.jalvolia.mobilebase.bottomsheetdialogs.DKWebViewBottomSheetDialogFragment
import com.jalvolia.mobilebase.configure
import com.jalvolia.onedk.GlobalHeaderViewWrapper
import com.jalvolia.onedk.balance.BalanceData
import com.jalvolia.onedk.balance.Currency
import com.jalvolia.onedk.channelswitcher.AppName
import com.jalvolia.onedk.channelswitcher.ChannelSwitcherData
import com.jalvolia.onedk.notification.NotificationData
import com.jalvolia.onedk.profile.UserInfo
import com.jalvolia.xit.gaming.sportsbook.compat.BottomSheetView
import com.jalvolia.xit.gaming.sportsbook.compat.EventPageView
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesView
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetAllSportsView
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetMyAccountView
import com.jalvolia.xit.gaming.sportsbook.compat.GamelinesView
import com.jalvolia.xit.gaming.sportsbook.compat.LeaguePageView
import com.jalvolia.xit.gaming.sportsbook.compat.LiveInGameView
import com.jalvolia.xit.gaming.sportsbook.compat.MyBetsView
import com.jalvolia.xit.gaming.sportsbook.compat.SearchPageView
import com.jalvolia.xit.gaming.sportsbook.compat.TeamPageView

/**
 * One view the host shows: created the way the host creates it and sent the host's lifecycle calls.
 * [view] is the content view, or null for a sheet that shows itself in a window of its own.
 */
abstract class HostedView {
    /**
     * Null means the activity adds nothing to its FrameLayout, which is what every sheet entry
     * relies on.
     */
    open val view: View? = null

    /** The host's page appears (resume). */
    open fun appear() {}

    /** The host's page goes away (pause). */
    open fun disappear() {}
}

/**
 * The views the example can show, by the name given when it is started, each with the arguments it reads
 * (`key=value`; every view also takes `dark=false` for a light page).
 */
object HostedViews {
    /**
     * Keys come from a linkedMapOf, so names are listed in declaration order, sportsbook first and
     * platform last.
     */
    val names: List<String> get() = factories.keys.toList()

    /**
     * An unknown name throws IllegalStateException, and its message lists every valid name. A
     * known name runs its factory immediately, so the view is built during the activity's
     * onCreate.
     */
    fun create(name: String, activity: AppCompatActivity, host: ExampleHost): HostedView =
        (factories[name] ?: error("No view named $name; the views are: ${names.joinToString()}"))(activity, host)

    /**
     * Each factory builds its view in a property initializer of a new anonymous HostedView, so any
     * bad argument fails inside create. A value that is not a number, such as "category=abc",
     * makes toInt throw NumberFormatException. A missing id falls back to "" or 0 where a default
     * is given.
     */
    private val factories: Map<String, (AppCompatActivity, ExampleHost) -> HostedView> = linkedMapOf(
        // ---- sportsbook ----
        // args: event (id), category (name), sgp (true/false)
        "EventPageView" to { activity, host ->
            val a = host.settings.args
            object : HostedView() {
                /**
                 * isSgp is true only for the exact text "true", so "sgp=TRUE" gives false. A
                 * missing category is passed as null.
                 */
                override val view = EventPageView(activity, a["event"] ?: "", a["category"], isSgp = a["sgp"] == "true")

                override fun appear() = view.onAppearing()
                override fun disappear() = view.onDisappearing()
            }
        },
        // args: sport, league (ids), category, subcategory (ids), and any other key=value goes to the page's parameters
        "LeaguePageView" to { activity, host ->
            val a = host.settings.args
            object : HostedView() {
                /**
                 * The whole argument map goes in as parameterMap, including sport, league,
                 * category and dark, not only the extra keys.
                 */
                override val view = LeaguePageView(
                    activity,
                    a["sport"] ?: "",
                    a["league"] ?: "",
                    setLeagueName = { HostLog.received("league page setLeagueName $it") },
                    categoryId = a["category"]?.toInt(),
                    subcategoryId = a["subcategory"]?.toInt(),
                    parameterMap = a,
                )

                override fun appear() = view.onAppearing()
                override fun disappear() = view.onDisappearing()
            }
        },
        // no args
        "SearchPageView" to { activity, _ ->
            object : HostedView() {
                override val view = SearchPageView(activity, closePageAction = { HostLog.received("search page closePageAction") })

                override fun appear() = view.onAppearing()
                override fun disappear() = view.onDisappearing()
            }
        },
        // no args
        "MyBetsView" to { activity, _ ->
            object : HostedView() {
                override val view = MyBetsView(activity)

                // MyBetsView takes appear and disappear rather than the onAppearing and
                // onDisappearing used by the views above.
                override fun appear() = view.appear()
                override fun disappear() = view.disappear()
            }
        },
        // args: hub (true/false)
        "FavoritesView" to { activity, host ->
            object : HostedView() {
                // openHub is null when hub is absent. toBoolean is true only for "true" in any
                // letter case, so "hub=yes" gives false.
                override val view = FavoritesView(
                    activity,
                    closeView = { HostLog.received("favorites closeView") },
                    openHub = host.settings.args["hub"]?.toBoolean(),
                )
            }
        },
        // no args
        "FavoritesWidgetAllSportsView" to { activity, _ ->
            object : HostedView() {
                override val view = FavoritesWidgetAllSportsView(activity, { HostLog.received("favorites widget dismissAction") })

                // The widget is refreshed on every resume, including the first one after creation,
                // and nothing is done on pause.
                override fun appear() = view.refreshWidget()
            }
        },
        // no args
        "FavoritesWidgetMyAccountView" to { activity, _ ->
            object : HostedView() {
                override val view = FavoritesWidgetMyAccountView(activity)

                override fun appear() = view.refreshWidget()
            }
        },
        // args: team (id)
        "TeamPageView" to { activity, host ->
            object : HostedView() {
                // A missing team id becomes 0.
                override val view = TeamPageView(
                    activity,
                    host.settings.args["team"]?.toInt() ?: 0,
                    setTeamName = { HostLog.received("team page setTeamName $it") },
                )
            }
        },
        // no args
        "LiveInGameView" to { activity, _ ->
            object : HostedView() {
                override val view = LiveInGameView(activity)
            }
        },
        // no args
        "GamelinesView" to { activity, _ ->
            object : HostedView() {
                override val view = GamelinesView(activity)
            }
        },
        // args: link (the bottom sheet's deep link)
        "BottomSheetView" to { activity, host ->
            object : HostedView() {
                override val view = BottomSheetView(
                    activity,
                    { HostLog.received("bottom sheet onCloseCallback") },
                    host.settings.args["link"] ?: "",
                )
            }
        },
        // ---- casino ----
        // no args
        "CasinoLobbyView" to { activity, _ ->
            object : HostedView() {
                override val view = CasinoLobbyView(activity)
            }
        },
        // args: title, games (guids separated by ;)
        "GameCarouselView" to { activity, host ->
            val a = host.settings.args
            object : HostedView() {
                /**
                 * A games value of "a;b;;c" gives the guids [a, b, c]. A missing title stays null.
                 */
                override val view = GameCarouselView(activity, GamesModel(title = a["title"], gameGuids = a.list("games")))
            }
        },
        // args: game (a guid), context (the launch context)
        "GameInfoModalView" to { activity, host ->
            val a = host.settings.args
            object : HostedView() {
                override val view = GameInfoModalView(activity)

                /**
                 * The modal is initialised on each resume rather than when it is built, so a game
                 * guid or context change is only picked up on recreation. The context defaults to
                 * "Lobby".
                 */
                override fun appear() =
                    view.initialize(a["context"] ?: "Lobby", a["game"] ?: "", mapOf("Source" to "example"))
            }
        },
        // args: suggested (guids separated by ;)
        "SearchView" to { activity, host ->
            object : HostedView() {
                override val view = SearchView(activity, { HostLog.received("search onClosedTapped") }, false)

                // Every resume initialises the suggestions and expands the search, and every pause
                // collapses it again.
                override fun appear() {
                    view.initialize(host.settings.args.list("suggested"))
                    view.expandSearchView()
                }

                override fun disappear() = view.collapseSearchView()
            }
        },
        // no args
        "PPWView" to { activity, _ ->
            object : HostedView() {
                override val view = PPWView(activity)
            }
        },
        // ---- platform ----
        // args: title, app (SB, CASINO, ...), unread
        "GlobalHeaderViewWrapper" to { activity, host ->
            val s = host.settings
            object : HostedView() {
                /**
                 * Currency.valueOf throws IllegalArgumentException unless host.json's currency
                 * matches a constant name exactly. The default currency is "USD", the default app
                 * is "SB" and a missing unread count becomes 0.
                 */
                override val view = GlobalHeaderViewWrapper(
                    activity,
                    userInfo = UserInfo(
                        displayName = s.displayName,
                        userName = s.userName,
                        isLoggedIn = s.loggedIn,
                        siteExperience = s.siteExperience,
                    ),
                    balanceData = BalanceData(s.balance, Currency.valueOf(s.currency)),
                    notificationData = NotificationData(s.args["unread"]?.toInt() ?: 0),
                    channelSwitcherData = ChannelSwitcherData(AppName.from(s.args["app"] ?: "SB")),
                    isDarkMode = s.dark,
                    pageTitle = s.args["title"] ?: "Home",
                    globalHeaderClient = host.globalHeaderClient,
                    globalHeaderCallbacks = host.globalHeaderCallbacks,
                )
            }
        },
        // no args; logged in as host.json says
        "AccountPage" to { activity, host ->
            ViewModelProvider(activity)[AccountPageViewModel::class.java].store
                .dispatch(AccountPageAction.AuthenticationStatusAction(isAccountLoggedIn = host.settings.loggedIn))
            // The login state from host.json was dispatched to the activity-scoped
            // AccountPageViewModel just above, before this ComposeView is created.
            object : HostedView() {
                override val view = ComposeView(activity).apply { setContent { AccountPage() } }
            }
        },
        // args: path (of the page on the stand-in server)
        "WebViewBottomSheet" to { activity, host ->
            object : HostedView() {
                override fun appear() {
                    // appear runs on every resume, and showing the sheet itself can pause and
                    // resume the activity. The fragment manager also restores the sheet after
                    // recreation. Without this check a second copy would be shown.
                    if (activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
                        val url = host.settings.serverUrl + "/" + (host.settings.args["path"] ?: "web/page.html").trimStart('/')
                        WebViewSheet(url).show(activity.supportFragmentManager, TAG)
                    }
                }
            }
        },
        // args: product (SPORTSBOOK, CASINO), flow (DEPOSIT, INSUFFICIENT_FUNDS), fundsNeeded
        "QuickDeposit" to { activity, host ->
            object : HostedView() {
                override fun appear() {
                    // If a fragment tagged "Quick Deposit WebView" already exists, appear returns
                    // early, so a resume does not start a second deposit flow.
                    if (activity.supportFragmentManager.findFragmentByTag("Quick Deposit WebView") != null) return
                    val a = host.settings.args
                    // DKProduct.valueOf and DepositFlowType.valueOf throw for names that are not
                    // constants. fundsNeeded stays null when absent and throws
                    // NumberFormatException when it is not a number.
                    FinancialPlatformSession(activity.supportFragmentManager).showQuickDeposit(
                        host.appHost,
                        QuickDepositConfig(
                            product = DKProduct.valueOf(a["product"] ?: "SPORTSBOOK"),
                            depositFlowType = DepositFlowType.valueOf(a["flow"] ?: "DEPOSIT"),
                            operator = DKOperator.JALVOLIA,
                            fundsNeeded = a["fundsNeeded"]?.toDouble(),
                        ),
                        resultHandler = { HostLog.received("quick deposit result $it") },
                        onDismiss = { HostLog.received("quick deposit dismissed") },
                    )
                }
            }
        },
    )

    /**
     * The same tag is used for the lookup in appear and for show, which is what makes the
     * duplicate check work.
     */
    private const val TAG = "Example WebView"

    /**
     * Splits on ';' and drops blank pieces, so a missing key and an empty value both give an empty
     * list.
     */
    private fun Map<String, String>.list(key: String) = get(key)?.split(';')?.filter { it.isNotBlank() }.orEmpty()
}

/**
 * The host's web-view bottom sheet: a page of the stand-in server in a configured [DKObservableWebview]. The framework
 * recreates it (after a rotation) through the no-argument constructor: the URL is kept in its arguments, and the host
 * is the activity's.
 */
class WebViewSheet() :
    DKWebViewBottomSheetDialogFragment(onDismissed = { HostLog.received("web view sheet dismissed") }) {
    // Putting the URL in arguments means the framework hands it back when it rebuilds the fragment
    // through the no-argument constructor.
    constructor(url: String) : this() {
        arguments = Bundle().apply { putString(ARG_URL, url) }
    }

    // webView is assigned before super.onCreateView is called, and the view that super returns is
    // used.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if no arguments were set, so a sheet only works when it was
        // first made through the url constructor.
        val url = requireArguments().getString(ARG_URL)!!
        // The cast ties the sheet to ExampleHostActivity and throws ClassCastException under any
        // other activity.
        val host = (requireActivity() as ExampleHostActivity).host
        val factory = DKStandardWebViewViewModelFactory(host.webViewConfiguration(url))
        // The factory is scoped to this fragment and is used only when no
        // DKStandardWebViewViewModel exists in its store yet. An existing one is returned as it
        // is.
        val viewModel = ViewModelProvider(this, factory)[DKStandardWebViewViewModel::class.java]
        webView = DKObservableWebview(requireContext()).also {
            it.configure(viewModel)
            // The web view is given MATCH_PARENT in both directions so that it fills its parent.
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.loadUrl(url)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private companion object {
        const val ARG_URL = "url"
    }
}
