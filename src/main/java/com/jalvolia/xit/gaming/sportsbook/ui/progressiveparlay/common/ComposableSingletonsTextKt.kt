/*
 * Holds a text-style sample in an object; the column aligns its items to the start edge and puts
 * the theme's small spacing between them.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.jalvolia.xit.gaming.core.theme.spacingDimensions

object ComposableSingletonsTextKt {
  /**
   * Sample column showing the large body text and the caption text styles.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(spacingDimensions.small),
      horizontalAlignment = Alignment.Start
    ) {
      // Call order sets the on-screen order, so the large body text sits above the caption.
      TextBodyLarge("Text Body Large")
      TextCaption("Text Caption")
    }
  }
}
