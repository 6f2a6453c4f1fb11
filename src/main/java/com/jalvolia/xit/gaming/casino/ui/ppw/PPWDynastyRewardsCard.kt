/*
 * Shows a rewards-tier progress card in two layers: a stateful composable that reads a view
 * model's store, and a stateless one that draws the layout. The stateful overload collects the
 * store's state flow, replaces missing progress, label and next-tier values with defaults, and
 * sends info-button clicks back to the same store as ClickInfoButton. The stateless overload
 * places a title row with an info button, a progress bar and one line of status text inside a
 * PPWCard. Because it takes plain values, the preview and other callers can use it without a view
 * model.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.ui.common.InfoButton
import com.jalvolia.xit.gaming.casino.ui.common.ProgressBar
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.DynastyCardActions
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDynastyCardViewModel
import com.jalvolia.xit.gaming.core.theme.yellow700

@Composable
fun PPWDynastyRewardsCard(
    modifier: Modifier = Modifier,
    model: PPWDynastyCardViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED, and
    // each new emission recomposes this function with the latest state.
    val state by model.store.stateFlow.collectAsStateWithLifecycle()

    // Null progress becomes 0, and null label or next tier becomes an empty string. An empty next
    // tier makes the stateless overload leave out the next-status segment.
    PPWDynastyRewardsCard(
        progressPercentageValue = state.nextTierProgressPercentValue ?: 0,
        progressLabel = state.nextTierProgressLabel ?: "",
        backgroundImageSource = state.backgroundImageSource,
        currentStatusTier = state.currentStatusTier,
        nextStatusTier = state.nextStatusTier ?: "",
        iconImageSource = state.logoImageSource,
        onClickInfoButton = { model.store.dispatch(DynastyCardActions.ClickInfoButton) },
        modifier = modifier
    )
}

/**
 * All displayed values arrive as parameters, and the only output is the info-button callback, so
 * this overload keeps no state of its own.
 */
@Composable
fun PPWDynastyRewardsCard(
    progressPercentageValue: Int,
    progressLabel: String,
    backgroundImageSource: String,
    currentStatusTier: String,
    nextStatusTier: String,
    iconImageSource: String,
    onClickInfoButton: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The top tier has no next status to show
    val nextStatus =   if (currentStatusTier != "Onyx" && nextStatusTier.isNotEmpty()) {
        "• " + stringResource(R.string.next_status) + ": ${nextStatusTier}"
    } else ""

    PPWCard(
        modifier,
        iconImageSource,
        backgroundImageSource,
        false,
        {},
        8
    ) {
        // The content lambda passed to PPWCard holds the card's text and progress bar, stacked
        // from the top and aligned to the start edge.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box {
                Column(
                    Modifier
                        .fillMaxHeight()
                        .padding(start = 12.dp)
                ) {
                    // SpaceBetween puts the title at the start edge and the info button at the end
                    // edge of the full-width row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 1.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.ppw_dynasty_title),
                            style = titleStyle
                        )
                        InfoButton(onClick = { onClickInfoButton() })
                    }
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                    ) {
                        // The integer percentage reaches ProgressBar unchanged, because this
                        // function neither scales nor clamps it.
                        ProgressBar(
                            progress = progressPercentageValue,
                            color = yellow700
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 1.5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This single line joins the progress label, the localized current-status
                        // text, the tier and the optional next-status segment. With the preview
                        // values it reads "1,000 / 5,000 • <current_status>: Bronze •
                        // <next_status>: Silver". When nextStatus is empty, the line ends in one
                        // space.
                        Text(
                            text = "$progressLabel • ${stringResource(R.string.current_status)}: " +
                                    "$currentStatusTier $nextStatus",
                            textAlign = TextAlign.Start,
                            style = progressLabelStyle
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both styles are top-level vals, so each is built once and shared across recompositions rather
 * than rebuilt on every call.
 */
private val titleStyle = TextStyle(
    lineHeight = 20.sp,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    color = Color.White,
)

private val progressLabelStyle = TextStyle(
    color = Color.White,
    fontSize = 10.sp
)

@Preview
@Composable
fun PPWDynastyRewardsCardPreview() {
    // Progress 20 with Bronze as the current tier and Silver as the next tier shows both status
    // segments and a bar one fifth full.
    PPWDynastyRewardsCard(
        progressPercentageValue = 20,
        progressLabel = "1,000 / 5,000",
        backgroundImageSource = "https://cdn.example/static/ppw/dynasty-bronze.png",
        currentStatusTier = "Bronze",
        nextStatusTier = "Silver",
        iconImageSource = "https://cdn.example/static/ppw/dynasty-logo.png",
        onClickInfoButton = {}
    )
}
