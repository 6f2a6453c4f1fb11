/*
 * Checks that links from the web view's callbacks reach Android as started activities only by way
 * of the store's middleware. Each callback turns a URL string into a dispatched action, the
 * deeplink and mail-to middlewares hand that action to their dispatchers, and the dispatchers
 * start an intent on the application, which Robolectric's shadow records.
 */
package com.jalvolia.xit.gaming.core.routing

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.redux.middleware.createDeeplinkMiddleware
import com.jalvolia.xit.gaming.core.redux.middleware.createMailToMiddleware
import com.jalvolia.xit.gaming.core.webview.callback.deeplinkCallback
import com.jalvolia.xit.gaming.core.webview.callback.mailToCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LinkRoutingTest {
    @Test
    fun webViewLinksGoThroughTheStoreToTheirIntents() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The reducer returns its Unit state unchanged, so anything the test sees comes from the
        // two middlewares, not from state.
        val store = createStore(
            { state: Unit, _ -> state },
            Unit,
            applyMiddleware(
                createDeeplinkMiddleware(DeeplinkDispatcher(application)),
                createMailToMiddleware(MailToDispatcher(application)),
            ),
        )

        deeplinkCallback(store.dispatch)("dksb://sb/event/42")
        mailToCallback(store.dispatch)("mailto:help@example.com?subject=Bet")

        // The shadow hands the started intents back last first.
        val mail = shadowOf(application).nextStartedActivity
        val deeplink = shadowOf(application).nextStartedActivity
        // A deeplink opens as ACTION_VIEW and a mail link as ACTION_SENDTO, each carrying the full
        // URI it was given, query included.
        assertEquals(Intent.ACTION_VIEW, deeplink.action)
        assertEquals(Uri.parse("dksb://sb/event/42"), deeplink.data)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:help@example.com?subject=Bet"), mail.data)
    }
}
