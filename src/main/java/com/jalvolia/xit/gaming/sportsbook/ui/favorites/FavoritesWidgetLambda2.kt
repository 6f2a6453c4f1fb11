/*
 * Shows the widget's refresh prompt after an error as one centred, underlined line of text. The
 * string comes from app resources and the colour and type style come from the theme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * Declared on RowScope, so it must be called from inside a Row.
 */
@Composable
private fun RowScope.ErrorView() {
    Text(
        stringResource(R.string.favorites_widget_error_view_refresh),
        color = dkColors.text.activeDefault,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = graphicalTypography.body4
    )
}
