/*
 * Composables that fill a screen or a section when there is no content to show. EmptyStateView
 * stacks an optional icon and image, an uppercased title, a subtitle, an optional action button
 * and an optional support link in a centered column. EmptyComponent is a compact fixed-height row
 * holding a message and an optional button. None of these composables keeps any state: the caller
 * passes in the text and the callbacks, and each click is handed back through those callbacks.
 * SupportLink underlines part of a string resource and passes that part's annotation value to its
 * callback when the part is clicked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvolia.xit.gaming.core.theme.DkStyles
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * General View to show when there is no content being displayed. Use to display empty state
 * @param title  displays at top of view
 * @param subtitle displays below title and above actionTitle
 * @param iconPainter, optional icon to display at center. Default is null
 * @param imagePainter, optional image to display below icon. Default is null
 * @param actionTitle Optional and triggers tapAction if it is specified, default is null
 * @param tapAction optional callback triggered when click action occurs, default is null
 * @param supportAction Click action to support screen
 *
 **/

@Composable
fun EmptyStateView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    iconPainter: Painter? = null,
    imagePainter: Painter?  = null,
    actionTitle: String? = null,
    tapAction: (() -> Unit)? = null,
    supportAction: ((String) -> Unit)? = null,
) {
    // The children appear in this order: icon, image, title, subtitle, button, support link. Each
    // optional child is skipped when its argument is null, so the smallest view is just the title
    // and subtitle.
    Column(
        modifier = modifier
            .padding(
                horizontal = 48.dp,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is tinted with the onBackground color, so the painter's own colors are replaced
        // by the theme color.
        iconPainter?.let {
            Image(
                painter= iconPainter,
                contentDescription = "Empty View Icon",
                modifier = Modifier
                    .size(48.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(dkColors.onBackground)
            )
        }

        imagePainter?.let {
            Image(
                painter= imagePainter,
                contentDescription = "Empty View Image",
                contentScale = ContentScale.Fit
            )
        }

        // The title is uppercased before it is drawn, and the explicit 22.sp overrides the font
        // size that comes from header1.
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .padding(
                    top = DkStyles.dimensions.large,
                    bottom = DkStyles.dimensions.x_small
                ),
            style = graphicalTypography.header1,
            color = dkColors.onBackground,
            textAlign = TextAlign.Center,
            fontSize = 22.sp
        )

        Text(
            text = subtitle,
            style = regularTypography.body2,
            color = dkColors.onBackground,
            textAlign = TextAlign.Center,
        )

        // The button shows only when actionTitle is set. If tapAction is null, the button still
        // shows and can be clicked, but the click does nothing.
        if (actionTitle != null) {
            Button(
                onClick = { tapAction?.invoke() },
                modifier = Modifier
                    .padding(
                        top = DkStyles.dimensions.large,
                        bottom =  0.dp
                    ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = dkColors.objects.button
                ),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(
                    text = actionTitle.uppercase(),
                    style = graphicalTypography.header1,
                    color = dkColors.text.button,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The link shows only when a supportAction is given. The callback receives the annotation
        // value built inside SupportLink, not the visible text.
        supportAction?.let {
            SupportLink(
                supportAction = it,
                modifier = Modifier.padding(
                    top = DkStyles.dimensions.large
                )
            )
        }
    }

}


/**
 * Shows one line of clickable text in which everything from the first "support" to the end of the
 * string is underlined and annotated. Only clicks that land on that part call supportAction.
 */
@Composable
fun SupportLink(
    supportAction: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val annotatedString = stringResource(R.string.error_support_action)
        // The search is case-sensitive and uses the first match. For example, in a 20-character
        // string with "support" starting at index 12, the styled range is 12 until 20.
        val startIndex = annotatedString.indexOf("support")
        val endIndex = annotatedString.length

        val linkedString = buildAnnotatedString {
            append(annotatedString)
            addStyle(
                SpanStyle(
                    textDecoration = TextDecoration.Underline,
                ),
                startIndex,
                endIndex
            )
            // The annotation covers exactly the same range as the underline. The click handler
            // finds the link through the "URL" tag, so these two tags must stay the same.
            addStringAnnotation("URL", "dksb://sb/contactus", startIndex, endIndex)
        }

        val textStyle = regularTypography.body2.copy(
            color = dkColors.onBackground,
            textAlign = TextAlign.Center
        )
        // The click handler receives the character offset of the tap. Asking for annotations with
        // start and end both set to that offset returns only the annotations that cover that
        // character.
        ClickableText(
            text = linkedString,
            style = textStyle,
            onClick = {
                linkedString.getStringAnnotations(
                    tag = "URL",
                    start = it,
                    end = it
                ).firstOrNull()?.let {
                    // Inside this lambda, it is the annotation, so item is the fixed string
                    // attached in buildAnnotatedString.
                    supportAction(it.item)
                }
            }
        )
    }
}

/**
 * General Empty View with button
 * @param message Message to display when empty
 * @param actionTitle Optional label for an action button. By default, no button is displayed
 * @param tapAction Action taken upon tap of the optional action button. By default, no-op
 **/
@Composable
fun EmptyComponent(
    message: String,
    modifier: Modifier = Modifier,
    actionTitle: String? = null,
    tapAction: (() -> Unit)? = {}
) {
    // The fixed 89.dp height keeps the row the same size whether or not a button is present.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(89.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message all the width the button does not use, so long messages
        // wrap instead of pushing the button out of the row.
        Text(
            text = message.uppercase(),
            modifier = Modifier
                .weight(1f)
                .padding(27.dp),
            style = graphicalTypography.header1,
            color = dkColors.onBackground,
        )
        // Here the button depends only on actionTitle. tapAction defaults to an empty lambda, and
        // passing null also gives a button that does nothing.
        actionTitle?.let {
            Button(
                onClick = { tapAction?.invoke() },
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .height(IntrinsicSize.Min)
                    .padding(19.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = dkColors.objects.button
                ),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(
                    text = it.uppercase(),
                    style = graphicalTypography.header1,
                    color = dkColors.text.button,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Renders EmptyStateView with only a title and subtitle, so every optional child is left out.
 */
@Preview
@Composable
private fun EmptyStateViewPreview() {
    // darkTheme is the inverse of dkColors.isLight as read before GamingTheme is applied, so the
    // preview shows the opposite of the current palette.
    GamingTheme(darkTheme = !dkColors.isLight) {
        EmptyStateView(
            title = "Game in Progress",
            subtitle = "Looks like the scoreboard isn't currently available."
        )
    }
}

/**
 * Renders EmptyComponent with an action title, so the button path is drawn. The default empty
 * tapAction is used.
 */
@Preview
@Composable
private fun EmptyComponentPreview() {
    GamingTheme(darkTheme = !dkColors.isLight) {
        EmptyComponent(
            message = "MESSAGE",
            actionTitle = "Action"
        )
    }
}
