/*
 * Bundles one menu row's icon and text Int values with its click action.
 */
package com.jalvolia.accountplatform.ui.accountpage.data.model

import com.jalvolia.accountplatform.R

data class MenuItemModel(
    val precedingIcon: Int,
    val textContent: Int,
    val trailingIcon: Int = R.drawable.caretright,
    val onClick: () -> Unit,
)
