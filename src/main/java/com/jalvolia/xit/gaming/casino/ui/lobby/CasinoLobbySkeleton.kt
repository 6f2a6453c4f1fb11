/*
 * Draws a placeholder lobby of ten identical text rows in a full-width column, spaced 16 dp apart
 * and centred vertically when the column has spare height, plus a design-time preview.
 */
package com.jalvolia.xit.gaming.casino.ui.lobby

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CasinoLobbySkeleton() {
    // TODO: Replace Text for proper shimmering loaders
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ){
        repeat(10) {
            Text(text = "Skeleton Lobby")
        }
    }
}

/**
 * The preview just calls the skeleton, which takes no parameters and needs no state or data.
 */
@Preview
@Composable
fun CasinoLobbySkeletonPreview() {
    CasinoLobbySkeleton()
}
