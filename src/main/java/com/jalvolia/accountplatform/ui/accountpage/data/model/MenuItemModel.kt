package com.jalvolia.accountplatform.ui.accountpage.data.model

/**
 * Equality includes onClick, compared by reference, so rebuilt lambdas differ.
 */
data class MenuItemModel(
    val precedingIcon: Int,
    val textContent: Int,
    val trailingIcon: Int,
    val onClick: () -> Unit,
)
