package com.jalvolia.xit.gaming.core.ui.common

/**
 * Defines the supported sizing options for a button.
 */
enum class ButtonSize {
    /**
     * Declared smallest to largest, so ordinal 0 is Small and 2 is Large.
     */
    Small,
    
    Medium,
    
    Large,
}
