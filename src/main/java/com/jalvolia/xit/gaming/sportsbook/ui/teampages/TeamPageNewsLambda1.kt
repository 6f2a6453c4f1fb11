/*
 * Supplies a lazy-list item that only takes up 54 dp of height. It leaves a blank gap that draws
 * nothing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val TeamPageNewsLambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(54.dp))
}
