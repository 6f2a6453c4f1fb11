package com.jalvolia.accountplatform.ui.accountpage.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalvolia.accountplatform.R
import com.jalvolia.xit.gaming.core.theme.text_size_12
import com.jalvolia.xit.gaming.core.theme.text_size_14
import com.jalvolia.xit.gaming.core.theme.text_size_16
import com.jalvolia.xit.gaming.core.theme.text_size_20

/**
 * The Inter font in the weights the account page uses.
 */
val interFontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
)

/**
 * The account page's text styles: section headings ([header1]), buttons and names ([body1]), menu rows ([body5])
 * and small print such as the footer ([tag]).
 */
class InterTypography(
    val header1: TextStyle,
    val body1: TextStyle,
    val body5: TextStyle,
    val tag: TextStyle,
)

val interTypography = InterTypography(
    header1 = TextStyle(fontFamily = interFontFamily, fontWeight = FontWeight.Bold, fontSize = text_size_20, lineHeight = 28.sp),
    body1 = TextStyle(fontFamily = interFontFamily, fontWeight = FontWeight.SemiBold, fontSize = text_size_16, lineHeight = 24.sp),
    body5 = TextStyle(fontFamily = interFontFamily, fontWeight = FontWeight.Normal, fontSize = text_size_14, lineHeight = 20.sp),
    tag = TextStyle(fontFamily = interFontFamily, fontWeight = FontWeight.Normal, fontSize = text_size_12, lineHeight = 16.sp),
)
