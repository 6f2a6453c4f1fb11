/*
 * Modifier transform that adds a 1 dp green700 outline to the given chain. RoundedCornerShape(48)
 * rounds the corners by 48 percent, which gives an almost pill-shaped border, drawn after any
 * modifiers already in the chain.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.green700

internal object FilterButtonBorder : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.border(1.dp, green700, RoundedCornerShape(48))
}
