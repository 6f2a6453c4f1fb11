/*
 * Renders a jackpot's info-modal block in Jetpack Compose. JackpotStack emits the title, then
 * picks one of two layouts based on isPlayerContributedJackpot(). The player-contributed layout is
 * a bordered card with a contribution banner across its top and a column of rows, one per pot,
 * each built by PotDetailsRow. The marketing layout shows only the first pot's amount on a single
 * line. Every currency amount goes through formatFullNumberCurrency with the template mapped from
 * currencyCode and 2 as the last argument, and the three private text styles are shared across
 * these composables.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.Pot
import com.jalvolia.xit.gaming.casino.util.formatFullNumberCurrency
import com.jalvolia.xit.gaming.casino.util.mapCurrencyCodeToCurrencyDisplayTemplate
import com.jalvolia.xit.gaming.core.R as CoreR
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.black
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.grey700
import com.jalvolia.xit.gaming.core.theme.grey800
import com.jalvolia.xit.gaming.core.theme.white

/**
 * Sets no color, so each user supplies one through the Text color parameter or through span
 * styles; used by the banner, the marketing line and the pot rows.
 */
private val potDetailsStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = FontFamily(
        Font(CoreR.font.inter_semibold)
    )
)

/**
 * Small 8sp white style for the must-hit-by line under each pot's amount.
 */
private val mustHitByPotDetailsStyle = TextStyle(
    fontSize = 8.sp,
    fontFamily = FontFamily(
        Font(CoreR.font.inter_bold)
    ),
    color = white,
)

private val jackpotTitleStyle = TextStyle(
    fontSize = 20.sp,
    color = white,
    fontFamily = FontFamily(
        Font(CoreR.font.inter_extrabold)
    )
)

/**
 * Emits the title and the stack as two sibling nodes with no wrapping container, so the caller's
 * layout decides how they stack. The same modifier is applied to both, and the marketing branch
 * adds 72dp of horizontal padding on top of it.
 */
@Composable
fun JackpotStack(
    currencyCode: String,
    jalvoLiaJackpot: JalvoLiaJackpot,
    modifier: Modifier = Modifier
) {

    // A null title becomes an empty string, so the Text and its 8dp/16dp vertical padding are
    // still laid out.
    Text(
        text = jalvoLiaJackpot.title.orEmpty(),
        modifier = modifier
            .padding(top = 8.dp, bottom = 16.dp, start = 0.dp, end = 0.dp),
        style = jackpotTitleStyle
    )

    if (jalvoLiaJackpot.isPlayerContributedJackpot()) {
        PlayerContributedJackpotStack(
            currencyCode = currencyCode,
            jalvoLiaJackpot = jalvoLiaJackpot,
            modifier = modifier
        )
    } else {
        MarketingJackpotStack(
            currencyCode = currencyCode,
            jalvoLiaJackpot = jalvoLiaJackpot,
            modifier = modifier.padding(horizontal = 72.dp)
        )
    }
}

@Composable
fun PlayerContributedJackpotStack(
    currencyCode: String,
    jalvoLiaJackpot: JalvoLiaJackpot,
    modifier: Modifier = Modifier
) {
    // Outer card: 16dp rounded background with a 1dp border in the jackpot color; the banner and
    // the pot column below are both children of this Box.
    Box(
        modifier = modifier
            .background(grey800, shape = RoundedCornerShape(16.dp))
            .border(width = 1.dp, color = dkColors.objects.jackpot, shape = RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Banner pinned to the top, 32dp tall; only its top corners are rounded, matching the
        // card's 16dp radius so it sits flush inside the border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .align(Alignment.TopCenter)
                .background(
                    color = dkColors.objects.jackpot,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // String.format without a locale uses the device's default locale, so the decimal
            // separator follows it, e.g. 0.5 gives "0.50" or "0,50". The result fills the
            // placeholder in jackpot_contribution_value_title.
            Text(
                text = stringResource(
                    id = R.string.jackpot_contribution_value_title,
                    String.format("%.2f", jalvoLiaJackpot.contributionValue)
                ),
                style = potDetailsStyle,
                color = black
            )
        }

        // The 48dp top padding clears the 32dp banner and leaves a 16dp gap before the first pot
        // row.
        Box(
            modifier = Modifier.padding(top = 48.dp, bottom = 16.dp, start = 16.dp, end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Exactly one pot uses the single-pot wording. Zero pots, several pots or a null
                // list take the else branch, and a null or empty list draws no rows.
                if (jalvoLiaJackpot.pots?.size == 1) {
                    PotDetailsRow(
                        currencyCode = currencyCode,
                        pot = jalvoLiaJackpot.pots[0],
                        singlePot = true
                    )
                } else {
                    jalvoLiaJackpot.pots?.forEach { pot ->
                        PotDetailsRow(currencyCode = currencyCode, pot = pot)
                    }
                }
            }
        }
    }
}

/**
 * Reads only the first pot. With no pots or a null amount it shows 0.0 formatted in the currency
 * template rather than hiding the line.
 */
@Composable
fun MarketingJackpotStack(
    currencyCode: String,
    jalvoLiaJackpot: JalvoLiaJackpot,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = grey700,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The white label span comes first and the jackpot-colored amount second, the same order
        // as the single-pot case in PotDetailsRow.
        val annotatedString = buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color.White)) {
                append(stringResource(R.string.jackpot_text) + ": ")
            }
            withStyle(style = SpanStyle(color = dkColors.objects.jackpot)) {
                append(
                    formatFullNumberCurrency(
                        (jalvoLiaJackpot.pots?.firstOrNull()?.amount ?: 0.0),
                        mapCurrencyCodeToCurrencyDisplayTemplate(currencyCode),
                        2
                    )
                )
            }
        }
        Text(
            text = annotatedString,
            style = potDetailsStyle
        )
    }
}

/**
 * Builds two centered rows: an optional icon plus the amount text, then an optional must-hit-by
 * description. The singlePot flag only changes the wording and order of the first row's spans.
 */
@Composable
fun PotDetailsRow(
    currencyCode: String,
    pot: Pot,
    singlePot: Boolean = false
) {
    Column(
        modifier = Modifier
            .background(
                color = grey700,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // mustHitByAmount is checked before mustHitByTime, so a pot with both set gets the
            // amount icon and the amount description. A pot with neither gets no icon and an empty
            // second row.
            if (pot.mustHitByAmount != null) {
                Image(
                    painter = painterResource(id = R.drawable.mhb_amount_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically)
                )
            } else if (pot.mustHitByTime != null) {
                Image(
                    painter = painterResource(id = R.drawable.mhb_time_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            // The 4dp spacer is emitted even when no icon is drawn, so the text is always offset
            // by it.
            Spacer(modifier = Modifier.size(4.dp))
            // A null amount becomes an empty string. In the multi-pot wording the line then starts
            // with the separating space.
            val potAmount = pot.amount?.let {
                formatFullNumberCurrency(
                    it,
                    mapCurrencyCodeToCurrencyDisplayTemplate(currencyCode),
                    2
                )
            }.orEmpty()
            // Single pot reads "<label>: <amount>". Several pots read "<amount> <NAME> <label>";
            // for example, a pot named "mini" shows its amount, then "MINI", then the jackpot_text
            // string.
            if (singlePot) {
                val annotatedString = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color.White)) {
                        append(stringResource(R.string.jackpot_text) + ": ")
                    }
                    withStyle(style = SpanStyle(color = dkColors.objects.jackpot)) {
                        append(potAmount)
                    }
                }
                Text(
                    text = annotatedString,
                    style = potDetailsStyle
                )
            } else {
                val annotatedString = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = dkColors.objects.jackpot)) {
                        append("$potAmount ")
                    }
                    withStyle(style = SpanStyle(color = Color.White)) {
                        // Kotlin's uppercase() is locale-invariant, so pot names are upper-cased
                        // the same way on every device locale.
                        append("${pot.name.uppercase()} ${stringResource(R.string.jackpot_text)}")
                    }
                }
                Text(
                    text = annotatedString,
                    style = potDetailsStyle
                )
            }
        }

        // Second row, holding at most one must-hit-by description in the small style.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {

            if (pot.mustHitByAmount != null) {
                // The description resource is followed by a space and the threshold, formatted in
                // the same currency template as the pot amount.
                Text(
                    text = "${stringResource(id = R.string.must_hit_by_amount_description)} " +
                            formatFullNumberCurrency(
                                pot.mustHitByAmount,
                                mapCurrencyCodeToCurrencyDisplayTemplate(currencyCode),
                                2
                            ),
                    modifier = Modifier.padding(top = 2.dp),
                    style = mustHitByPotDetailsStyle
                )
            } else if (pot.mustHitByTime != null) {
                // Shows only the fixed string resource; the pot's mustHitByTime value is not
                // inserted into the text.
                Text(
                    text = stringResource(id = R.string.must_hit_by_time_example_description),
                    modifier = Modifier.padding(top = 2.dp),
                    style = mustHitByPotDetailsStyle
                )
            }
        }
    }
}

/**
 * Wraps an empty content lambda in GamingTheme with true as its first argument, so nothing from
 * this file is rendered in the preview.
 */
@Preview
@Composable
fun JackpotStackPreview() {
    GamingTheme(
        true,
        content = {
        }
    )
}
