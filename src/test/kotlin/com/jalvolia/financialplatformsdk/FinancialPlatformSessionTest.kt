/*
 * Robolectric tests of the quick deposit flow. The session shows a tagged sheet whose web view
 * loads a deposit page built from the config and the app host. A bridge message then reports a
 * result and closes the sheet. Recreating the activity removes the sheet. The view model's web
 * error handler turns only a 400 status into a secure deposit redirect.
 */
package com.jalvolia.financialplatformsdk

import android.os.Looper
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.financialplatformsdk.domain.QuickDepositConfig
import com.jalvolia.financialplatformsdk.domain.models.ColorMode
import com.jalvolia.financialplatformsdk.domain.models.DKOperator
import com.jalvolia.financialplatformsdk.domain.models.DKProduct
import com.jalvolia.financialplatformsdk.domain.models.DepositFlowType
import com.jalvolia.financialplatformsdk.results.FPResult
import com.jalvolia.financialplatformsdk.viewmodels.FinancialPlatformSessionViewModel
import com.jalvolia.mobilebase.DKMobileBaseAppHost
import com.jalvolia.mobilebase.DKMobileBaseDeviceInfo
import com.jalvolia.mobilebase.DKMobileBaseUserData
import com.jalvolia.mobilebase.DKObservableWebview
import com.jalvolia.mobilebase.Preprod
import com.jalvolia.mobilebase.Test as TestEnvironment
import com.jalvolia.mobilebase.results.WebviewHttpError
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FinancialPlatformSessionTest {
    /**
     * Shared by all tests. Its environment chooses the deposit host, and its user data's second
     * value appears as the site experience in the query.
     */
    private val appHost = DKMobileBaseAppHost(
        version = "9.1",
        name = "TestApp",
        deepLinkPrefix = "testapp",
        deviceInfo = DKMobileBaseDeviceInfo("Pixel", "Google", "Android", "15", "ad-1"),
        userData = DKMobileBaseUserData("NJ", "US-SB"),
        environment = TestEnvironment(),
    )

    @Test
    fun quickDepositLoadsTheEnvironmentsDepositPageAndHandsItsSuccessToTheResultHandler() {
        // setup() moves the activity to the resumed state so fragment transactions can commit.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<FPResult>()
        FinancialPlatformSession(activity.supportFragmentManager).showQuickDeposit(
            appHost,
            QuickDepositConfig(DKProduct.SPORTSBOOK, DepositFlowType.INSUFFICIENT_FUNDS, operator = DKOperator.JALVOLIA, fundsNeeded = 25.0),
            resultHandler = { results += it },
            onDismiss = {},
        )
        // Running the main looper commits the pending sheet transaction and starts the page load.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is found by its tag, and !! fails the test if no sheet was shown.
        val sheet = activity.supportFragmentManager.findFragmentByTag("Quick Deposit WebView")!!
        val layout = sheet.requireView() as android.view.ViewGroup
        // The web view is the first child of the sheet's root view; its shadow records the last
        // URL it was asked to load.
        val webView = shadowOf(layout.getChildAt(0) as DKObservableWebview)
        // The query carries the product, site experience, a dark color mode the config never sets,
        // the flow, and fundsNeeded written as the Double's text.
        assertEquals(
            "https://financial.brand-a-test.example/deposit?product=sportsbook&siteExperience=US-SB&colorMode=dark" +
                "&flow=insufficientFunds&fundsNeeded=25.0",
            webView.lastLoadedUrl,
        )

        // The bridge registered under this name is called by reflection, so the test depends only
        // on the method's name and its String parameter.
        val bridge = webView.getJavascriptInterface("dkNativeBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"name":"QUICK_DEPOSIT_SUCCESSFUL","payloadJson":null,"replyInvocationId":null}""")
        // Runs the work the bridge posted to the main thread before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one result arrives, and the sheet is removed after reporting it.
        assertEquals(listOf<FPResult>(FPResult.QuickDepositSuccessful), results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("Quick Deposit WebView"))
    }

    @Test
    fun aRecreatedActivityClosesTheQuickDepositSheetWhoseCallbacksAreGone() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        FinancialPlatformSession(controller.get().supportFragmentManager).showQuickDeposit(
            appHost,
            QuickDepositConfig(DKProduct.CASINO, DepositFlowType.INSUFFICIENT_FUNDS, operator = DKOperator.JALVOLIA),
            resultHandler = {},
            onDismiss = {},
        )
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation builds a new activity whose fragment manager would restore the sheet, but its
        // handlers are gone, so the sheet must not survive.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("Quick Deposit WebView"))
    }

    @Test
    fun onlyABadRequestOfTheDepositPageRedirectsToSecureDeposit() {
        // The view model is tested on its own, without a sheet or a web view.
        val viewModel = FinancialPlatformSessionViewModel()
        val url = URL("https://myaccount.brand-b-preprod.example/deposit")
        val configuration = viewModel.getWebViewConfiguration(url, appHost.copy(environment = Preprod()))
        // Builds an HTTP error for the deposit URL with only the status changing.
        fun httpError(status: Int) =
            WebviewHttpError(url.toString(), WebResourceResponse("text/html", "utf-8", status, "status", emptyMap(), null))

        // A 500 leaves the result unset; only the 400 that follows sets the redirect.
        configuration.onCustomWebError!!(httpError(500))
        assertNull(viewModel.state.value.result)
        configuration.onCustomWebError!!(httpError(400))
        assertEquals(FPResult.RedirectToSecureDeposit, viewModel.state.value.result)
    }
}
