/*
 * Renders a bet status as a small single-line tag. It is a card whose background and text colours
 * both come from the model's light or dark variant, as the current theme decides, and it shows the
 * model's text.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography

@Composable
fun BetStatus(
  betStatusModel: BetStatusModel,
  modifier: Modifier = Modifier,
) {
  // Both colours use the same dkColors.isLight check, so text and background always come from the
  // same variant.
  val textColor = if (dkColors.isLight) betStatusModel.textColor.lightColor else betStatusModel.textColor.darkColor
  val backgroundColor = if (dkColors.isLight) betStatusModel.backgroundColor.lightColor else betStatusModel.backgroundColor.darkColor

  Card(
    modifier = modifier,
    colors = CardDefaults.cardColors(
      containerColor = backgroundColor,
    ),
  ) {
    // Padding is horizontal only, 5dp on each side, and maxLines = 1 keeps the tag one line tall.
    Text(
      modifier = Modifier.padding(horizontal = 5.dp),
      text = betStatusModel.text,
      color = textColor,
      maxLines = 1,
      style = sairaTypography.header2,
    )
  }
}

@Preview
@Composable
private fun BetStatusPreview() {
  GamingTheme {
  }
}
