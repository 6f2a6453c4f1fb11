/*
 * Draws a rounded, padded card whose container color comes from the theme, plus a preview that
 * shows it inside GamingTheme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors

@Composable
fun MyBetsCard() {
    // The 10dp padding sits outside the card, and wrapContentHeight lets the card's height follow
    // whatever it holds.
    Card(
        modifier = Modifier
            .padding(10.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = dkColors.onBackground
        )
    ) {
    }
}

@Preview(showBackground = true)
@Composable
private fun MyBetsCardPreview() {
    // Wrapping in GamingTheme makes the preview render with the app's theme.
    GamingTheme {
        MyBetsCard()
    }
}
