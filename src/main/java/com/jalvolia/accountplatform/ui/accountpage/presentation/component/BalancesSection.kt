package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.runtime.Composable
import com.jalvolia.accountplatform.ui.accountpage.data.model.MenuListsData

/**
 * The account balances: the balance menu (balance details, financial center, rewards).
 */
@Composable
fun BalancesSection() {
    MenuListComponent(menuItems = MenuListsData.balanceMenuItems)
}
