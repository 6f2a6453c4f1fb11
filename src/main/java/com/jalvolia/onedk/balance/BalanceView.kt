/*
 * Shows the account balance as a rounded, tinted chip with the amount and a plus icon, and
 * dispatches GlobalHeaderActions.OnBalanceTapped to the LocalTeamPageStore store when tapped.
 * BalanceView reads dark mode and balance data from that store, and formatNumber turns the amount
 * and currency into the label, handing larger values to compactDecimalFormat. BalancePreviews
 * renders a fixed list of amounts and currencies, each wrapped by BalancePreview in a mock store,
 * so the view and formatter can be checked across their thresholds.
 */
package com.jalvolia.onedk.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalvolia.onedk.GlobalHeaderActions
import com.jalvolia.onedk.GlobalHeaderViewModel
import com.jalvolia.onedk.R
import com.jalvolia.onedk.LocalTeamPageStore
import com.jalvolia.onedk.redux.StoreProvider
import com.jalvolia.onedk.redux.rememberDispatch
import com.jalvolia.onedk.redux.rememberSelectedState
import com.jalvolia.onedk.style.clampScaledSp
import com.jalvolia.onedk.style.green400
import com.jalvolia.onedk.style.green700
import com.jalvolia.onedk.style.grey900
import com.jalvolia.onedk.style.interBaseStyle
import com.jalvolia.onedk.style.white
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow

/**
 * Dark mode chooses both the chip background (8 percent white or black) and the tint of the text
 * and icon (green400 or green700).
 */
@Composable
fun BalanceView() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    // Both selections come from LocalTeamPageStore, so this view renders only under a provider of
    // that store.
    val isDarkMode by rememberSelectedState(LocalTeamPageStore, { it.isDarkMode }, coroutineScope)
    val balanceData by rememberSelectedState(LocalTeamPageStore, { it.balanceData }, coroutineScope)

    // A tap anywhere on the chip only dispatches OnBalanceTapped; the view changes no state
    // itself.
    Box(Modifier.clickable {
        dispatch(GlobalHeaderActions.OnBalanceTapped)
    }.clip(RoundedCornerShape(12.dp))
        .background(
        color = if (isDarkMode) Color.White.copy(alpha = 0.08f) else Color.Black.copy(alpha = 0.08f),
        shape = RoundedCornerShape(12.dp)),
        Alignment.TopStart) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is derived from the selected balance on each recomposition.
            val amountText = formatNumber(balanceData.amount, balanceData.currency)
            Text(
                text = amountText,
                color = if (isDarkMode) green400 else green700,
                style = getAmountTextStyle()
            )
            // plus icon
            Image(
                painter = painterResource(R.drawable.plus),
                contentDescription = null,
                modifier = Modifier.size(18.dp).padding(start = 3.dp),
                colorFilter = ColorFilter.tint(if(isDarkMode) green400 else green700)
            )
        }
    }
}

/**
 * Merges a fixed size, weight and line height onto interBaseStyle, with sizes going through
 * clampScaledSp rather than plain sp.
 */
@Composable
fun getAmountTextStyle(): TextStyle {
    // font size should be 14f
    return interBaseStyle.merge(
        TextStyle(
            fontSize = 14.clampScaledSp,
            fontWeight = FontWeight.W600,
            // line height should be 20f
            lineHeight = 20.clampScaledSp
        )
    )
}

/**
 * For example, USD 599.95 gives "$599.95", CAD 599.95 gives "$600" plus the currency because
 * non-USD amounts drop cents, USD 10001.11 gives "$10,001", and USD 101000.99 gives "$101.0k".
 */
fun formatNumber(amt: Double, currency: Currency): String {
    // Zero and negative balances show the word Deposit instead of an amount.
    if (amt <= 0) return "Deposit"
    // The compact form is computed first and kept only when the full-digit thresholds below do not
    // apply.
    var formatted = compactDecimalFormat(amt)
    val locale = if (currency == Currency.USD) Locale.US else Locale.CANADA
    // USD keeps full digits below 100,000 and other currencies below 10,000; cents appear only for
    // USD below 10,000.
    if ((currency == Currency.USD && amt < 100_000) || (currency != Currency.USD && amt < 10_000)) {
        formatted = DecimalFormat(if (amt < 10_000 && currency == Currency.USD) "#,##0.00" else "#,##0", DecimalFormatSymbols(
            locale)).format(amt)
    }
    // "$$formatted" is a literal dollar sign followed by the formatted value, for every currency.
    formatted = "$$formatted"
    // Only non-USD amounts get a space and the currency's string form appended.
    if (currency != Currency.USD) {
        formatted += " $currency"
    }
    return formatted
}

/**
 * Scales by powers of 1,000 to one decimal plus a suffix; for example, 51321.0 has exponent 4 and
 * thousand 1, so 51.321 prints as "51.3k".
 */
fun compactDecimalFormat(number: Double): String {
    val suffixes = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    // The fraction is truncated before scaling, while the exponent comes from the untruncated
    // number.
    val numValue = number.toLong()
    val exponent = Math.floor(Math.log10(number.toDouble())).toInt()
    var thousand = exponent / 3
    // Moves to the next suffix when one-decimal rounding would print 1000.0; for example, 999950
    // scales to 999.95 at k, so thousand becomes 2 and the result is "1.0M".
    if (numValue / 10.0.pow((thousand * 3).toDouble()) >= 999.95) thousand++

    // Values under 1,000, or too large for the suffix table, print as whole numbers with US
    // separators.
    if (exponent < 3 || thousand >= suffixes.size) {
        return DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(numValue)
    }

    // For example, 5132132.0 has exponent 6 and thousand 2, so 5.132132 prints as "5.1M".
    return DecimalFormat("#0.0", DecimalFormatSymbols(Locale.US)).format(numValue / 10.0.pow((thousand * 3).toDouble())) + suffixes[thousand]
}


/**
 * The amounts sit on both sides of the 10,000 and 100,000 thresholds in formatNumber, in USD and
 * CAD, and in dark and light mode.
 */
@Composable
fun BalancePreviews() {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        BalancePreview(0.12, true)
        BalancePreview(2.019, true)
        BalancePreview(599.95, true)
        BalancePreview(599.95, true, Currency.CAD)
        BalancePreview(3132.0, true)
        BalancePreview(9999.99, false)
        BalancePreview(9999.99, false, Currency.CAD)
        BalancePreview(10000.0, false)
        BalancePreview(10000.0, false, Currency.CAD)
        BalancePreview(10001.11, false)
        BalancePreview(10001.11, false, Currency.CAD)
        BalancePreview(99999.99, false)
        BalancePreview(99999.99, false, Currency.CAD)
        BalancePreview(101000.99, false)
        BalancePreview(101000.99, false, Currency.CAD)
        BalancePreview(51321.0, false)
        BalancePreview(5132132.0, false)
        BalancePreview(4543.0, false, Currency.CAD)
    }
}

@Composable
fun BalancePreview(amt: Double, isDarkMode: Boolean, currency: Currency = Currency.USD) {
    // The background follows the mode so the green tint can be judged against it.
    Box(
        modifier = Modifier
            .background(if (isDarkMode) grey900 else white)
            .padding(6.dp)
        ,
        Alignment.Center
    ) {
        // The mock store feeds LocalTeamPageStore so that BalanceView can render outside the app.
        StoreProvider(
            LocalTeamPageStore,
            GlobalHeaderViewModel.mock(
                isDarkMode = isDarkMode,
                balanceData = BalanceData(amount = amt, currency = currency),
            )
                .store
        ) {
            BalanceView()
        }
    }
}
