/*
 * Draws a vertical chain of parlay outcomes, where each row shows a circle icon, an outcome label
 * and an optional market name, with a short dashed connector between rows. The two ParlayLeg
 * overloads differ only in where the market name comes from: one name shared by every row, or one
 * name per label. Both pass each entry to ParlayOutcomeRow and place ParlaySpacer between rows,
 * never after the last one.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * Every row receives the same marketName, and an empty labels list gives an empty Column.
 */
@Composable
fun ParlayLeg(
    labels: List<String>,
    marketName: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy((-2).dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        labels.forEachIndexed { index, label ->
            ParlayOutcomeRow(label, marketName)
            // lastIndex is size minus one, so three labels get spacers after indexes 0 and 1 only,
            // which makes two connectors.
            if (index < labels.lastIndex) {
                ParlaySpacer()
            }
        }
    }
}

@Composable
fun ParlayLeg(
    labelsAndMarkets: List<Pair<String, String>>,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy((-2).dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Each pair is destructured so every row can carry its own market name.
        labelsAndMarkets.forEachIndexed { index, (label, marketName) ->
            ParlayOutcomeRow(label, marketName)
            if (index < labelsAndMarkets.lastIndex) {
                ParlaySpacer()
            }
        }
    }
}

@Composable
fun ParlayOutcomeRow(
    label: String,
    marketName: String?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_circle),
            contentDescription = "Circle",
        )
        Spacer(modifier = Modifier.width(7.dp))
        Text(
            text = label,
            color = dkColors.text.display,
            style = regularTypography.body3,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A null or empty market name drops the second Text, leaving only the icon and the label.
        if (!marketName.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.parlay_label_format, marketName),
                color = dkColors.text.label,
                style = regularTypography.body3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun ParlaySpacer() {
    // In the 12dp-tall box, four segments with three 1dp gaps share the remaining 9dp by weight,
    // so each segment is 2.25dp tall and 1dp wide, centred to form a dashed line.
    Column(
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(12.dp)
            .height(12.dp),
    ) {
        repeat(4) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .weight(1f)
                    .clip(RectangleShape)
                    .background(
                        color = dkColors.objects.parlayTrain,
                    ),
            )
        }
    }
}

@Composable
fun ParlayLegPreview() {
    GamingTheme {
        // Three pairs, each with its own market, render three rows and two connectors.
        ParlayLeg(
            labelsAndMarkets = listOf(
                "Nelly Korda" to "To Win 6th Round H2H",
                "Wolves" to "Live Total Goals",
                "Michelle Wie West" to "1st Round - Winner",
            ),
        )
    }
}
