/*
 * Builds a live in-game screen that mirrors two stores' state into Compose state and shows the
 * first featured event group's offers as rows of participant outcome buttons. LiveInGameV1
 * collects each store's stateFlow in a coroutine tied to a DisposableEffect, derives the offer
 * list, and passes a selection callback down through OneParticipantThreeOutcomes,
 * ParticipantOutcomesRowView and OutcomeView. A tap on an outcome dispatches a toggle to the live
 * data store, then an add or remove to the bet slip store, chosen by the outcome's selected flag
 * as it was when rendered. Separate buttons dispatch a randomly priced outcome update and show or
 * hide a bet slip listing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvolia.xit.gaming.core.theme.DkStyles
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.model.archive.Offer
import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.BetSlipActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.BetSlipViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.LiveDataActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.LiveDataViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.OneParticipantThreeOutcomesViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.ParticipantOutcomes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A simple V1 example for a Live In Game screen.
 */
@Composable
fun LiveInGameV1(liveDataViewModel: LiveDataViewModel, betSlipViewModel: BetSlipViewModel) {
    // Subscribe to the LiveData Store.
    var liveDataState by remember { mutableStateOf(liveDataViewModel.store.state) }
    // Keyed on the view model, so a new view model cancels the old collector and starts a new one;
    // onDispose cancels the job when the screen leaves the composition, so collection does not
    // outlive it.
    DisposableEffect(liveDataViewModel) {
        // The collector runs on Dispatchers.IO and writes into snapshot state, which triggers
        // recomposition; the initial value from store.state covers the time before the first
        // emission.
        val subscription = CoroutineScope(Dispatchers.IO).launch {
            liveDataViewModel.store.stateFlow.collect { liveDataState = it }
        }

        onDispose { subscription.cancel() }
    }

    // Subscribe to the BetSlip Store.
    var betSlipState by remember { mutableStateOf(betSlipViewModel.store.state) }
    // Same subscription pattern as for the live data store, feeding betSlipState, whose
    // selectedOutcomes drive the counter and the bet slip listing.
    DisposableEffect(betSlipViewModel) {
        val subscription = CoroutineScope(Dispatchers.IO).launch {
            betSlipViewModel.store.stateFlow.collect { betSlipState = it }
        }

        onDispose { subscription.cancel() }
    }

    // Get the current offers from the state.
    val featuredDisplayGroups = liveDataState.liveResponse.featuredDisplayGroups
    // Each level takes only its first element, and getOrNull turns a missing or empty level into
    // null, so an absent display group, subcategory or event group yields an empty offer list
    // instead of throwing.
    val firstDisplayGroup = featuredDisplayGroups?.getOrNull(0)
    val firstFeaturedSubcategory = firstDisplayGroup?.featuredSubcategories?.getOrNull(0)
    val firstFeaturedGroup = firstFeaturedSubcategory?.featuredEventGroupSubcategories?.getOrNull(0)
    val eventOffers = firstFeaturedGroup?.offers ?: emptyList()

    // Kept across recompositions and local to this screen; the bet slip starts hidden.
    var showBetSlip by remember { mutableStateOf(false) }

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Simulates an odds update for a single outcome.
            UpdateOddsView(liveDataViewModel)

            // Shows the number of selected outcomes and toggles the bet slip.
            ToggleBetSlipView(betSlipState.selectedOutcomes.size) {
                showBetSlip = !showBetSlip
            }
        }

        if (showBetSlip) {
            // Simple bet slip listing the selected outcomes.
            BetSlipSimple(betSlipState.selectedOutcomes)
        }

        // Displays a single set of 3 outcomes for a different types of outcomes for one participant.
        OneParticipantThreeOutcomes(eventOffers = eventOffers) { outcome: Outcome ->
            // Inform the LiveDataViewModel of the new selection change.
            liveDataViewModel.store.dispatch(LiveDataActions.ToggleOutcomeSelection(outcome))

            // Update the BetSlip selected outcomes, based on if the selected outcome
            // was already selected or not.
            if (outcome.selected) {
                // outcome is the value captured when its button was rendered, so selected true
                // means it was already chosen and is now removed, while false means it is being
                // added.
                betSlipViewModel.store.dispatch(BetSlipActions.RemoveOutcome(outcome))
            } else {
                betSlipViewModel.store.dispatch(BetSlipActions.AddOutcome(outcome))
            }
        }
    }
}

@Composable
fun UpdateOddsView(liveDataViewModel: LiveDataViewModel) {
    var selected by remember { mutableStateOf(false) }
    Column(
        modifier =
            Modifier.padding(DkStyles.dimensions.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val colors =
            ButtonDefaults.buttonColors(
                containerColor =
                    if (selected) {
                        dkColors.objects.selectedOddsButton
                    } else {
                        dkColors.objects.oddsButton
                    },
            )
        // Each click builds an Outcome with fixed provider ids and a random American price from 2
        // to 900, for example 350 becomes "+350", and dispatches it as an update; the decimal and
        // fractional fields are sent with the same fixed values every time. The button has no
        // content.
        Button(
            onClick = {
                // Manually constructing an Outcome that can be used to update an existing Outcome.
                val randomAmericanOdd = (2..900).random()
                val americanOddsString =
                    if (randomAmericanOdd >= 0) "+$randomAmericanOdd" else "$randomAmericanOdd"
                val putting =
                    Outcome(
                        providerOutcomeId = "0QA124829125#1375464172_13L2993Q1350842Q2-1",
                        providerOfferId = "124829125",
                        label = "Scottie Scheffler",
                        oddsAmerican = americanOddsString,
                        oddsDecimal = 4.0,
                        oddsDecimalDisplay = "4.00",
                        oddsFractional = "2/1",
                        participant = "Scottie Scheffler",
                    )
                // Inform the LiveDataViewModel that it needs to update the value.
                liveDataViewModel.store.dispatch(LiveDataActions.UpdateOutcome(outcome = putting))
            },
            colors = colors,
        ) {
        }
    }
}

@Composable
fun ToggleBetSlipView(
    selectedOfferOutcomesCount: Int,
    toggle: () -> Unit,
) {
    // Tracks the open state from this button's side; it flips only together with toggle, so the
    // highlight and showBetSlip stay in step while every toggle goes through this button.
    var selected by remember { mutableStateOf(false) }
    Column(
        modifier =
            Modifier.padding(DkStyles.dimensions.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val colors =
            ButtonDefaults.buttonColors(
                containerColor =
                    if (selected) {
                        dkColors.objects.selectedOddsButton
                    } else {
                        dkColors.objects.oddsButton
                    },
            )
        Button(
            onClick = {
                if (selectedOfferOutcomesCount > 0) {
                    // Reached only when the count is above zero; with a count of 0 a click changes
                    // neither the highlight nor the bet slip visibility.
                    selected = !selected
                    toggle()
                }
            },
            colors = colors,
        ) {
            val textColor =
                if (selected) {
                    dkColors.text.buttonSelected
                } else {
                    dkColors.text.activeDefault
                }
            // The count is whatever the caller passes, here the size of the bet slip's selected
            // outcomes.
            Text(text = "Selected: $selectedOfferOutcomesCount", color = textColor)
        }
    }
}

@Composable
fun OneParticipantThreeOutcomes(
    eventOffers: List<List<Offer>>,
    outcomeSelected: (Outcome) -> Unit,
) {
    // The view model turns the nested offer lists into header labels and per-participant outcome
    // rows, and is created from eventOffers on each composition of this function.
    val viewModel = OneParticipantThreeOutcomesViewModel(offers = eventOffers)
    Column {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // spacer pushes headers over to the right side of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Header columns are 60.dp wide, the same width as each OutcomeView button.
            OneParticipantThreeOutcomeHeader(headerLabels = viewModel.offerLabels)
        }
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(DkStyles.dimensions.xxx_small),
        ) {
            val participantOutcomes = viewModel.participantOutcomes
            // One ParticipantOutcomesRowView per entry, composed lazily, each receiving the same
            // selection callback.
            items(participantOutcomes) { participantOutcome ->
                ParticipantOutcomesRowView(
                    participantOutcomes = participantOutcome,
                    outcomeSelected = outcomeSelected,
                )
            }
        }
    }
}

@Composable
fun OneParticipantThreeOutcomeHeader(headerLabels: List<String>) {
    // Emits one fixed-width column per label straight into the caller's Row, so the labels sit
    // side by side; an empty list emits nothing.
    headerLabels.forEach { headerLabel: String ->
        Column(
            modifier = Modifier.width(60.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DkStyles.dimensions.xx_small),
        ) {
            Text(text = headerLabel, fontSize = 12.sp)
        }
    }
}

@Composable
fun ParticipantOutcomesRowView(
    participantOutcomes: ParticipantOutcomes,
    outcomeSelected: (Outcome) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null participant shows as an empty label rather than skipping the row, so its outcome
        // buttons still render.
        val participant = participantOutcomes.participant ?: ""
        Text(
            text = participant,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The weighted spacer takes the free width, pushing the outcome buttons to the right edge,
        // as the spacer before the header does.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(DkStyles.dimensions.xxx_small),
            verticalAlignment = Alignment.Top,
        ) {
            participantOutcomes.outcomes.forEach {
                Column {
                    OutcomeView(
                        outcome = it,
                        outcomeSelected = outcomeSelected,
                    )
                }
            }
        }
    }
}

@Composable
fun OutcomeView(
    outcome: Outcome,
    outcomeSelected: (Outcome) -> Unit,
) {
    val oddsColor = dkColors.objects.oddsButton
    val selectedOddsColor = dkColors.objects.selectedOddsButton

    // Steady-state color: the selected color when the outcome is selected, otherwise the default
    // odds color.
    val targetColor = if (outcome.selected) selectedOddsColor else oddsColor

    // Remembered per OutcomeView and starting from the default color; it is created once and not
    // reset when a different outcome is passed in.
    val animatableColor = remember { Animatable(oddsColor) }
    if (outcome.hasUpdated) {
        // Keyed on Unit, so the flash runs once while hasUpdated stays true; if hasUpdated turns
        // false the effect leaves the composition and is cancelled, and a later true starts it
        // again. Three 500 ms runs toward the selected color plus 500 ms back take about two
        // seconds.
        LaunchedEffect(Unit) {
            // Flash to the selected color three times,
            // then animate back to the default color.
            animatableColor.animateTo(
                targetValue = selectedOddsColor,
                animationSpec = repeatable(3, tween(500)),
            )
            animatableColor.animateTo(targetValue = oddsColor, animationSpec = tween(500))
        }
    }

    val contentPadding = PaddingValues(DkStyles.dimensions.none)
    val modifier = Modifier.width(60.dp).height(42.dp)
    val colors =
        ButtonDefaults.buttonColors(
            containerColor =
                if (outcome.hasUpdated && !outcome.selected) {
                    // The animated color is used only for updated outcomes that are not selected;
                    // a selected outcome shows the selected color even while a flash is running.
                    animatableColor.value
                } else {
                    targetColor
                },
        )
    Button(
        onClick = {
            outcomeSelected(outcome)
        },
        modifier = modifier,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        val americanOdds = outcome.oddsAmerican
        // With no American odds the button renders empty but still reports clicks through
        // outcomeSelected.
        if (americanOdds != null) {
            val color =
                if (outcome.selected) {
                    dkColors.text.buttonSelected
                } else {
                    dkColors.text.activeDefault
                }
            Text(text = americanOdds, color = color)
        }
    }
}
