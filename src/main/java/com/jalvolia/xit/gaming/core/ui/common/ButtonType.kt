package com.jalvolia.xit.gaming.core.ui.common

/**
 * Defines the supported visual styles for a button.
 */
enum class ButtonType {
    /**
     * Adding a value breaks every exhaustive when over this enum.
     */
    Primary,
    
    Secondary,
    
    Link,
    
    Ghost,
    
    Pill,
    
    Custom,
}
