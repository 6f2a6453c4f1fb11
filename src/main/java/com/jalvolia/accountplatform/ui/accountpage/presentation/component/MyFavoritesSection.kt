package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.runtime.Composable
import com.jalvolia.accountplatform.ui.accountpage.data.model.MenuListsData

/**
 * The account's favourite shortcuts (verification, deposit, requests, limits).
 */
@Composable
fun MyFavoritesSection() {
    MenuListComponent(menuItems = MenuListsData.myFavoritesMenuItems)
}
