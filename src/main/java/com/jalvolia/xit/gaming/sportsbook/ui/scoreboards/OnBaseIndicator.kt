/*
 * Draws three rotated squares for first, second and third base, lighting each one whose bit is set
 * in an integer mask (1 = first, 2 = second, 4 = third). OnBaseIndicator sizes a box from its
 * smaller constraint and places the three squares at the bottom-right, top-center and bottom-left
 * corners. Each Base picks the highlight or inactive color and sets its own content description.
 * The showcase composables render all eight mask values next to their decimal, binary and dash
 * labels.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.theme.yellow700
import kotlin.math.sqrt

@Composable
fun OnBaseIndicator(
    onBaseStatus: Int,
    modifier: Modifier = Modifier,
) {
    // Merging descendants makes the three bases' descriptions read as one accessibility node.
    BoxWithConstraints(modifier.semantics(mergeDescendants = true) {}) {
        // For a 15.35dp-high slot with enough width, each base is 15.35 / 1.7 ≈ 9.03dp.
        val baseSize = min(maxWidth, maxHeight) / 1.7f
        // The width is the side times sqrt(2), about 21.7dp for a 15.35dp side, so the bottom
        // corners sit farther apart than the height.
        Box(
            Modifier
                .width(min(maxWidth, maxHeight) * sqrt(2f))
                .height(min(maxWidth, maxHeight)),
        ) {
            // Each base tests one bit. Mask 5 (binary 101) lights first and third and leaves
            // second inactive. Bits above 4 are ignored.
            Base(
                "first base",
                (onBaseStatus and 1) == 1,
                Modifier
                    .size(baseSize)
                    .align(Alignment.BottomEnd),
            )
            Base(
                "second base",
                (onBaseStatus and 2) == 2,
                Modifier
                    .size(baseSize)
                    .align(Alignment.TopCenter),
            )
            Base(
                "third base",
                (onBaseStatus and 4) == 4,
                Modifier
                    .size(baseSize)
                    .align(Alignment.BottomStart),
            )
        }
    }
}

@Composable
private fun Base(
    baseName: String,
    onBase: Boolean,
    modifier: Modifier = Modifier,
) {
    // aspectRatio keeps the base square before its content is rotated.
    BoxWithConstraints(
        modifier
            .aspectRatio(1f)
            .semantics(mergeDescendants = false) {
                // Empty bases get an empty description, so only occupied bases add their names to
                // the merged node.
                this@semantics.contentDescription = if (onBase) baseName else ""
            },
        Alignment.Center,
    ) {
        val color = if (onBase) yellow700 else dkColors.objects.iconInactive
        // Padding of maxWidth / 6 on every side shrinks the square to two thirds. A 9.03dp base
        // becomes about 6.02dp, whose 45-degree diagonal of about 8.5dp still fits inside the
        // base.
        Box(
            Modifier
                .rotate(45f)
                .padding(maxWidth / 6)
                .background(color, RoundedCornerShape(2.18f))
                .fillMaxSize(),
        )
    }
}

@Preview
@Composable
private fun OnBaseIndicatorPreview() =
    GamingTheme(darkTheme = !dkColors.isLight) {
        OnBaseIndicatorShowcase()
    }

@Composable
fun OnBaseIndicatorShowcase() {
    GamingTheme(darkTheme = !dkColors.isLight) {
        // Each label names the occupied bases by number and uses a dash for an empty base,
        // matching the mask bits.
        OnBaseIndicatorShowcaseHelper("---", 0)
        OnBaseIndicatorShowcaseHelper("1--", 1)
        OnBaseIndicatorShowcaseHelper("-2-", 2)
        OnBaseIndicatorShowcaseHelper("12-", 3)
        OnBaseIndicatorShowcaseHelper("--3", 4)
        OnBaseIndicatorShowcaseHelper("1-3", 5)
        OnBaseIndicatorShowcaseHelper("-23", 6)
        OnBaseIndicatorShowcaseHelper("123", 7)
    }
}

@Composable
internal fun OnBaseIndicatorShowcaseHelper(
    label: String,
    onBaseStatus: Int,
) {
    GamingTheme(darkTheme = !dkColors.isLight) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(spacingDimensions.medium),
        ) {
            // The binary text is padded to three digits and read right to left as first, second
            // and third, so 4 shows as 100.
            Text(text = "$onBaseStatus", color = dkColors.text.label)
            Text(
                text = onBaseStatus.toString(2).padStart(3, '0'),
                color = dkColors.text.label,
            )
            // This fixed height is the smaller constraint that sets every size above.
            OnBaseIndicator(onBaseStatus, Modifier.height(15.35.dp))
            Text(text = label, color = dkColors.text.label)
        }
    }
}
