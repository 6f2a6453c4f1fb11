package com.jalvolia.xit.gaming.casino

import com.jalvolia.xit.gaming.core.theme.BrandTheme
import com.jalvolia.xit.gaming.core.theme.jalvoLiaTheme

/**
 * The brand theme the casino's views are drawn in for the host's operator.
 */
object CasinoThemeUtils {
    /**
     * Core holds one brand theme, so every operator, GNOG included, gets it.
     */
    fun getBrandTheme(operator: String): BrandTheme = jalvoLiaTheme
}
