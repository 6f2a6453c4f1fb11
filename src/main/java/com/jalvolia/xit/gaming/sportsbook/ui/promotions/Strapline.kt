/*
 * Renders a promotional strapline as a 32dp rounded bar, with an optional remote image filling the
 * background and centred text on top, plus a preview that shows a toast on tap. StraplineView
 * reads text, imageUrl and onTapped from the model and sends taps through bounceClick.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.promotions

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.grey700
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.model.Strapline
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick

/**
 * A Strapline shows a single line of upper-cased text in a rounded bar.
 * It can have an optional image URL that displays as the background if specified.
 *
 * @param model The strapline text or image to display
 */
@Composable
fun StraplineView(model: Strapline, modifier: Modifier = Modifier) {
    // Read once here so the Text below uses the theme's shared header3 style.
    val header3Style = graphicalTypography.header3

    // Clip comes before background, so the grey fill and the cropped image both get the 16dp
    // rounded corners. If onTapped is null, a tap only plays the bounce.
    Box(
        modifier = modifier
            .bounceClick(
                onClick = { model.onTapped?.invoke() }
            )
            .fillMaxWidth()
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(grey700)
    ) {
        // With no imageUrl, only the grey fill shows. A failed load is only logged, so the grey
        // bar and the text stay visible.
        model.imageUrl?.let {
            RemoteImage(
                model = it,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.Crop,
                onError = { errorMessage ->
                    Log.e("Strapline", "Strapline image failed to load due to: $errorMessage")
                }
            )
        }

        // Declared after the image, so Box draws it on top. One line with ellipsis keeps long
        // copy, like the preview's, within the 32dp height.
        Text(
            model.text.uppercase(),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.Center),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = header3Style
        )
    }
}

@Preview
@Composable
fun StraplineViewPreview() {
    // Read during composition because the click lambda runs later, outside it.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .height(500.dp)
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // The trailing lambda below is passed to Strapline along with the text.
        StraplineView(
            Strapline(
                text = "Refer a friend and you both get a free bet up to $1000!",
            ) {
                Toast.makeText(context, "Strapline was clicked", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
