/*
 * Draws a skeleton of a parlay leg list: four rows, each a circle image followed by a fixed-size
 * text placeholder. ParlayLegPlaceholder stacks rows from ParlayPlaceholderRow and puts
 * ParlaySpacer only between neighbouring rows.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.ParlaySpacer

@Composable
fun ParlayLegPlaceholder(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.spacedBy((-2).dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        repeat(4) { index ->
            ParlayPlaceholderRow()
            // Index runs from 0 to 3, so this check leaves out a spacer after the last row, giving
            // three spacers for four rows.
            if (index < 3) ParlaySpacer()
        }
    }
}

@Composable
fun ParlayPlaceholderRow() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_circle), contentDescription = "Circle"
        )

        Spacer(modifier = Modifier.width(7.dp))

        TextPlaceholder(
            modifier = Modifier
                .width(100.dp)
                .height(18.dp)
                .padding(vertical = 4.dp),
            text = "Label Placeholder"
        )
    }
}
