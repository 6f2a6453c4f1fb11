package com.jalvolia.xit.gaming.sportsbook.model

/**
 * Data class that defines the selected SGP model.
 */
data class SelectedSGP (
    val selectedSGPMetadata: SelectedSGPMetadata
)
