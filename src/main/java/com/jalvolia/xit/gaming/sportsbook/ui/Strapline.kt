/*
 * Draws a fixed-height, rounded, clickable banner that puts an optional remote background image
 * under one line of uppercase white text. StraplineView takes the tap handler, image URL and text
 * from the Strapline model. The preview builds a sample model whose tap shows a toast.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.grey700
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.model.archive.Strapline

/**
 * Small clickable banner showing the strapline text over an optional background image.
 *
 * @param model The model containing all the necessary information to render the UI.
 */
@Composable
fun StraplineView(
    model: Strapline,
    modifier: Modifier = Modifier
) {
    // Box stacks its children in order, so the image drawn first sits behind the text. Clip comes
    // before background so the grey fill follows the 6dp rounded corners. A tap does nothing when
    // onTapped is null.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(30.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(grey700)
            .clickable { model.onTapped?.invoke() },
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is composed only when imageUrl is non-null; otherwise the grey700 background
        // shows. Load errors are only logged, and the text still renders.
        model.imageUrl?.let {
            RemoteImage(
                model = it,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.Crop,
                onError = {
                    Log.e("Strapline", "Strapline image failed to load due to: $it")
                }
            )
        }
        // The text is uppercased and held to one line, so long text, such as the preview's
        // sentence, ends in an ellipsis inside the 8dp side padding.
        Text(
            text = model.text.uppercase(),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.Center),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = graphicalTypography.headlineMedium.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

@Preview
@Composable
fun StraplineViewPreview() {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .height(500.dp)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // The preview model sets no imageUrl, so only the grey background shows. The tap uses the
        // context captured above to show a short toast.
        StraplineView(
            model = Strapline(
                text = "Refer a friend and you both get a free bet up to $100!",
                onTapped = {
                    Toast.makeText(context, "Strapline was clicked", Toast.LENGTH_SHORT).show()
                }
            )
        )
    }
}
