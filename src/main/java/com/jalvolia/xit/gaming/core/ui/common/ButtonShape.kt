package com.jalvolia.xit.gaming.core.ui.common

/**
 * Defines the supported visual shape variants for a button.
 */
enum class ButtonShape {
    /**
     * Pill here is a shape, separate from ButtonType.Pill of the same name.
     */
    Rounded,
    Pill
}
