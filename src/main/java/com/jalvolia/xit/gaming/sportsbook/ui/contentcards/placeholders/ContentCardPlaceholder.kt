/*
 * Draws a static loading skeleton for a content card: a fixed 292 by 258 dp bordered, rounded box
 * holding grey bars in place of real text. A column stacks a title bar, two subtitle bars and
 * three selection rows at the top, then pins a full-width 48 dp bar to the bottom. Each selection
 * row comes from the private helper below, so all three are drawn the same way.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.contentcards.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.shapes
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder

@Composable
fun ContentCardPlaceholder() {
  // Padding comes last so the background fills the whole card and only the content sits 12 dp in.
  // Clipping before the background keeps its corners inside the border's 16 dp radius.
  Box(
    modifier =
      Modifier
        .size(292.dp, 258.dp)
        .border(
          width = 1.dp,
          color = dkColors.objects.divider,
          shape = RoundedCornerShape(16.dp),
        )
        .clip(RoundedCornerShape(16.dp))
        .background(dkColors.objects.background)
        .padding(12.dp),
    contentAlignment = Alignment.TopStart,
  ) {
    // Filling the height gives the column the card's full 234 dp inner height, so the weighted
    // spacer below has room to grow.
    Column(
      modifier = Modifier.fillMaxHeight(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      TextPlaceholder(
        modifier = Modifier
          .width(104.dp)
          .height(12.dp),
        text = "title placeholder",
      )
      
      Spacer(modifier = Modifier.height(8.dp))
      
      TextPlaceholder(
        modifier = Modifier
          .width(238.dp)
          .height(10.dp),
        text = "subtitle placeholder",
      )
      
      Spacer(modifier = Modifier.height(8.dp))
      
      TextPlaceholder(
        modifier = Modifier
          .width(164.dp)
          .height(10.dp),
        text = "subtitle placeholder",
      )
      
      Spacer(modifier = Modifier.height(12.dp))
      
      SelectionRowPlaceholder()
      
      Spacer(modifier = Modifier.height(6.dp))
      
      SelectionRowPlaceholder()
      
      Spacer(modifier = Modifier.height(6.dp))
      
      SelectionRowPlaceholder()
      
      // The fixed items take 162 dp (60 for the text bars and their gaps, 54 for the rows and
      // their gaps, 48 for the bottom bar), so this spacer takes the other 72 dp and pushes the
      // bar to the bottom.
      Spacer(modifier = Modifier.weight(1f))
      
      BoxPlaceholder(
        modifier = Modifier
          .fillMaxWidth()
          .height(48.dp),
        shape = shapes.large,
      )
    }
  }
}

/**
 * Each row is 14 dp tall because its dot is taller than the 10 dp text bar, which is centred
 * beside it.
 */
@Composable
private fun SelectionRowPlaceholder() {
  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // RoundedCornerShape(50) means 50 percent corners, which turns the 14 dp square into a circle.
    BoxPlaceholder(
      modifier = Modifier.size(14.dp),
      shape = RoundedCornerShape(50),
    )
    Spacer(modifier = Modifier.width(8.dp))
    TextPlaceholder(
      modifier = Modifier
        .width(69.dp)
        .height(10.dp),
      text = "selection placeholder",
    )
  }
}
