/*
 * Renders a vertical list of menu rows inside a rounded, bordered container, with a thin divider
 * between neighbouring rows. Each MenuItemModel supplies icon resource IDs, a string resource ID
 * and a click callback, which are handed to MenuItem for each row. A preview composable builds
 * four sample models inside GamingTheme to show the list.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.data.model.MenuItemModel
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.corner_shape_dimen_16
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_1

// The MenuListComponent function is a reusable component that displays a list of menu items.
@Composable
fun MenuListComponent (
    menuItems: List<MenuItemModel>
) {
    // Clipping and the border use the same rounded shape, so row content is cut off at the corners
    // that the border outlines.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(corner_shape_dimen_16))
            .border(
                sizing_dimen_1,
                dkColors.objects.apMenuItemBorderContrast,
                RoundedCornerShape(corner_shape_dimen_16)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Dividers are only drawn before rows after the first, so n items give n−1 dividers (4
        // items give 3). An empty list shows just the empty bordered box.
        menuItems.forEachIndexed { index, item ->
            if (index > 0)  {
                // The divider reuses the border's thickness and colour, so inner separators match
                // the outer outline.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = sizing_dimen_1,
                    color = dkColors.objects.apMenuItemBorderContrast
                )
            }
            // The text resource ID is resolved to a string during composition, so MenuItem
            // receives plain text rather than an ID.
            MenuItem(
                precedingIcon = item.precedingIcon,
                textContent = stringResource(item.textContent),
                trailingIcon = item.trailingIcon,
                onClick = item.onClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@PreviewAll
@Composable
private fun MenuListComponentPreview() {
    GamingTheme {
        // Trailing icons are not passed here, so each model uses its own value for that field.
        val menuItemList = listOf(
            MenuItemModel(
                precedingIcon = R.drawable.verification,
                textContent = R.string.verification,
                onClick = {}
            ),
            MenuItemModel(
                precedingIcon = R.drawable.deposit,
                textContent = R.string.deposit,
                onClick = {}
            ),
            MenuItemModel(
                precedingIcon = R.drawable.requests,
                textContent = R.string.requests,
                onClick = {}
            ),
            MenuItemModel(
                precedingIcon = R.drawable.limit,
                textContent = R.string.limits,
                onClick = {}
            ),
        )
        MenuListComponent(
            menuItems = menuItemList
        )
    }
}
