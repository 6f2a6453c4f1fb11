package com.jalvolia.xit.gaming.core.ui.common

/**
 * Defines the supported states for a button.
 */
enum class ButtonState {
    Active,
    
    /**
     * Distinct from AsyncButtonState.Loading; the two enums are unrelated types.
     */
    Loading,
    
    Disabled,
}
