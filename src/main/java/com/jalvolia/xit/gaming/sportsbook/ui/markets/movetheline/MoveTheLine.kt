/*
 * Draws a move-the-line market as a column holding an odds pack for the chosen line, a carousel
 * for picking another line, optional expanded content, an expandable footer and a divider. The
 * carousel index and the expanded flag are saveable state. The outcomes shown are taken from the
 * view model's carousel item at that index. Picking a carousel item writes the new index first and
 * then reads that item's outcomes, which keeps the odds pack and the carousel on the same line. A
 * private preview builds sample outcomes and passes them through the view model.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets.movetheline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.model.AssociatedParticipant
import com.jalvolia.xit.gaming.sportsbook.ui.markets.MarketFooter
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcome
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.movetheline.MoveTheLineViewModel

/**
 * Draws the market from viewModel.carouselItems; expandedContent defaults to an empty block, so
 * expanding the footer without it adds nothing between the carousel and the footer.
 */
@Composable
public fun MoveTheLine(
    viewModel: MoveTheLineViewModel,
    expandedContent: @Composable () -> Unit = { },
) {
    // rememberSaveable keeps the chosen index when the screen is recreated; initialSelectedIndex
    // is read only when there is no saved value.
    var selectedIndex by rememberSaveable { mutableStateOf(viewModel.initialSelectedIndex) }

    //  Fall back to the initial index when the saved one is out of range
    var selectedOutcomes by remember {
        // Plain remember is not saved, so after recreation the outcomes are rebuilt from the
        // restored index. For example, with 4 carousel items and a restored index of 6, 6 >= 4, so
        // the outcomes at initialSelectedIndex are used. Because remember has no key, a different
        // viewModel passed later keeps the old outcomes until the next carousel tap.
        mutableStateOf(viewModel.carouselItems[if (selectedIndex >= viewModel.carouselItems.size) viewModel.initialSelectedIndex else selectedIndex].outcomes)
    }

    // Starts collapsed; saved so the footer keeps its expanded state across recreation.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    //  Wrap the component in a column
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        //  Show all the currently selected odds
        MoveTheLineOddsPack(
            selectedOutcomes = selectedOutcomes
        )

        //  Show the carousel to allow selection of a line
        MoveTheLineCarousel(
            itemViewModels = viewModel.carouselItems,
            selectedIndex = selectedIndex,
            onItemSelected = { index ->
                selectedIndex = index
                selectedOutcomes = viewModel.carouselItems[selectedIndex].outcomes
            }
        )

        //  Show the expanded content while the footer is expanded
        if (isExpanded) {
            // When collapsed, this content leaves composition, so any state it remembers
            // internally is discarded.
            expandedContent()
        }

        //  Draw the market footer to allow markets expansion
        MarketFooter(
            modifier = Modifier.padding(bottom = 16.dp),
            withArrow = true,
            containerColor = Color.Transparent,
            height = MoveTheLineCarouselDimens.heightStandard,
            isExpanded = isExpanded,
            onExpand = {
                isExpanded = !isExpanded
            },
        )

        // Divider inset by 1dp at the end, coloured with the theme's divider colour.
        Divider(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 1.dp, bottom = 0.dp),
            color = dkColors.objects.divider
        )
    }
}

@Composable
private fun MoveTheLinePreview() {
    // Sample data: six outcomes, three per team label, with lines running from -8.5 to 8.5 and
    // American-style odds strings.
    val heat = testOutcome(
        label = "LA Lakers",
        odds = "-200",
        line = -8.5,
        associatedParticipant = AssociatedParticipant.Participant1,
    )
    val cavs = testOutcome(
        label = "LA Lakers",
        odds = "-110",
        line = -6.5,
        associatedParticipant = AssociatedParticipant.Participant1,
    )
    val clippers = testOutcome(
        label = "LA Lakers",
        odds = "+140",
        line = 6.5,
        associatedParticipant = AssociatedParticipant.Participant1,
    )
    val bucks = testOutcome(
        label = "GS Warriors",
        odds = "-130",
        line = -6.5,
        associatedParticipant = AssociatedParticipant.Participant2,
    )
    val sixers = testOutcome(
        label = "GS Warriors",
        odds = "+140",
        line = 6.5,
        associatedParticipant = AssociatedParticipant.Participant2,
    )
    // associatedParticipant is omitted here, so testOutcome's default applies.
    val pistons = testOutcome(
        label = "GS Warriors",
        odds = "+300",
        line = 8.5,
    )

    // Each outcome is wrapped with the PlusMinusLine label type; the string arguments are given
    // out of sequence.
    val outcomes = listOf(
        testOutcomeViewModel("3", outcome = heat, labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel("1", outcome = cavs, labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel("5", outcome = clippers, labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel("6", outcome = bucks, labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel("2", outcome = sixers, labelType = OutcomeViewModel.LabelType.PlusMinusLine),
        testOutcomeViewModel("4", outcome = pistons, labelType = OutcomeViewModel.LabelType.PlusMinusLine),
    )

    GamingTheme {
        // The view model is built straight from the flat outcome list, and MoveTheLine reads its
        // carousel items and initial index.
        MoveTheLine(
            viewModel = MoveTheLineViewModel(outcomes)
        )
    }
}
