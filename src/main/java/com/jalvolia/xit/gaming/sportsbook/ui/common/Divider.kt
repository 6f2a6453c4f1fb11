/*
 * Draws a full-width horizontal divider line, one dp tall, filled with the theme's divider colour.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors

@Composable
fun Divider(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, then the width, height and background are
    // appended.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(dkColors.objects.divider)
        )
}
