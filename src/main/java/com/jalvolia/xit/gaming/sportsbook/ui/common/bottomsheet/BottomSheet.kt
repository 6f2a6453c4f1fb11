package com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.isTablet
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional
import kotlinx.coroutines.launch

/**
 * A bottom sheet is a surface containing supplementary content that is anchored to the bottom of the screen.
 *
 * @param sheetState the state of the bottom sheet
 * @param onDismiss called when the bottom sheet is dismissed, for example if the user swipes the sheet
 * or taps outside the sheet's bounds
 * @param modifier The modifier to be applied to the bottom sheet.
 * @param content The content to be displayed inside the bottom sheet.
 */
@Composable
fun BottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This scope is tied to this composition, so a pending hide is cancelled if the sheet leaves
    // it; onDismiss still runs then, because completion handlers also fire on cancellation.
    val scope = rememberCoroutineScope()

    // Animates the sheet closed, then notifies the caller once hiding has finished
    val hide = {
        scope.launch { sheetState.hide() }
            .invokeOnCompletion { onDismiss() }
    }

    val maxBottomSheetWidth = 400.dp
    val tabletIntoModifier = isTablet()
    // Keyed on a constant, so this lambda is created once and reused across recompositions.
    val modifierWithTabletMaxWidth = remember(maxBottomSheetWidth) {
        { mod: Modifier -> mod.widthIn(max = maxBottomSheetWidth) }
    }
    val modifierWithFullWidth = { mod: Modifier -> mod.fillMaxSize() }
    // Dismiss requests go through hide, so the sheet animates closed before onDismiss is called.
    ModalBottomSheet(
        onDismissRequest = remember(hide) { { hide() } },
        modifier = modifier.conditional(
            tabletIntoModifier,
            modifierWithTabletMaxWidth,
            modifierWithFullWidth
        ),
        sheetState = sheetState,
    ) {
        // The background and horizontal padding wrap every caller's content, and the Column
        // supplies the ColumnScope that content expects.
        Column(
            modifier = Modifier
                .background(dkColors.background)
                .padding(horizontal = spacingDimensions.medium)
        ) {
            content()
        }
    }
}

@Pixel7ProThemedPreview
@Composable
private fun BottomSheetPreview() {
    GamingTheme {
        BottomSheet(
            rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
            ),
            onDismiss = { },
        ) {
            Text("XIT Gaming")
        }
    }
}
