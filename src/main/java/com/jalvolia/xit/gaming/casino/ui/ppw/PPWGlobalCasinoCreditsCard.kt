/*
 * Renders the PPW global casino credits card. The first overload reads state from the view model's
 * store and passes its strings to a stateless overload. The stateless overload lays out a title
 * and a formatted description inside the shared PPWCard container. Clicks go the other way: each
 * one becomes a new GlobalCasinoCardClicked action dispatched to the same store. The card type
 * only changes the description's text color, and three previews show each type with fixed sample
 * values.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.GlobalCasinoCreditsCardActions
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWGlobalCasinoCreditsCardViewModel

/**
 * In context of the PPW mission, the Global Casino Credits card shows the user's credit amount together with
 * the amount that is soon to expire and its expiration date.
 */

private val expiredIconColor: Color = Color(0xFF931020)
private val completedIconColor: Color = Color(0xFFB1FF14)
/**
 * Alpha byte 0x66 is 102 of 255, so on EXPIRED cards the description is white at about 40%
 * opacity.
 */
private val expiredTextColor: Color = Color(0x66FFFFFF)

/**
 * The title Text passes no color of its own, so its white comes from this style.
 */
private val titleStyle: TextStyle =
    TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp,
    )

/**
 * This White never shows, because the description Text passes an explicit color, and that takes
 * precedence over the style's color.
 */
private val subTitleStyle: TextStyle =
    TextStyle(
        color = Color.White,
        fontSize = 10.sp,
        lineHeight = 10.sp,
    )

private val completedTextStyle: TextStyle =
    TextStyle(
        color = Color.Black,
        fontSize = 8.sp,
        fontWeight = FontWeight(700),
        lineHeight = 12.sp,
    )

private val expiredTextStyle: TextStyle =
    TextStyle(
        color = Color.White,
        fontSize = 8.sp,
        fontWeight = FontWeight(700),
        lineHeight = 12.sp,
    )

private val inProgressTextStyle: TextStyle =
    TextStyle(
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight(400),
    )

@Composable
fun PPWGlobalCasinoCreditsCard(
    viewModel: PPWGlobalCasinoCreditsCardViewModel = viewModel(),
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, so updates pause while the owner is below STARTED. Reading
    // state.value below subscribes this composition, so each new state recomposes the card with
    // fresh strings.
    val state = viewModel.store.stateFlow.collectAsStateWithLifecycle()

    // The type is fixed to IN_PROGRESS whatever the state holds, so through this path the
    // description is always full white.
    PPWGlobalCasinoCreditsCard(
        onCardClicked = {
            viewModel.store.dispatch(GlobalCasinoCreditsCardActions.GlobalCasinoCardClicked())
        },
        backgroundImageSource = state.value.backgroundImageSource,
        iconImageSource = state.value.iconImageSource,
        type = PPWGlobalCreditsCardType.IN_PROGRESS,
        modifier = modifier,
        displayAmount = state.value.displayAmountString,
        soonToExpireAmount = state.value.soonToExpireAmountString,
        expirationDate = state.value.soonToExpireDate,
    )
}

/**
 * All data arrives as parameters, so this version needs no view model and can be previewed
 * directly. Because modifier sits in the middle of the list, callers pass every argument by name.
 */
@Composable
fun PPWGlobalCasinoCreditsCard(
    onCardClicked: () -> Unit,
    backgroundImageSource: String?,
    iconImageSource: String?,
    type: PPWGlobalCreditsCardType,
    modifier: Modifier = Modifier,
    displayAmount: String,
    soonToExpireAmount: String,
    expirationDate: String,
) {
    // PPWCard takes the icon, background, click handler and a horizontal row padding of 8. The
    // trailing lambda is the card's content.
    PPWCard(
        modifier = modifier,
        iconImageSource = iconImageSource,
        backgroundImageSource = backgroundImageSource,
        onCardClicked = onCardClicked,
        rowPaddingHorizontal = 8,
    ) {
        // Puts a 12 dp gap before the text block inside the card's content.
        Spacer(Modifier.width(12.dp))

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.ppw_global_casino_credits_title),
                    modifier = Modifier.align(Alignment.Start),
                    style = titleStyle,
                )

                // The resource is formatted with positional arguments in the order displayAmount,
                // soonToExpireAmount, expirationDate. Reordering them swaps the values in the
                // sentence unless the resource's placeholders change too. In the in-progress
                // preview, "$50", "$50" and "05/22/23" fill those slots in that order. The 180 dp
                // width makes longer text wrap within that width.
                Text(
                    text = stringResource(
                        R.string.ppw_global_casino_credits_description,
                        displayAmount,
                        soonToExpireAmount,
                        expirationDate,
                    ),
                    modifier = Modifier.align(Alignment.Start).width(180.dp),
                    color = if (type == PPWGlobalCreditsCardType.EXPIRED) expiredTextColor else Color.White,
                    style = subTitleStyle,
                )
            }
        }
    }
}

/**
 * The three previews share the same image URLs and differ only in type and amounts. Each one
 * renders in both light and dark themes.
 */
@PreviewLightDark
@Composable
fun InProgressPPWGlobalCasinoCreditsCardPreview() {
    PPWGlobalCasinoCreditsCard(
        onCardClicked = {},
        backgroundImageSource = "https://casino.example/static/ppw/global-casino-credit-native-v2-background.png",
        iconImageSource = "https://casino.example/static/ppw/global-casino-credit-native-v2-icon.png",
        type = PPWGlobalCreditsCardType.IN_PROGRESS,
        displayAmount = "$50",
        soonToExpireAmount = "$50",
        expirationDate = "05/22/23",
    )
}

@PreviewLightDark
@Composable
fun CompletedPPWGlobalCasinoCreditsCardPreview() {
    // COMPLETED takes the same White branch as IN_PROGRESS, so this preview differs from the
    // in-progress one only in its amounts.
    PPWGlobalCasinoCreditsCard(
        onCardClicked = {},
        backgroundImageSource = "https://casino.example/static/ppw/global-casino-credit-native-v2-background.png",
        iconImageSource = "https://casino.example/static/ppw/global-casino-credit-native-v2-icon.png",
        type = PPWGlobalCreditsCardType.COMPLETED,
        displayAmount = "$125",
        soonToExpireAmount = "$50",
        expirationDate = "05/22/23",
    )
}

@PreviewLightDark
@Composable
fun ExpiredPPWGlobalCasinoCreditsCardPreview() {
    // This is the only preview whose description uses expiredTextColor.
    PPWGlobalCasinoCreditsCard(
        onCardClicked = {},
        backgroundImageSource = "https://casino.example/static/ppw/global-casino-credit-native-v2-background.png",
        iconImageSource = "https://casino.example/static/ppw/global-casino-credit-native-v2-icon.png",
        type = PPWGlobalCreditsCardType.EXPIRED,
        displayAmount = "$125",
        soonToExpireAmount = "$50",
        expirationDate = "05/22/23",
    )
}
