/*
 * Draws a progress tracker for one bet leg: a rounded bar filled to scoreBarEnd / progressBarEnd,
 * a solid pointer at the fill edge with the formatted score above it, and a dashed pointer below
 * the bar with its label at progressBarLabelPosition. LegTracker formats and measures both labels
 * and works out the capped fill fraction and the bar's vertical centre. It then stacks
 * ProgressArea (track, fill, hatching) under ScoreLinesAndText (pointers, text) in one Box, and
 * both share that centre. The status chooses the fill colour, the pointer and text colour, and
 * whether hatching is drawn.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.grey200
import com.jalvolia.xit.gaming.core.theme.red400
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.toPx
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.LegTracking
import kotlin.math.roundToInt

/**
 * Whole values drop the decimal part and others keep one decimal, so 4.0 gives "4" and 5.5 gives
 * "5.5". The one-decimal branch uses the default locale, so its separator can differ between
 * devices.
 */
private fun Double.toStringWithoutZeros() =
    if (this % 1 == 0.0) {
        this.toInt().toString()
    } else {
        "%.1f".format(this)
    }

/**
 * Fill colour. In-progress statuses use 70% alpha versions of the settled colours. Start reuses
 * the track colour, so its fill blends into the track.
 */
@Composable
private fun LegTracking.Status.toBackgroundColor() =
    when (this) {
        LegTracking.Status.Start -> dkColors.objects.boostDisabled
        LegTracking.Status.Won -> dkColors.objects.iconGreen

        LegTracking.Status.Winning -> dkColors.objects.iconGreen.copy(alpha = .7f)

        LegTracking.Status.Lost -> red400

        LegTracking.Status.LosingNotFinal -> dkColors.objects.iconYellow.copy(alpha = .7f)
        LegTracking.Status.LosingFinal -> red400.copy(alpha = .7f)

        LegTracking.Status.Voided -> dkColors.objects.iconOrange
        LegTracking.Status.Void -> dkColors.objects.iconOrange.copy(alpha = .7f)
    }

/**
 * Full-opacity colour shared by the current-score text and its pointer line, so settled and
 * in-progress statuses of the same outcome match.
 */
@Composable
private fun LegTracking.Status.toColor() =
    when (this) {
        LegTracking.Status.Start -> grey200
        LegTracking.Status.Won,
        LegTracking.Status.Winning,
        -> dkColors.objects.iconGreen

        LegTracking.Status.Lost,
        LegTracking.Status.LosingFinal,
        -> red400

        LegTracking.Status.LosingNotFinal -> dkColors.objects.iconYellow

        LegTracking.Status.Voided,
        LegTracking.Status.Void,
        -> dkColors.objects.iconOrange
    }

/**
 * Picks which statuses get hatching over the fill. Void is in progress, but Voided is not.
 */
private fun LegTracking.Status.toIsInProgress() =
    when (this) {
        LegTracking.Status.Start,
        LegTracking.Status.Won,
        LegTracking.Status.Lost,
        LegTracking.Status.Voided,
        -> false

        LegTracking.Status.Winning,
        LegTracking.Status.LosingNotFinal,
        LegTracking.Status.LosingFinal,
        LegTracking.Status.Void,
        -> true
    }

private const val COMPONENT_HEIGHT = 52f
private const val BAR_HEIGHT = 8f
/**
 * Only BAR_HEIGHT, COMPONENT_HEIGHT and SPACING_BETWEEN_ROWS are read in this file, all as dp.
 */
private const val ROW_HEIGHT = 16f
private const val SPACING_BETWEEN_ROWS = 2f

@Composable
fun LegTracker(
    progressBarEnd: Double,
    scoreBarEnd: Double,
    progressBarLabelPosition: Double,
    status: LegTracking.Status,
    modifier: Modifier = Modifier,
) {
    // Same colour as the Start fill, which is why a Start bar shows no visible fill.
    val progressBarBackground = dkColors.objects.boostDisabled
    val dashLineColor = dkColors.objects.background2
    val textMeasurer = rememberTextMeasurer()

    val scoreBarEndText = scoreBarEnd.toStringWithoutZeros()
    // Keyed on the formatted text, so measuring runs again only when the displayed string changes.
    val scoreBarEndLayout = remember(scoreBarEndText) {
        textMeasurer.measure(
            scoreBarEndText,
            sairaTypography.body1
        )
    }

    val progressBarLabelPosistionText = progressBarLabelPosition.toStringWithoutZeros()
    val progressBarLabelPositionLayout = remember(progressBarLabelPosistionText) {
        textMeasurer.measure(
            progressBarLabelPosistionText,
            sairaTypography.body1
        )
    }
    // Fill fraction, capped at 1.0 so a score past the end never overdraws. For example, 4.0 / 9.5
    // ≈ 0.42. A zero end with a positive score gives Infinity, which the cap turns into 1.0. A zero
    // end with a zero score gives NaN, which is shown as no fill.
    val currentProgressPercentage =
        minOf(scoreBarEnd / progressBarEnd, 1.0).takeUnless { it.isNaN() } ?: 0.0
    // Pixel y of the bar's centre: the score text's height plus an 8dp gap, so the bar sits just
    // below the current-score label. Both children centre their drawing on it.
    val barYOffset = scoreBarEndLayout.size.height + 8.dp.toPx()

    Box(
        modifier = modifier
            .height(COMPONENT_HEIGHT.dp)
            .fillMaxWidth()
    ) {
        // Box draws later children on top, so the pointers and text from the next call cover the
        // bar.
        ProgressArea(
            barYOffset,
            progressBarBackground,
            currentProgressPercentage,
            status,
            dashLineColor
        )

        ScoreLinesAndText(
            progressBarLabelPosition,
            scoreBarEndLayout,
            progressBarLabelPositionLayout,
            progressBarEnd,
            currentProgressPercentage,
            barYOffset,
            status,
            scoreBarEndText,
            progressBarLabelPosistionText,
            textMeasurer
        )
    }
}

/**
 * Draws the track, the status-coloured fill and, for in-progress statuses, diagonal hatching
 * clipped to the bar's rounded shape.
 */
@Composable
private fun ProgressArea(
    barYOffset: Float,
    backgroundColor: Color,
    currentProgressPercentage: Double,
    status: LegTracking.Status,
    dashLineColor: Color,
) {
    val displayDensity =
        LocalContext.current.resources.displayMetrics.density

    // Turns the pixel centre into dp, then moves up by half of BAR_HEIGHT so the 8dp bar is
    // centred on it. Example: 56px at density 2 gives 28dp, so the bar runs from 24dp to 32dp.
    val yOffset = (barYOffset / displayDensity) - 4
    val cornerRadius = BAR_HEIGHT.dp
    val currentProgressBackgroundColor = status.toBackgroundColor()

    Canvas(
        modifier = Modifier
            .height(BAR_HEIGHT.dp)
            .fillMaxWidth()
            .offset(y = yOffset.dp)
            .clip(RoundedCornerShape(cornerRadius)),
    ) {
        drawRoundRect(
            color = backgroundColor,
            topLeft = Offset(0f, 0f),
            cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
            size = Size(size.width, BAR_HEIGHT.dp.toPx())
        )
        // Example: a 300px wide bar at 4.0 / 9.5 ≈ 0.42 gives a fill about 126px wide.
        val progressWidth = (size.width * currentProgressPercentage).toFloat()
        drawRect(
            color = currentProgressBackgroundColor,
            topLeft = Offset(0f, 0f),
            size = Size(progressWidth, BAR_HEIGHT.dp.toPx())
        )

        // dashes
        if (status.toIsInProgress()) {
            val dashWidth = 5.5.dp.toPx()
            // Spreads the dashes evenly over the fill. At density 2 a dash slot is 11px, and 126 /
            // 11 rounds to 11 dashes about 11.45px apart.
            val numberOfDashes = (progressWidth / dashWidth).roundToInt()
            val segmentWidth = progressWidth / numberOfDashes.toFloat()
            val dashSize =
                Size(
                    width = 1.dp.toPx(),
                    height = 14.dp.toPx()
                )
            // Starting at -1 puts one extra dash left of zero so the left edge is hatched too.
            // Each 1×14dp rect sits 8px above the bar and is rotated 45°, and the clip cuts it to
            // a stripe.
            for (k in -1 until numberOfDashes) {
                val offset = Offset(k * segmentWidth, -8f)
                drawDash(
                    angleDegrees = 45f,
                    rect = Rect(offset = offset, size = dashSize),
                    dashLineColor = dashLineColor
                )
            }

            // One shorter dash near the fill's end. Example: 126 - 5.5 - 4 = 116.5px, placed at
            // 18px down, with a height of 7dp plus 4px.
            val dashX = (numberOfDashes.toFloat() * segmentWidth) - (dashWidth / 2) - 4f
            val dashY = 18f
            drawDash(
                angleDegrees = 45f,
                rect = Rect(Offset(dashX, dashY), dashSize.copy(height = dashSize.height / 2f + 4f)),
                dashLineColor = dashLineColor
            )
        }
    }
}

// draws a dash rotated around its center
private fun DrawScope.drawDash(
    angleDegrees: Float,
    rect: Rect,
    dashLineColor: Color,
) {
    // Rotation pivots on the rect's own centre, so the dash leans in place and does not swing away
    // from its offset.
    val center = rect.center
    drawContext.apply {
        val previousSize = this.size
        // Save and restore limit the rotation to this one rect, so each dash starts from an
        // unrotated canvas.
        canvas.save()
        transform.rotate(angleDegrees, center)
        drawRect(
            color = dashLineColor,
            topLeft = rect.topLeft,
            size = rect.size,
            alpha = .3f
        )
        canvas.restore()
        // Puts back the size captured before the transform, so later drawing in this scope sees
        // the original bounds.
        this.size = previousSize
    }
}

/**
 * Draws the current score text clamped at the right edge, a solid pointer at the fill edge, and a
 * dashed pointer with its label below at progressBarLabelPosition / progressBarEnd.
 */
@Composable
private fun ScoreLinesAndText(
    progressBarLabelPosition: Double,
    currentScoreTextLayout: TextLayoutResult,
    progressBarLabelPositionLayout: TextLayoutResult,
    progressBarEnd: Double,
    currentProgressPercentage: Double,
    barYOffset: Float,
    status: LegTracking.Status,
    currentScoreText: String,
    progressBarLabelPositionText: String,
    textMeasurer: TextMeasurer
) {
    val targetProgressLineColor = dkColors.objects.parlayTrain
    val textRestingcolor = dkColors.text.label
    val currentProgressLineColor = status.toColor()
    val scorePointerHeight = 14f
    val scorePointerWidth = 1f
    // Top of the 14dp pointers, half their height above the bar centre, so both pointers are
    // centred on the bar.
    val renderBarYPosition = barYOffset - scorePointerHeight.dp.toPx() / 2
    // Not capped, unlike the fill fraction. Example: 5.5 / 9.5 ≈ 0.58, so on a 300px canvas the
    // target sits at about 174px.
    val animatableTargetProgressPercentage = progressBarLabelPosition / progressBarEnd

    Canvas(modifier = Modifier.height(COMPONENT_HEIGHT.dp).fillMaxWidth()) {
        val currentProgressPixelPosition = Offset(
            x = (size.width * currentProgressPercentage).toFloat(),
            y = barYOffset
        )
        val currentProgressTopRenderPixelPosition = Offset(
            x = currentProgressPixelPosition.x,
            y = renderBarYPosition
        )

        // get text position statically.. avoiding overflow past right edge
        val renderCurrentTextX =
            currentProgressPixelPosition.x - (currentScoreTextLayout.size.width / 2)
        // Only the right edge is clamped. Example: width 300, text 20, fill at 295 gives 285,
        // which would overflow, so it is pulled back to 280. At zero fill the text starts half its
        // width left of x = 0.
        val currentRenderTextPositionX =
            if (renderCurrentTextX + currentScoreTextLayout.size.width > size.width) {
                size.width - currentScoreTextLayout.size.width
            } else {
                renderCurrentTextX
            }

        val targetProgressStartPixelPosition = Offset(
            x = (size.width * animatableTargetProgressPercentage).toFloat(),
            y = renderBarYPosition
        )

        // Drawn at y = 0, which barYOffset already leaves room for, in the same colour as the
        // pointer below it.
        drawText(
            textMeasurer = textMeasurer,
            text = currentScoreText,
            topLeft = Offset(currentRenderTextPositionX, 0f),
            style = sairaTypography.body1.copy(color = currentProgressLineColor)
        )

        drawLine(
            color = currentProgressLineColor,
            start = currentProgressTopRenderPixelPosition,
            end = currentProgressTopRenderPixelPosition.copy(y = currentProgressTopRenderPixelPosition.y + scorePointerHeight.dp.toPx()),
            strokeWidth = 1.dp.toPx()
        )

        // Create a dashed line for the target score
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(2.dp.toPx() / 2, 2.dp.toPx(), 2.dp.toPx(), 2.dp.toPx(), 2.dp.toPx(), 2.dp.toPx(), 2.dp.toPx(), 2.dp.toPx() / 2)
        )

        val targetProgressTopPixelPosition = targetProgressStartPixelPosition
        // The dash intervals alternate on and off as 1, 2, 2, 2, 2, 2, 2, 1 dp. They add up to
        // 14dp, the pointer height, so one pattern period covers the line exactly.
        drawLine(
            color = targetProgressLineColor,
            start = targetProgressStartPixelPosition,
            end = targetProgressStartPixelPosition.copy(y = targetProgressStartPixelPosition.y + scorePointerHeight.dp.toPx()),
            strokeWidth = scorePointerWidth.dp.toPx(),
            pathEffect = pathEffect
        )

        // Centred on the target x and placed below the dashed pointer's bottom plus
        // SPACING_BETWEEN_ROWS. No edge clamp is applied here.
        drawText(
            textMeasurer = textMeasurer,
            text = progressBarLabelPositionText,
            topLeft = Offset(targetProgressTopPixelPosition.x - (progressBarLabelPositionLayout.size.width / 2), targetProgressTopPixelPosition.y + (scorePointerHeight + SPACING_BETWEEN_ROWS).dp.toPx()),
            style = sairaTypography.body1.copy(color = textRestingcolor)
        )
    }
}

@Preview(
    name = "LegTrackers",
    showBackground = true,
    backgroundColor = 0xFF1F2229
)
@Composable
fun LegTrackingShowcase() {
    GamingTheme {
        Column {
            Text("Start Bar", color = Color.White)
            // 0.1 / 1.5 ≈ 0.067, so only a sliver of fill, and with Start it is the track colour.
            LegTracker(
                progressBarEnd = 1.5,
                scoreBarEnd = .1,
                progressBarLabelPosition = 1.0,
                status = LegTracking.Status.Start,
                modifier = Modifier.padding(5.dp)
            )
            Text("Winning or Lost Bar", color = Color.White)
            // Equal score and end give a full bar, and Won draws no hatching.
            LegTracker(
                progressBarEnd = 1.0,
                scoreBarEnd = 1.0,
                progressBarLabelPosition = 1.0,
                status = LegTracking.Status.Won,
                modifier = Modifier.padding(5.dp)
            )
            Text("Odd Line and Scores", color = Color.White)
            // Same numbers as the next tracker. Only the status differs, which shows hatching for
            // Winning and none for Lost.
            LegTracker(
                progressBarEnd = 9.5,
                scoreBarEnd = 4.0,
                progressBarLabelPosition = 5.5,
                status = LegTracking.Status.Winning,
                modifier = Modifier.padding(5.dp)
            )
            LegTracker(
                progressBarEnd = 9.5,
                scoreBarEnd = 4.0,
                progressBarLabelPosition = 5.5,
                status = LegTracking.Status.Lost,
                modifier = Modifier.padding(5.dp)
            )
        }
    }
}

@Preview
@Composable
fun LegTrackerPreview() {
    GamingTheme {
        // LegTrackingShowcase already applies GamingTheme itself, so here it is nested inside a
        // second one.
        LegTrackingShowcase()
    }
}
