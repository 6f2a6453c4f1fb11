package com.jalvolia.xit.gaming.core.theme

import androidx.compose.ui.graphics.Color

/**
 * The text colors of a theme, by the role of the text.
 */
open class DkTextColors(
    val default: Color,
    val bold: Color,
    val display: Color,
    val label: Color,
    val subdued: Color,
    val legal: Color,
    val brand: Color,
    val activeDefault: Color,
    val activeSecondary: Color,
    val inactiveDefault: Color,
    val tabActive: Color,
    val tabInactive: Color,
    val button: Color,
    val buttonSecondary: Color,
    val buttonDisabled: Color,
    val buttonSelected: Color,
    val odds: Color,
    val oddsButtonSelected: Color,
    val oddsButtonDisabled: Color,
    val oddsButtonLocked: Color,
    val score: Color,
    val scoreSecondary: Color,
    val countdown: Color,
    val trending: Color,
    val live: Color,
    val at: Color,
    val inlinePromo: Color,
    val inlinePromoButton: Color,
)
