/*
 * Renders one event's block of quick same-game parlay picks. The block holds an optional
 * scoreboard, one selection per parlay, a "More SGPs" button and an inset divider, stacked 16dp
 * apart. QuickSGPItem builds the column and sends button taps out through onEventClicked.
 * QuickSGPSelection draws each parlay's legs and odds from its view model.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.quicksgp

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.labelXLargeBold
import com.jalvolia.xit.gaming.core.theme.shapes
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.ui.ParlayLeg
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsComponent
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.Scoreboard
import com.jalvolia.xit.gaming.sportsbook.util.extension.toString
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp.SameGameParlayViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * When model is null, no scoreboard is drawn and tapping the button does nothing, so the parlay
 * list and button still render without event data.
 */
@Composable
fun QuickSGPItem(
    sgps: List<SameGameParlayViewModel>,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    modifier: Modifier = Modifier,
    model: EventViewModel? = null,
    event: Event? = null
) {
    // The context is read during composition because LocalContext cannot be read inside the
    // onClick lambda, which runs outside composition; it is used later to format the event time.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .background(color = dkColors.background),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The scoreboard shows intervals only when the event view model reports it has them.
        model?.let {
            Scoreboard(
                eventViewModel = it,
                showIntervals = it.hasEventIntervals,
            )
        }

        // Parlays appear in list order; an empty list leaves just the button and divider.
        sgps.forEach {
            QuickSGPSelection(
                sgp = it,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
        }
        // On tap, the click params take the model's id and the event's formatted time display, or
        // an empty string when event or its timeDisplay is null, plus a fixed true flag; the event
        // argument is read only here.
        Button(
            onClick = { model?.let { onEventClicked(UserActionParams.OnEventClickedParams(it.id, event?.timeDisplay?.toString(context) ?: "", true)) } },
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp),
            shape = shapes.large,
            colors = ButtonDefaults.textButtonColors(
                containerColor = dkColors.background,
                contentColor = dkColors.text.activeSecondary
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            contentPadding = PaddingValues(0.dp),
            // Interaction source that ignores all interactions, so the button shows no press feedback
            interactionSource = remember {
                // Remember keeps this single object across recompositions instead of building a
                // new source each time.
                object : MutableInteractionSource {
                    override val interactions: Flow<Interaction> = emptyFlow()

                    override suspend fun emit(interaction: Interaction) {}

                    /**
                     * Each emission is reported as accepted even though it is dropped, so callers
                     * never see a failed emit.
                     */
                    override fun tryEmit(interaction: Interaction): Boolean = true
                }
            },
            content = {
                Text(
                    text = "More SGPs",
                    style = labelXLargeBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            },
        )
        // The divider uses the same 16dp side inset as the parlay selections above it.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = dkColors.objects.divider
        )
    }
}


/**
 * The same view model supplies both the leg labels and markets and the odds, with 16dp between
 * them.
 */
@Composable
private fun QuickSGPSelection(
    sgp: SameGameParlayViewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(color = dkColors.background),
        verticalArrangement = Arrangement.Top
    ) {
        ParlayLeg(
            labelsAndMarkets = sgp.labelsAndMarkets,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        OddsComponent(
            viewModel = sgp,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The preview passes no parlays and no event model, so it shows only the button and divider.
 */
@Composable
fun QuickSGPItemPreview() {
    GamingTheme(!dkColors.isLight) {
        QuickSGPItem(emptyList(), onEventClicked = { }, Modifier)
    }
}
