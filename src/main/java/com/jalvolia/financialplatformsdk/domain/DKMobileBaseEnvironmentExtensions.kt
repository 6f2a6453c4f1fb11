/*
 * Maps each environment to a web host for each operator and builds the quick deposit URL from it.
 * asQuickDepositURL picks the base host by the config's operator, then appends product, site
 * experience, color mode and flow as query parameters. It adds the funds amount only when it is
 * set.
 */
package com.jalvolia.financialplatformsdk.domain

import com.jalvolia.financialplatformsdk.domain.models.DKOperator
import com.jalvolia.mobilebase.DKMobileBaseEnvironment
import com.jalvolia.mobilebase.Dev
import com.jalvolia.mobilebase.Odi
import com.jalvolia.mobilebase.Preprod
import com.jalvolia.mobilebase.Production
import com.jalvolia.mobilebase.Test

import java.net.URL

/**
 * Dev and Odi share one host here.
 */
val DKMobileBaseEnvironment.asGNOGBaseURL: URL get() = when(this) {
    is Production -> URL("https://myaccount.brand-b.example")
    is Preprod -> URL("https://myaccount.brand-b-preprod.example")
    is Test -> URL("https://myaccount.brand-b-test.example")
    is Dev -> URL("https://webapp.brand-b-test.example")
    is Odi -> URL("https://webapp.brand-b-test.example")
}

/**
 * Dev points at a local host on port 3002, the only entry with an explicit port.
 */
val DKMobileBaseEnvironment.asBaseFinancialUrl: URL get() = when (this) {
    is Production -> URL("https://financial.brand-a.example")
    is Preprod -> URL("https://financial.brand-a-preprod.example")
    is Test -> URL("https://financial.brand-a-test.example")
    is Dev -> URL("https://local.financial.brand-a-test.example:3002")
    is Odi -> URL("https://financial.brand-a-test.example")
}

fun DKMobileBaseEnvironment.asQuickDepositURL(quickDepositConfig: QuickDepositConfig, siteExperience: String): URL {
    val baseUrl = when (quickDepositConfig.operator) {
        DKOperator.JALVOLIA -> this.asBaseFinancialUrl
        DKOperator.GOLDENNUGGET_CASINO -> this.asGNOGBaseURL
    }
    // The result has the shape base + "/deposit?product=p&siteExperience=s&colorMode=c&flow=f",
    // with the amount appended after flow when present.
    var quickDepositURLString = baseUrl.toString() + "/deposit?"
    quickDepositURLString += "product=" + quickDepositConfig.product.value + "&"
    quickDepositURLString += "siteExperience=" + siteExperience + "&"
    quickDepositURLString += "colorMode=" + quickDepositConfig.colorMode.value + "&"
    quickDepositURLString += "flow=" + quickDepositConfig.depositFlowType.value
    quickDepositConfig.fundsNeeded?.let {
        // The Double prints in Kotlin form, so 25.0 becomes "&fundsNeeded=25.0".
        quickDepositURLString += "&fundsNeeded=" + quickDepositConfig.fundsNeeded
    }
    return URL(quickDepositURLString)
}
