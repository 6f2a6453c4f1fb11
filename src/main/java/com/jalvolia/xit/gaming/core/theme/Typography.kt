/*
 * Builds the text styles of the gaming theme from bundled font resources: three font families, an
 * icon font, and three DkTypography sets made by one builder, typographyOf. The builder pairs a
 * family with a heading weight and a body weight. Each set also carries a Material Typography
 * whose fifteen default styles are switched to the same family, so Material components and the
 * brand styles share a font. scaledSp turns a size meant for a dp box into sp that cancels the
 * user's font scale.
 */
package com.jalvolia.xit.gaming.core.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.R

/**
 * The weights typographyOf asks of a family must be listed here. sairaTypography asks Saira for
 * Bold and Normal, and both have a font file.
 */
val Saira = FontFamily(
    Font(R.font.saira_regular, FontWeight.Normal),
    Font(R.font.saira_medium, FontWeight.Medium),
    Font(R.font.saira_bold, FontWeight.Bold),
)

/**
 * graphicalTypography asks this family for ExtraBold headings and SemiBold body text, and both are
 * listed.
 */
val SairaCondensed = FontFamily(
    Font(R.font.saira_condensed_semibold, FontWeight.SemiBold),
    Font(R.font.saira_condensed_bold, FontWeight.Bold),
    Font(R.font.saira_condensed_extrabold, FontWeight.ExtraBold),
)

/**
 * regularTypography asks Inter for SemiBold and Normal. labelXLargeBold, through regularBaseStyle,
 * asks it for Bold.
 */
val Inter = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
    Font(R.font.inter_extrabold, FontWeight.ExtraBold),
)

/**
 * The sportsbook icon font: each icon is a glyph, sized with [scaledSp].
 */
val iconStyle = TextStyle(fontFamily = FontFamily(Font(R.font.sportsbook_icomoon)))

/**
 * The plain body font that text styles of their own are merged onto.
 */
val regularBaseStyle = TextStyle(fontFamily = Inter)

/**
 * Merging keeps the Inter family from regularBaseStyle and adds size, line height and weight. This
 * gives display4's 18/24 sp in Inter Bold.
 */
val labelXLargeBold = regularBaseStyle.merge(
    TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
)

/**
 * The text styles of one font family, from the largest display style down to tags, with the
 * Material typography of the same family in [material].
 */
class DkTypography(
    val material: Typography,
    val displayXl: TextStyle,
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,
    val header1: TextStyle,
    val header2: TextStyle,
    val header3: TextStyle,
    val header4: TextStyle,
    val header5: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val body4: TextStyle,
    val caption: TextStyle,
    val tag: TextStyle,
    val tagSmall: TextStyle,
    val smallOverline: TextStyle,
    val disabledTextButton: TextStyle,
) {
    // These read through to the Material set, so they have this set's family but Material's
    // default sizes and weights, not the sizes that typographyOf sets.
    val headlineLarge: TextStyle get() = material.headlineLarge
    val headlineMedium: TextStyle get() = material.headlineMedium
    val headlineSmall: TextStyle get() = material.headlineSmall
    val bodyLarge: TextStyle get() = material.bodyLarge
    val bodyMedium: TextStyle get() = material.bodyMedium
    val bodySmall: TextStyle get() = material.bodySmall
    val labelMedium: TextStyle get() = material.labelMedium
    val labelSmall: TextStyle get() = material.labelSmall
}

/**
 * Size and line height are whole sp. For example, style(Saira, Bold, 14, 20) gives 14 sp Saira
 * Bold text on 20 sp lines.
 */
private fun style(family: FontFamily, weight: FontWeight, size: Int, lineHeight: Int) = TextStyle(
    fontFamily = family,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
)

/**
 * headingWeight goes to the display, header, tag, overline and disabledTextButton styles.
 * bodyWeight goes only to body1 to body4 and caption. The sizes step down from 32/40 sp to 8/10 sp
 * and are the same in all three families.
 */
private fun typographyOf(family: FontFamily, headingWeight: FontWeight, bodyWeight: FontWeight): DkTypography {
    // Typography() supplies Material's default styles. Copying each one with the family keeps its
    // size and weight and changes only the font.
    val material = Typography().run {
        Typography(
            displayLarge = displayLarge.copy(fontFamily = family),
            displayMedium = displayMedium.copy(fontFamily = family),
            displaySmall = displaySmall.copy(fontFamily = family),
            headlineLarge = headlineLarge.copy(fontFamily = family),
            headlineMedium = headlineMedium.copy(fontFamily = family),
            headlineSmall = headlineSmall.copy(fontFamily = family),
            titleLarge = titleLarge.copy(fontFamily = family),
            titleMedium = titleMedium.copy(fontFamily = family),
            titleSmall = titleSmall.copy(fontFamily = family),
            bodyLarge = bodyLarge.copy(fontFamily = family),
            bodyMedium = bodyMedium.copy(fontFamily = family),
            bodySmall = bodySmall.copy(fontFamily = family),
            labelLarge = labelLarge.copy(fontFamily = family),
            labelMedium = labelMedium.copy(fontFamily = family),
            labelSmall = labelSmall.copy(fontFamily = family),
        )
    }
    // smallOverline is tag's 10/12 sp with 1 sp letter spacing added. disabledTextButton has the
    // same numbers as header3: 14/20 sp in the heading weight.
    return DkTypography(
        material = material,
        displayXl = style(family, headingWeight, 32, 40),
        display1 = style(family, headingWeight, 28, 36),
        display2 = style(family, headingWeight, 24, 32),
        display3 = style(family, headingWeight, 20, 28),
        display4 = style(family, headingWeight, 18, 24),
        header1 = style(family, headingWeight, 16, 22),
        header2 = style(family, headingWeight, 15, 20),
        header3 = style(family, headingWeight, 14, 20),
        header4 = style(family, headingWeight, 13, 18),
        header5 = style(family, headingWeight, 12, 16),
        body1 = style(family, bodyWeight, 16, 22),
        body2 = style(family, bodyWeight, 14, 20),
        body3 = style(family, bodyWeight, 13, 18),
        body4 = style(family, bodyWeight, 12, 16),
        caption = style(family, bodyWeight, 11, 14),
        tag = style(family, headingWeight, 10, 12),
        tagSmall = style(family, headingWeight, 8, 10),
        smallOverline = style(family, headingWeight, 10, 12).copy(letterSpacing = 1.sp),
        disabledTextButton = style(family, headingWeight, 14, 20),
    )
}

/** Saira: the brand's headings and labels. */
val sairaTypography = typographyOf(Saira, headingWeight = FontWeight.Bold, bodyWeight = FontWeight.Normal)

/** Inter: running text. */
val regularTypography = typographyOf(Inter, headingWeight = FontWeight.SemiBold, bodyWeight = FontWeight.Normal)

/** Saira Condensed: scores, odds and other figures. */
val graphicalTypography = typographyOf(SairaCondensed, headingWeight = FontWeight.ExtraBold, bodyWeight = FontWeight.SemiBold)

/**
 * [value] in sp that keeps its size whatever the user's font scale, so that a glyph sized from a dp
 * box (e.g. 40 for a 40.dp box) fills that box.
 */
@Composable
fun scaledSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp
