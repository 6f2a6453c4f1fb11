/*
 * Renders a "no results" message inside a GameInfoBanner, with a title row above a body row; each
 * row is padded from the start edge and uses one of the private text styles declared at the end of
 * the file.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.casino.R

/**
 * searchString is appended straight after the title text with no separator. The empty default
 * shows only the title, while "foo" shows the title immediately followed by "foo".
 */
@Composable
fun ErrorInfoBanner(searchString: String = "") {
    // The click handler does nothing, so the banner is display-only, and its height stays at 96 dp
    // whatever the text length.
    GameInfoBanner(
        onCardClicked = {},
        height = 96.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.no_results_found_title) + searchString,
                style = titleStyle
            )
        }
        // This row's 6 dp top padding, against 16 dp above, keeps the body close under the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.no_results_found_body),
                style = bodyStyle
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorInfoBannerPreview() {
    ErrorInfoBanner()
}

private val titleStyle = TextStyle(
    fontSize = 16.sp,
    lineHeight = 20.sp,
    fontWeight = FontWeight(700),
    color = Color(0xFFE9344A),
)

private val bodyStyle = TextStyle(
    fontSize = 12.sp,
    lineHeight = 20.sp,
    color = Color(0xFFFFFFFF),
)
