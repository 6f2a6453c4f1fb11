/*
 * Shows a fixed "My Bets Scorecard" label in the theme's active secondary text color, with a
 * themed preview.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors

@Composable
fun MyBetsScorecard() {
    Text(
        "My Bets Scorecard",
        color = dkColors.text.activeSecondary
    )
}

@Preview(showBackground = true)
@Composable
private fun MyBetsCardPreview() {
    GamingTheme {
        MyBetsScorecard()
    }
}
