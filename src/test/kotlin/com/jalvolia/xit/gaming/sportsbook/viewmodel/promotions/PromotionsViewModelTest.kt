/*
 * Drives PromotionsViewModel's store with HostPromotions, a fake that serves promotions from a
 * test resource and records each request the SDK sends it. Actions come from
 * Promotion.clickUserAction and PromotionsActions. The test calls the host's registered callbacks,
 * optedIn and promotionsUpdate, directly to push changes into the store. Dispose must unregister
 * the opt-in callback, which the test sees as optedIn turning null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.Promotion
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.promotions.UserPromotionsDetailsResponse
import com.jalvolia.xit.gaming.sportsbook.ui.promotions.OptInStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsViewModel.Companion.clickUserAction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsViewModel.Companion.optInStatus
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The league page's promotions: an opt-in, a link and the terms reach the host's promotions
 * provider, and the host's updates reach the store.
 */
@RunWith(AndroidJUnit4::class)
class PromotionsViewModelTest {
    /**
     * Both the view model and the test's assertions use this fake.
     */
    private val host = HostPromotions()

    /**
     * Built with the test instance. By the time the test calls them, the host's optedIn and
     * promotionsUpdate callbacks have already been registered.
     */
    private val viewModel = PromotionsViewModel(
        PromotionsEnvironment(TrackingCoordinator(), DeeplinkDispatcher(ApplicationProvider.getApplicationContext())),
        host,
        AuthProvider(LoggedIn),
    )

    @Test
    fun anOptInReachesTheHostAndTheHostsConfirmationShowsItOptedIn() {
        val store = viewModel.store
        // In promotions.json, promotion 7 is an opt-in the user hasn't joined yet, and 8 is
        // already opted in.
        val optIn = store.state.promotions.first { it.promotion.promotionId == 7L }.promotion
        assertEquals(OptInStatus.NotOptedIn, store.state.optInStatus(7))
        assertEquals(OptInStatus.OptedIn, store.state.optInStatus(8))

        // Clicking an opt-in promotion sends its id to the host and marks it OptingIn until the
        // host confirms.
        store.dispatch(optIn.clickUserAction())
        assertEquals(listOf(7L), host.optIns)
        assertEquals(OptInStatus.OptingIn, store.state.optInStatus(7))

        // The host confirms with the full opted-in set; because 7 is in it, 7 becomes OptedIn.
        host.optedIn!!(setOf(7L, 8L))
        assertEquals(OptInStatus.OptedIn, store.state.optInStatus(7))

        val link = store.state.promotions.first { it.promotion.promotionId == 8L }.promotion
        // Promotion 8's click opens its deep link through the host, and the terms action passes
        // its id.
        store.dispatch(link.clickUserAction())
        store.dispatch(PromotionsActions.PromotionsTerms(8))
        assertEquals(listOf("dksb://sb/promos/8"), host.links)
        assertEquals(listOf(8L), host.terms)
        // A link promotion that the server sends without a deep link opens its web link
        val webLink = Gson().fromJson("""{"promotionId": 9, "optIn": false, "ctaLink": "https://promos.example/9"}""", Promotion::class.java)
        store.dispatch(webLink.clickUserAction())
        assertEquals("https://promos.example/9", host.links.last())

        // The host's update replaces the whole list; an empty response leaves no promotions.
        host.promotionsUpdate!!(UserPromotionsDetailsResponse(emptyList()))
        assertEquals(0, store.state.promotions.size)
        // Disposing calls the unregister functions the host returned, clearing optedIn.
        store.dispatch(PromotionsActions.Dispose)
        assertEquals(null, host.optedIn)
    }

    private object LoggedIn : AuthenticationProvider {
        override fun isLoggedIn() = true
        override fun registerLoggedInCallback(onLoggedIn: (Boolean) -> Unit) = Unit
        override fun unregisterLoggedInCallback() = Unit
    }

    /** The host's promotions: the user's promotions, and what the SDK asks it to do. */
    private class HostPromotions : PromotionsProvider {
        /**
         * These lists record, in order, what the SDK asked the host to do.
         */
        val optIns = mutableListOf<Long>()
        val links = mutableListOf<String>()
        val terms = mutableListOf<Long>()
        var optedIn: ((Set<Long>) -> Unit)? = null
        var promotionsUpdate: ((UserPromotionsDetailsResponse) -> Unit)? = null
        /**
         * Read once, when the fake is built, from the league page's resources.
         */
        override val promotions: UserPromotionsDetailsResponse = Gson().fromJson(
            javaClass.getResource("/sportsbook/leaguepage/promotions.json")!!.readText(),
            UserPromotionsDetailsResponse::class.java,
        )
        override fun registerUpdateOptedIn(onUpdatedOptedId: (Set<Long>) -> Unit): () -> Unit {
            optedIn = onUpdatedOptedId
            // Each register returns an unregister that clears the stored callback.
            return { optedIn = null }
        }
        override fun registerUpdatePromotions(onUpdatePromotions: (UserPromotionsDetailsResponse) -> Unit): () -> Unit {
            promotionsUpdate = onUpdatePromotions
            return { promotionsUpdate = null }
        }
        override fun openPromotionLink(link: String) {
            links += link
        }
        override fun openPromotionTerms(promotionId: Long) {
            terms += promotionId
        }
        override fun optIn(promotionId: Long) {
            optIns += promotionId
        }
    }
}
