package com.jalvolia.xit.gaming.core.ui.common

/**
 * Defines the state of an AsyncButton.
 */
enum class AsyncButtonState {
    /**
     * Three states only, so an exhaustive when over this enum needs all three branches.
     */
    Default,
    Loading,
    Success
}
