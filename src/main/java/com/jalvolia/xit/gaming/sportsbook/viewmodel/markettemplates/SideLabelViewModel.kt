package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/** ViewModel for single side label box on left side of outcomes */
data class SideLabelViewModel(
    val label: String,
    val imageUrl: String? = null,
    val onClick: (() -> Unit)? = null
)
