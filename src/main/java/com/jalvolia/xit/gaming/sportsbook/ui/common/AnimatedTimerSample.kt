/*
 * Shows an AnimatedTimer centred above a row of five buttons, with theme colours and typography. A
 * single remembered integer is the only shared state: it starts at 0, goes to AnimatedTimer as its
 * first argument on each recomposition, and each button click overwrites it with a fixed value
 * from 0 to 4. Writing a new value recomposes the column, so AnimatedTimer gets the new number.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography

val animatedTimerSample: @Composable () -> Unit = {
    Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // state
        var state by remember { mutableStateOf(0) }

        // timer
        AnimatedTimer(
                state,
                dkColors.text.display,
                graphicalTypography.body4
        )

        // space
        Spacer(modifier = Modifier.height(16.dp))

        // buttons
        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {

            // easeIn
            Button(
                    onClick = { state = 0 }
            ) {
                // Writes 0, the same as the initial value, so a click before any other button
                // changes nothing. The default mutableStateOf policy treats an equal value as no
                // change.
                Text("easeIn")
            }

            // easeOut
            Button(
                    onClick = { state = 1 }
            ) {
                Text("easeOut")
            }

            // easeOutIn
            Button(
                    onClick = { state = 2 }
            ) {
                Text("easeOutIn")
            }

            // linear
            Button(
                    onClick = { state = 3 }
            ) {
                Text("Linear")
            }

            // string reveal
            Button(
                    onClick = { state = 4 }
            ) {
                // Writes 4, the highest value any button in this row produces.
                Text("StringAnimateTest")
            }
        }
    }
}
