/*
 * Draws a loading skeleton for a team news list as eleven fixed-height rounded cards stacked in a
 * column, each holding four bars drawn by TextPlaceholder. The public function repeats the private
 * card composable with gaps between, and the card arranges its bars with fixed sizes and no state
 * or input data.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview

@ThemedPreview
@Composable
fun TeamNewsPlaceholder() {
    Column(modifier = Modifier.fillMaxSize()) {
        // Each of the eleven cards is followed by a 12.dp spacer, including the last, so the
        // column ends with a trailing gap.
        repeat(11) {
            NewsPlaceholder()
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

@Composable
private fun NewsPlaceholder() {
    // Padding comes before clip and background, so the 16.dp horizontal inset stays outside the
    // rounded, colored card, and the card's width is the full width minus 32.dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(129.dp)
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            )
            .clip(RoundedCornerShape(16.dp))
            .background(dkColors.objects.background2),
    ) {
        // The 20.dp padding leaves 89.dp of the 129.dp height: three 11.dp bars plus two 9.dp gaps
        // take 51.dp, and the last bar takes 11.dp, so the weighted spacer gets 27.dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
        ) {
            TextPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(11.dp)
                    .background(dkColors.objects.drop),
            )
            Spacer(modifier = Modifier.height(9.dp))
            TextPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(11.dp)
                    .background(dkColors.objects.drop),
            )
            Spacer(modifier = Modifier.height(9.dp))
            TextPlaceholder(
                modifier = Modifier
                    .width(188.dp)
                    .height(11.dp)
                    .background(dkColors.objects.drop),
            )
            // The weight pushes the 63.dp bar to the bottom of the padded area, whatever the bars
            // above take.
            Spacer(modifier = Modifier.weight(1f))
            TextPlaceholder(
                modifier = Modifier
                    .width(63.dp)
                    .height(11.dp)
                    .background(dkColors.objects.drop),
            )
        }
    }
}
