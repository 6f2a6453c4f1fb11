/*
 * Singleton implementing IBrandConfig that holds the brand's theme, operator, deep link scheme,
 * per-environment domain names and subdomains.
 */
package com.jalvolia.xit.gaming.sportsbook.support

import com.jalvolia.gamingobjects.IBrandConfig
import com.jalvolia.sdk.Environment
import com.jalvolia.sdk.Operator
import com.jalvolia.xit.gaming.core.theme.BrandTheme
import com.jalvolia.xit.gaming.core.theme.jalvoLiaTheme

object BrandConfig: IBrandConfig {

    val appTheme: BrandTheme = jalvoLiaTheme
    override val operator: Operator.JalvoLia = Operator.JalvoLia
    val deeplinkFormat: String = "dksb"
    val domainProd = "jalvolia"
    val domainTest = "draftkingstest"
    val domainPreprod = "draftkingspreprod"
    val domainDev = "draftkingsdev"
    val casinoBaseSubdomain = "casino"
    val productConfigSubdomain = "sportsbook"

    /**
     * Calls only super, so domain building stays with IBrandConfig's default implementation.
     */
    override fun getDomain(subdomain: String, environment: Environment): String =
        super.getDomain(subdomain, environment)
}
