/*
 * Draws the pill-shaped tab buttons of the casino lobby, where isSelected switches fill, border
 * and text between a white active style and a dark inactive one. A Modifier extension makes any
 * element clickable without visual feedback, and a preview stacks the buttons to show both states.
 */
package com.jalvolia.xit.gaming.casino.ui.lobby

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.R
import com.jalvolia.xit.gaming.core.theme.black
import com.jalvolia.xit.gaming.core.theme.grey800
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.theme.white

@Composable
fun CasinoPageButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The caller's onClick is wired to the button itself; the extra modifier only adds a clickable
    // layer with no indication.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .noRippleButton(onClick = {})
            .height(36.dp),
        shape = RoundedCornerShape(18.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (isSelected) white else grey900,
        ),
        border = BorderStroke(2.dp, if (isSelected) white else grey800),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
    ) {
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular)),
                fontWeight = FontWeight(600),
                color = if (isSelected) black else white,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

fun Modifier.noRippleButton(
    onClick: () -> Unit,
) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null, // Disable ripple
        onClick = { onClick() }
    )
}

@Composable
@Preview
fun CasinoPageButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        CasinoPageButton(text = "Featured", isSelected = false, onClick = {})
        // Only the middle button is selected, so the preview shows both styles side by side.
        CasinoPageButton(text = "All Games", isSelected = true, onClick = {})
        CasinoPageButton(text = "JalvoLia Games", isSelected = false, onClick = {})
    }
}
