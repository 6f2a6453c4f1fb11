/*
 * Builds the vertical stack of game-launch buttons in an info modal, choosing which buttons appear
 * from flags for jackpot, opt-in, login, casino credits and demo support. LaunchButtonStack holds
 * no state of its own: each tap goes back to the caller through a callback, and the caller owns
 * every flag. isOptOutButtonLoading is the one value that affects all buttons, putting the opt-out
 * button into its loading state and disabling the others. The order from top to bottom is jackpot
 * status with opt-out or opt-in, then casino credits, then cash, then demo. ButtonStackPreview
 * renders one fixed set of flags inside GamingTheme.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.theme.transparent
import com.jalvolia.xit.gaming.core.theme.white
import com.jalvolia.xit.gaming.core.ui.common.ButtonShape
import com.jalvolia.xit.gaming.core.ui.common.ButtonState
import com.jalvolia.xit.gaming.core.ui.common.ButtonType
import com.jalvolia.xit.gaming.core.ui.common.DkButton

@Composable
fun LaunchButtonStack(
    hasCasinoCredits: Boolean,
    isDemoable: Boolean,
    hasJackpot: Boolean,
    isOptedIn: Boolean,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    isUserLoggedIn: Boolean,
    isOptOutButtonLoading: Boolean,
    onOptIn: () -> Unit,
    onOptOut: () -> Unit,
    onLaunchCashGame: () -> Unit,
    onLaunchCasinoCreditsGame: () -> Unit,
    onLaunchDemo: () -> Unit
) {
    // The caller's padding is applied first, and the fixed 10dp top and 20dp bottom padding is
    // added inside it, over a black background.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .background(Color.Black)
            .padding(padding)
            .padding(top = 10.dp, bottom = 20.dp)
    ) {
        // This branch and the opt-in branch below test isOptedIn in opposite ways, so at most one
        // of them shows for a given set of flags.
        if (hasJackpot && isOptedIn && isUserLoggedIn) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The icon has a null contentDescription, so screen readers get only the text that
                // follows it.
                Image(
                    painter = painterResource(R.drawable.check_circle_filled),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    stringResource(R.string.jackpot_currently_opted_in),

                    fontWeight = FontWeight.Bold,
                    color = dkColors.objects.jackpot
                )
            }

            // While an opt-out is pending, this button shows Loading rather than Disabled, so the
            // spinner appears on the button the user tapped.
            DkButton(
                title = stringResource(id = R.string.jackpot_opt_out),
                clickAction = onOptOut,
                shape = ButtonShape.Pill,
                state = if (isOptOutButtonLoading) ButtonState.Loading else ButtonState.Active,
                type = ButtonType.Custom,
                customButtonColor = transparent,
                customTextColor = white,
            )
        }

        if (isUserLoggedIn && isOptedIn.not() && hasJackpot) {
            // This uses the same loading flag as opt-out, so opt-in stays disabled while an
            // opt-out is still in flight.
            DkButton(
                title = stringResource(id = R.string.info_modal_opt_in_and_play),
                clickAction = onOptIn,
                shape = ButtonShape.Pill,
                type = ButtonType.Custom,
                state = if (isOptOutButtonLoading) ButtonState.Disabled else ButtonState.Active,
                customButtonColor = dkColors.objects.jackpot,
                customTextColor = grey900
            )
        }

        // Credits need both the flag and a logged-in user. If hasCasinoCredits is true but the
        // user is logged out, this button is hidden.
        if (hasCasinoCredits && isUserLoggedIn) {
            DkButton(
                title = stringResource(id = R.string.info_modal_play_with_casino_credits),
                clickAction = onLaunchCasinoCreditsGame,
                shape = ButtonShape.Pill,
                type = ButtonType.Custom,
                state = if (isOptOutButtonLoading) ButtonState.Disabled else ButtonState.Active,
                customButtonColor = Color.White,
                customTextColor = grey900
            )
        }

        // The cash button is the only one drawn for every set of flags. Its label changes to the
        // cash wording whenever hasCasinoCredits is true, even when the credits button above is
        // hidden because the user is logged out.
        DkButton(
            title = if (hasCasinoCredits) stringResource(id = R.string.info_modal_play_with_cash) else stringResource(
                id = R.string.play_text
            ),
            clickAction = onLaunchCashGame,
            shape = ButtonShape.Pill,
            type = ButtonType.Custom,
            state = if (isOptOutButtonLoading) ButtonState.Disabled else ButtonState.Active,
        )

        if (isDemoable) {
            // Uses the Link type with no shape, so it renders differently from the pill buttons
            // above it.
            DkButton(
                title = stringResource(id = R.string.demo_text),
                clickAction = onLaunchDemo,
                type = ButtonType.Link,
                state = if (isOptOutButtonLoading) ButtonState.Disabled else ButtonState.Active,
            )
        }
    }
}

@Composable
fun ButtonStackPreview() {
    GamingTheme(true) {
        // With these flags (logged in, jackpot, not opted in, credits, demoable), the stack shows
        // opt-in, casino credits, "play with cash" and demo, with no opted-in status row.
        LaunchButtonStack(
            hasCasinoCredits = true,
            isDemoable = true,
            hasJackpot = true,
            isOptedIn = false,
            isUserLoggedIn = true,
            isOptOutButtonLoading = false,
            onOptIn = {},
            onOptOut = {},
            onLaunchCashGame = {},
            onLaunchCasinoCreditsGame = {},
            onLaunchDemo = {},
        )
    }
}
