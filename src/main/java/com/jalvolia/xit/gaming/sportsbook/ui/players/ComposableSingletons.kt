/*
 * Lays out sample player cards in a padded, vertically scrolling column and keeps that content in
 * one composable lambda held in an object field.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.players

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel

/**
 * lambda_1 is the object's only member, exposed as a plain (Composer, Int) -> Unit through an
 * unchecked cast.
 */
object `ComposableSingletons$PlayerCardKt` {
    // Preview content: each sample player in the default and the compact card size.
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(665666569, false, @Composable {
            // Padding comes before verticalScroll, so the 16dp inset stays fixed around the
            // scrolling area; spacedBy adds 12dp only between cards.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                PlayerCard(model = PlayerCardModel.shoheiOhtani())
                // Same model as the card above, so only the Compact dimensions differ between the
                // pair.
                PlayerCard(
                    model = PlayerCardModel.shoheiOhtani(),
                    dimensions = PlayerCardDimensions.Compact,
                )
                // The second sample repeats the default-then-compact pairing.
                PlayerCard(model = PlayerCardModel.mikeEvans())
                PlayerCard(
                    model = PlayerCardModel.mikeEvans(),
                    dimensions = PlayerCardDimensions.Compact,
                )
            }
        }) as (Composer, Int) -> Unit
}
