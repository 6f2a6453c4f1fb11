/*
 * Draws a themed horizontal divider at the shared one-unit sizing token, with a preview inside the
 * gaming theme.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_1
import com.jalvolia.xit.gaming.core.theme.GamingTheme

@Composable
internal fun DividerComponent() {
    // Thickness and color come only from theme tokens, so every divider that uses this component
    // looks the same and it takes no arguments.
    Divider(
        thickness = sizing_dimen_1,
        color = dkColors.objects.divider3,
    )
}

@Preview
@Composable
private fun DividerBlackPreview() {
    GamingTheme {
        DividerComponent()
    }
}
