/*
 * Drives the bottom sheet's store end to end against a local MockWebServer. One canned pay table
 * response is queued before the server starts. The view model is built over real networking, with
 * every domain pointed at that server, and the test dispatches actions and reads the store's
 * state. Opening the pay table loads it asynchronously, so the test pumps the main looper with
 * waitFor until the table appears. It then checks the leg count, the win formatted by Dollars and
 * the Authorization header the server recorded, and finally checks Hide and Show right after
 * dispatch.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.DefaultPayTableProvider
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.BlurbsService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayViewState
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.net.CookieHandler
import java.net.CookieManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The bottom sheet's store: the pay table sheet loads its table from the server with the host's
 * token, and hides and shows again by deep link.
 */
@RunWith(AndroidJUnit4::class)
class BottomSheetStoreTest {
    /**
     * JUnit 4 creates a new instance for each test method, so this server and its queued response
     * belong to one test only.
     */
    private val server = MockWebServer()
    /**
     * Captured when the instance is built, before start() replaces it, so stop() can put back
     * whatever default the process had, which may be null.
     */
    private val hostCookies = CookieHandler.getDefault()

    @Before
    fun start() {
        CookieHandler.setDefault(CookieManager())
        // Exactly one response is queued, and the pay table load consumes it; the !! fails the
        // setup at once if the resource is missing from the test classpath.
        server.enqueue(MockResponse().setBody(javaClass.getResource("/sportsbook/eventpage/paytable.json")!!.readText()))
        server.start()
    }

    @After
    fun stop() {
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }

    @Test
    fun thePayTableLoadsWithTheHostsTokenAndTheSheetHidesAndShows() {
        val store = viewModel().store

        // OpenPayTable with "3" is expected to yield a table for three legs; the load finishes
        // later, so the state is polled rather than read at once.
        store.dispatch(BottomSheetActions.OpenPayTable("3"))
        waitFor { store.state.payTableState != null }
        val table = store.state.payTableState!!
        assertEquals(3, table.selectedLegsAmount)
        // The amount passes through the Dollars formatter below, whose "$%.2f" pattern writes two
        // decimals, so an amount of 32.5 reads as $32.50.
        assertEquals(PayViewState.PotentialWin("$32.50"), table.payTableList.single().rules.first().payViewState)
        // takeRequest returns the load's recorded request, and "jwt" is the token the provider in
        // viewModel() hands back as soon as a callback registers.
        assertEquals("Bearer jwt", server.takeRequest().getHeader("Authorization"))

        // Hide and Show are checked right after dispatch with no waiting, so the test expects both
        // to be applied synchronously.
        store.dispatch(BottomSheetActions.Hide)
        assertEquals(BottomSheetState.BottomSheetViewState.Hide, store.state.showBottomSheet)
        store.dispatch(BottomSheetActions.Show("dksb://sb/bottom_sheet/progressiveparlay_paytable?legs=4"))
        assertEquals(
            BottomSheetState.BottomSheetViewState.Show("dksb://sb/bottom_sheet/progressiveparlay_paytable?legs=4"),
            store.state.showBottomSheet,
        )
    }

    /**
     * Uses real networking, the token manager and the pay table provider, and replaces only the
     * host-facing pieces with fixed answers.
     */
    private fun viewModel(): BottomSheetViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val environment = Environment("Default")
        val url = server.url("/").toString()
        // There are eleven keys, each resolving to the server root for the Default environment and
        // adding no query parameters. SBNetworkingEnvironment takes them by position, so this
        // list's order decides which index is which.
        val domains = listOf("sb", "api", "scout", "blitz", "dugout", "wager", "schrader", "fanatic", "prepacks", "stadium", "blurbs")
            .map { key -> BaseDomain(key, mapOf(environment to { url }), { emptyList<NamedValue>() }) }
        val networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                context, environment, Gson(),
                domains[0], domains[1], domains[2], domains[3], domains[4], domains[5], domains[6], domains[7],
                domains[8], domains[9], domains[10], emptyList(),
            ),
        )
        // Reports a logged-in user and ignores registration and removal of the login callback.
        val auth = AuthProvider(object : AuthenticationProvider {
            override fun isLoggedIn() = true
            override fun registerLoggedInCallback(callback: (Boolean) -> Unit) = Unit
            override fun unregisterLoggedInCallback() = Unit
        })
        // domains[5] is the wager key and domains[10] the blurbs key from the list above.
        val jwt = EnterpriseJwtManager(
            object : EnterpriseJwtProvider {
                // Calls back synchronously with "jwt" during registration, so the token is ready
                // before any request is made.
                override fun registerReceiveJWTCallback(onJwtToken: (String?) -> Unit) = onJwtToken("jwt")
            },
            auth,
            networking.createService(domains[5], WagerService::class.java),
        )
        // The initial state already shows the pay table deep link with legs=3, which matches the
        // three legs the test expects after loading.
        return BottomSheetViewModel(
            BottomSheetEnvironmentFactory(
                TrackingCoordinator(),
                DeeplinkDispatcher(context),
                DefaultPayTableProvider(jwt, networking.createService(domains[10], BlurbsService::class.java), NoStorage),
                BetSlipManager.default(),
                Dollars,
            ),
            BottomSheetState(BottomSheetState.BottomSheetViewState.Show("dksb://sb/bottom_sheet/progressiveparlay_paytable?legs=3")),
        )
    }

    /** Runs the main looper, where the store's coroutines resume, until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is five seconds from the first call, and check throws IllegalStateException
        // with "timed out" once it passes.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs everything queued on the main looper so far. The 10 ms sleep then gives
            // the network call time to finish on its own thread before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Every amount becomes dollars, whatever the currency code or flag. formatNoDoubleZeros rounds
     * to whole dollars, so 12.75 gives $13.
     */
    private object Dollars : CurrencyFormatProvider {
        override fun format(amount: Double, currencyCode: String, shouldRemoveExtraCharacters: Boolean) = "$%.2f".format(amount)
        override fun format(amount: Double, shouldRemoveExtraCharacters: Boolean) = "$%.2f".format(amount)
        override fun formatNoDoubleZeros(amount: Double, shouldRemoveExtraCharacters: Boolean) = "$%.0f".format(amount)
    }

    /**
     * Reports no stored pay table, no new badge and the tutorial as already displayed, and
     * discards every save.
     */
    private object NoStorage : DataStorageManager {
        override suspend fun getProgressiveParlayPayTable(): String? = null
        override suspend fun saveProgressiveParlayPayTable(payTable: String) = Unit
        override suspend fun shouldShowProgressiveParlayNewBadge() = false
        override suspend fun hideProgressiveParlayNewBadge() = Unit
        override suspend fun wasProgressiveParlayTutorialDisplayed() = true
        override suspend fun progressiveParlayTutorialWasDisplayed() = Unit
    }
}
