/*
 * Builds one composable lambda that lays out a fixed catalogue of DkButton variants in a single
 * vertically scrolling column over the theme background. Each call pairs a ButtonType with a
 * ButtonState, and some calls also set a ButtonSize, ButtonShape, AsyncButtonState or explicit
 * colours, so the combinations can be compared side by side. Every onClick is an empty lambda and
 * every argument is a constant, so nothing here holds state or reacts to taps. All visual
 * decisions are made inside DkButton.
 */
package com.jalvolia.xit.gaming.core.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.yellow400
import com.jalvolia.xit.gaming.core.theme.yellow700

/**
 * Because lambda1 is a val on an object, the composable lambda is created once and the same
 * instance is returned each time lambda1 is read.
 */
internal object ComposableSingletonsButtons {
    /**
     * Modifier order matters here: verticalScroll comes first, so the background and the 8dp
     * padding sit inside the scrolled content and move with the buttons instead of staying fixed
     * at the viewport edge. spacedBy(16.dp) puts a 16dp gap between each pair of neighbouring
     * children, so the 23 buttons below get 22 gaps, or 352dp of spacing in total.
     */
    val lambda1: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(dkColors.background)
                .padding(8.dp), verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.Start
        ) {
            // The Large and Medium Primary rows come in Active/Loading pairs with identical text,
            // so within each pair only the state argument differs.
            DkButton(
                text = "Primary Large",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Primary,
                size = ButtonSize.Large
            )
            DkButton(
                text = "Primary Large",
                onClick = { },
                state = ButtonState.Loading,
                type = ButtonType.Primary,
                size = ButtonSize.Large
            )
            DkButton(
                text = "Primary Medium",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Primary,
                size = ButtonSize.Medium
            )
            DkButton(
                text = "Primary Medium",
                onClick = { },
                state = ButtonState.Loading,
                type = ButtonType.Primary,
                size = ButtonSize.Medium
            )
            // No size is passed here, so DkButton's own default for size applies. The same holds
            // for every other row that omits size, whatever its label says.
            DkButton(
                text = "Primary Disabled",
                onClick = { },
                state = ButtonState.Disabled,
                type = ButtonType.Primary
            )
            DkButton(
                text = "Secondary Large",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Secondary
            )
            DkButton(
                text = "Secondary Large",
                onClick = { },
                state = ButtonState.Loading,
                type = ButtonType.Secondary
            )
            DkButton(
                text = "Secondary Medium",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Secondary,
                size = ButtonSize.Medium
            )
            DkButton(
                text = "Secondary Medium",
                onClick = { },
                state = ButtonState.Loading,
                type = ButtonType.Secondary,
                size = ButtonSize.Medium
            )
            DkButton(
                text = "Secondary Disabled",
                onClick = { },
                state = ButtonState.Disabled,
                type = ButtonType.Secondary
            )
            // The Link type is shown only as Active and Disabled, with no Loading row, unlike the
            // Primary, Secondary and Ghost groups.
            DkButton(
                text = "Link Large",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Link
            )
            DkButton(
                text = "Link Medium",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Link,
                size = ButtonSize.Medium
            )
            DkButton(
                text = "Link Disabled",
                onClick = { },
                state = ButtonState.Disabled,
                type = ButtonType.Link
            )
            DkButton(
                text = "Ghost Large",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Ghost
            )
            DkButton(
                text = "Ghost Large",
                onClick = { },
                state = ButtonState.Loading,
                type = ButtonType.Ghost
            )
            DkButton(
                text = "Ghost Medium",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Ghost,
                size = ButtonSize.Medium
            )
            DkButton(
                text = "Ghost Medium",
                onClick = { },
                state = ButtonState.Loading,
                type = ButtonType.Ghost,
                size = ButtonSize.Medium
            )
            DkButton(
                text = "Ghost Disabled",
                onClick = { },
                state = ButtonState.Disabled,
                type = ButtonType.Ghost
            )
            // The three Pill rows share the same type, size and Active state and differ only in
            // asyncState: none, then Loading, then Success. How asyncState combines with state is
            // decided inside DkButton.
            DkButton(
                text = "Pill Small",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Pill,
                size = ButtonSize.Small
            )
            DkButton(
                text = "Pill Small",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Pill,
                size = ButtonSize.Small,
                asyncState = AsyncButtonState.Loading
            )
            DkButton(
                text  = "Pill Small",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Pill,
                size = ButtonSize.Small,
                asyncState = AsyncButtonState.Success
            )
            // shape = ButtonShape.Pill is a separate parameter from type = ButtonType.Pill, so
            // this row keeps the Primary type and changes only the shape.
            DkButton(
                text = "Primary Large Pill",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Primary,
                size = ButtonSize.Large,
                shape = ButtonShape.Pill
            )
            DkButton(
                text = "Primary Medium Pill",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Primary,
                size = ButtonSize.Medium,
                shape = ButtonShape.Pill
            )
            // This is the only row that passes containerColor and contentColor, using the theme
            // values yellow400 and yellow700 together with ButtonType.Custom.
            DkButton(
                text = "Custom Large Pill",
                onClick = { },
                state = ButtonState.Active,
                type = ButtonType.Custom,
                size = ButtonSize.Large,
                shape = ButtonShape.Pill,
                containerColor = yellow400,
                contentColor = yellow700
            )
        }
    }
}
