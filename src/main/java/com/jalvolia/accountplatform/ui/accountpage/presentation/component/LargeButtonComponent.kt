/*
 * Draws a single full-width outlined button whose label, colours and optional border all come from
 * the caller, and previews it with sample values. The button keeps no state of its own and passes
 * each click straight to the caller's onClick lambda.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.corner_shape_dimen_8
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.interTypography
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_48

@Composable
fun LargeButtonComponent(
    onClick: () -> Unit,
    buttonText: String,
    containerColor: Color,
    contentColor: Color,
    border: BorderStroke?,
) {
    // weight(1f) is only available inside a RowScope, so the Row lets the single button take all
    // the horizontal space left in the Row.
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The button's height is fixed at sizing_dimen_48, and UI tests find it by the "ButtonTag"
        // test tag. Passing null as border draws the outlined button with no border.
        OutlinedButton(onClick = onClick,
            modifier = Modifier
                .weight(1f)
                .height(sizing_dimen_48)
                .testTag("ButtonTag"),
            shape = RoundedCornerShape(corner_shape_dimen_8),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = containerColor,
                contentColor = contentColor
            ),
            border = border,
        ) {
            Text(
                text = buttonText,
                style = interTypography.body1,
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun LargeButtonComponentPreview() {
    // The sample button is wrapped in GamingTheme so that values provided by the theme apply in
    // the preview.
    GamingTheme {
        LargeButtonComponent(
            onClick = { },
            buttonText = "OK",
            containerColor = Color.Red,
            contentColor = Color.Black,
            border = BorderStroke(1.dp, Color.Red),
        )
    }
}
