package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * The date range picker's "Clear" text action, at the end of its row.
 */
@Composable
internal fun DkClearActionButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingDimensions.large),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Text(
            text = stringResource(R.string.my_bets_button_clear).uppercase(),
            modifier = Modifier.clickable(onClick = onClick),
            color = dkColors.text.activeDefault,
            style = sairaTypography.header2,
        )
    }
}
