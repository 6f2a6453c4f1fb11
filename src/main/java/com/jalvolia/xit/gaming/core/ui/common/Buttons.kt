/*
 * Renders the app's buttons with Jetpack Compose. DkButton turns a size into a height and text
 * style, a shape into corner radii, and a state into an enabled flag and click handler, then picks
 * one Material button for each ButtonType. Primary, Secondary and Custom share one remembered
 * MutableInteractionSource, and its pressed flag swaps their container colour except while
 * loading. Pill decides whether a click goes through from asyncButtonState instead of state, and
 * hands its title to AsyncButtonContent, which lays a spinner or check mark over it.
 * ButtonsShowcase is a preview that lays out examples of each type, size and state.
 */
package com.jalvolia.xit.gaming.core.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.R
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions

/**
 * Composable that displays a button with various customization options.
 *
 * @param title the text displayed on the button
 * @param clickAction the lambda invoked when the button is clicked
 * @param modifier the [Modifier] to be applied to the button
 * @param isTitleUppercase indicates if the title text should be displayed in uppercase
 * @param state the state of the button
 * @param type the type of the button
 * @param size the size of the button
 * @param asyncButtonState the state of the async button
 * @param shape the shape of the button
 * @param customButtonColor the custom [ButtonType] button color
 * @param customTextColor the custom [ButtonType] text color
 * @param customPressedColor the custom [ButtonType] pressed button color
 * @param customBorderColor the custom [ButtonType] border color
 */
@Composable
fun DkButton(
    title: String,
    clickAction: () -> Unit,
    modifier: Modifier = Modifier,
    isTitleUppercase: Boolean = true,
    state: ButtonState = ButtonState.Active,
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.Large,
    asyncButtonState: AsyncButtonState = AsyncButtonState.Default,
    shape: ButtonShape = ButtonShape.Rounded,
    customButtonColor: Color = dkColors.objects.button,
    customTextColor: Color = dkColors.text.button,
    customPressedColor: Color = customButtonColor,
    customBorderColor: Color = dkColors.objects.customButtonBorder,
) {
    // The height for each size also sets the pill corner radius below; for example, Large at 46.dp
    // gives 23.dp corners.
    val heightSize = when (size) {
        ButtonSize.Small -> 28.dp
        ButtonSize.Medium -> 36.dp
        ButtonSize.Large -> 46.dp
    }

    // The text style grows with the size, so a larger height gets a larger typeface.
    val textStyle = when (size) {
        ButtonSize.Small -> sairaTypography.header3
        ButtonSize.Medium -> sairaTypography.header1
        ButtonSize.Large -> sairaTypography.display4
    }

    // Pill halves the height so each end is a full semicircle (Small: 28.dp gives a 14.dp radius).
    // Rounded keeps a fixed 8.dp at every size.
    val dimensionShape = when (shape) {
        ButtonShape.Pill -> RoundedCornerShape(heightSize / 2)
        ButtonShape.Rounded -> RoundedCornerShape(8.dp)
    }

    // Remembered so the same source survives recomposition. It is passed only to Primary,
    // Secondary and Custom; Ghost, Link and Pill get their own sources, so presses on them never
    // reach this one.
    val interactionSource = remember { MutableInteractionSource() }
    // Collected as state so that pressing or releasing recomposes the button and swaps the
    // container colour.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Used by every type except Pill. The caller's modifier chain comes first, then the full width
    // and the height fixed by size.
    val finalModifier = modifier
        .fillMaxWidth()
        .height(heightSize)

    // Also recomputed inline for Link, which passes the same gated onClick as the other types.
    val enabled = state == ButtonState.Active || state == ButtonState.Loading
    // Loading stays enabled, so it keeps the enabled colours, but it gets a no-op handler and a
    // tap does nothing; Disabled is both disabled and no-op. The parentheses make ({}) a lambda
    // value; a bare {} here would be a when block returning Unit.
    val onClick: () -> Unit = when (state) {
        ButtonState.Active -> clickAction
        ButtonState.Disabled,
        ButtonState.Loading -> ({})
    }

    // Each branch picks its own Material component, colours and content for the given type.
    when (type) {
        ButtonType.Primary -> {
            // Only containerColor is overridden here, so the disabled container and content
            // colours fall back to ButtonDefaults.
            Button(
                onClick = onClick,
                modifier = finalModifier,
                enabled = enabled,
                shape = dimensionShape,
                contentPadding = PaddingValues(spacingDimensions.small, 0.dp),
                interactionSource = interactionSource,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isPressed && state != ButtonState.Loading) {
                        // The pressed colour is skipped while Loading, so the spinner sits on a
                        // steady background even though the button is still enabled.
                        dkColors.objects.primaryButtonPressed
                    } else {
                        dkColors.objects.button
                    },
                ),
                content = {
                    when (state) {
                        // The spinner replaces the title entirely; at 22.dp it fits inside the
                        // smallest height of 28.dp.
                        ButtonState.Loading -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(22.dp),
                                color = dkColors.text.button,
                                strokeWidth = 2.dp,
                            )
                        }

                        // The text colour is set explicitly, so Disabled differs from Active only
                        // in the container colour that Button uses when enabled is false.
                        ButtonState.Disabled -> {
                            Text(
                                text = if (isTitleUppercase) title.uppercase() else title,
                                color = dkColors.text.button,
                                textAlign = TextAlign.Center,
                                style = textStyle,
                            )
                        }

                        // String.uppercase() does not depend on the locale, so the title is cased
                        // the same on every device.
                        ButtonState.Active -> {
                            Text(
                                text = if (isTitleUppercase) title.uppercase() else title,
                                color = dkColors.text.button,
                                textAlign = TextAlign.Center,
                                style = textStyle,
                            )
                        }
                    }
                },
            )
        }

        // An outlined button with a 1.dp border in objects.border whatever the state. It gets no
        // interactionSource and no colours, so a press never changes its container colour.
        ButtonType.Ghost -> {
            OutlinedButton(
                onClick = onClick,
                modifier = finalModifier,
                enabled = enabled,
                shape = dimensionShape,
                border = BorderStroke(1.dp, dkColors.objects.border),
                contentPadding = PaddingValues(spacingDimensions.small, 0.dp),
            ) {
                when (state) {
                    // The spinner uses the secondary text colour, matching the title it replaces.
                    ButtonState.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            color = dkColors.text.buttonSecondary,
                            strokeWidth = 2.dp,
                        )
                    }

                    // Disabled and Active share this branch; only the enabled flag tells them
                    // apart.
                    ButtonState.Disabled,
                    ButtonState.Active -> {
                        Text(
                            text = if (isTitleUppercase) title.uppercase() else title,
                            color = dkColors.text.buttonSecondary,
                            textAlign = TextAlign.Center,
                            style = textStyle,
                        )
                    }
                }
            }
        }

        ButtonType.Link -> {
            // No shape is passed, so TextButton's default shape applies and the shape parameter
            // has no effect on Link.
            TextButton(
                onClick = onClick,
                enabled = state == ButtonState.Active || state == ButtonState.Loading,
                modifier = finalModifier,
                contentPadding = PaddingValues(spacingDimensions.small, 0.dp),
            ) {
                // Merging keeps the size-specific style and only adds an underline on top.
                Text(
                    text = if (isTitleUppercase) title.uppercase() else title,
                    color = dkColors.text.buttonSecondary,
                    textAlign = TextAlign.Center,
                    style = textStyle.merge(TextStyle(textDecoration = TextDecoration.Underline)),
                )
            }
        }

        // Laid out like Primary, with secondary colours and a disabled container at 60% alpha of
        // the normal secondary colour.
        ButtonType.Secondary -> {
            Button(
                onClick = onClick,
                modifier = finalModifier,
                enabled = enabled,
                shape = dimensionShape,
                contentPadding = PaddingValues(spacingDimensions.small, 0.dp),
                interactionSource = interactionSource,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isPressed && state != ButtonState.Loading) {
                        // As in Primary, the pressed colour is ignored while Loading.
                        dkColors.objects.secondaryButtonPressed
                    } else {
                        dkColors.objects.buttonSecondary
                    },
                    disabledContainerColor = dkColors.objects.buttonSecondary.copy(alpha = .6f),
                ),
                content = {
                    when (state) {
                        // The spinner uses the secondary text colour against the secondary
                        // container.
                        ButtonState.Loading -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(22.dp),
                                color = dkColors.text.buttonSecondary,
                                strokeWidth = 2.dp,
                            )
                        }

                        // Both states draw the same text; Disabled is set apart by the 0.6 alpha
                        // container that Button shows when enabled is false.
                        ButtonState.Active,
                        ButtonState.Disabled -> {
                            Text(
                                text = if (isTitleUppercase) title.uppercase() else title,
                                color = dkColors.text.buttonSecondary,
                                textAlign = TextAlign.Center,
                                style = textStyle,
                            )
                        }
                    }
                },
            )
        }

        // Every colour comes from the parameters. customPressedColor defaults to
        // customButtonColor, so unless a caller sets it a press shows no colour change.
        ButtonType.Custom -> {
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = if (isPressed && state != ButtonState.Loading) {
                    customPressedColor
                } else {
                    customButtonColor
                },
            )
            // The border is drawn by a modifier with dimensionShape, so it follows the same
            // corners as the container at every size and shape.
            val customModifier = finalModifier.border(BorderStroke(1.dp, customBorderColor), dimensionShape)
            // The click handler maps state the same way onClick does above: only Active calls
            // clickAction.
            Button(
                onClick = when (state) {
                    ButtonState.Active -> clickAction
                    ButtonState.Disabled,
                    ButtonState.Loading -> ({})
                },
                modifier = customModifier,
                enabled = enabled,
                shape = dimensionShape,
                contentPadding = PaddingValues(spacingDimensions.small, 0.dp),
                interactionSource = interactionSource,
                colors = buttonColors,
                content = {
                    when (state) {
                        // The spinner and the title both use customTextColor, so one parameter
                        // sets the colour of every piece of content.
                        ButtonState.Loading -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(22.dp),
                                color = customTextColor,
                                strokeWidth = 2.dp,
                            )
                        }

                        ButtonState.Disabled -> {
                            Text(
                                text = if (isTitleUppercase) title.uppercase() else title,
                                color = customTextColor,
                                textAlign = TextAlign.Center,
                                style = textStyle,
                            )
                        }

                        ButtonState.Active -> {
                            Text(
                                text = if (isTitleUppercase) title.uppercase() else title,
                                color = customTextColor,
                                textAlign = TextAlign.Center,
                                style = textStyle,
                            )
                        }
                    }
                },
            )
        }

        // Built on the raw modifier with IntrinsicSize.Max, so the width hugs the title instead of
        // filling the row. The corners are always half the height, whatever the shape parameter
        // says.
        ButtonType.Pill -> {
            Button(
                onClick = {
                    when {
                        // Only Default calls clickAction. Loading reaches an empty branch and
                        // Success matches no branch, so both ignore taps while enabled still
                        // follows state.
                        asyncButtonState == AsyncButtonState.Default -> {
                            clickAction.invoke()
                        }

                        asyncButtonState == AsyncButtonState.Loading -> {
                        }
                    }
                },
                enabled = enabled,
                shape = RoundedCornerShape(heightSize / 2),
                modifier = modifier
                    .width(IntrinsicSize.Max)
                    .height(heightSize),
                contentPadding = PaddingValues(spacingDimensions.small, 0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = dkColors.objects.inlinePromoButton),
            ) {
                // The title goes in as content so AsyncButtonContent can hide it while keeping its
                // size.
                AsyncButtonContent(asyncButtonState) {
                    Text(
                        text = if (isTitleUppercase) title.uppercase() else title,
                        color = dkColors.text.inlinePromoButton,
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
            }
        }
    }
}

/**
 * Stacks the title and an optional indicator in one Box. The title is always composed and sets the
 * Box's size, and any indicator is drawn centred over it.
 */
@Composable
fun AsyncButtonContent(
    state: AsyncButtonState = AsyncButtonState.Default,
    content: @Composable () -> Unit,
) {

    // Centre alignment puts the check mark or spinner in the middle of the title's area.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // Alpha 0 hides the title but keeps its layout space, so a Pill sized by IntrinsicSize.Max
        // keeps its width when it switches to Loading or Success.
        Box(
            modifier = Modifier.alpha(if (state == AsyncButtonState.Default) 1f else 0f),
            contentAlignment = Alignment.TopStart
        ) { content.invoke() }
        // In the Default state neither branch matches, so only the visible title is drawn.
        when (state) {
            AsyncButtonState.Success -> {
                // The check mark is tinted in the pill text colour, and "Success" is its
                // accessibility label.
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = "Success",
                    colorFilter = ColorFilter.tint(dkColors.text.inlinePromoButton)
                )
            }

            // At 16.dp this spinner is smaller than DkButton's 22.dp one, since it shares the
            // Pill's area with the hidden title.
            AsyncButtonState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = dkColors.text.inlinePromoButton,
                    strokeWidth = 2.dp,
                )
            }

            else -> {}
        }
    }
}

/**
 * A design-time preview that lays out the button variants in one scrollable column.
 */
@Preview
@Composable
fun ButtonsShowcase() {
    // Rendered inside GamingTheme, so the preview uses that theme.
    GamingTheme {
        // verticalScroll lets the long list scroll in an interactive preview, and spacedBy puts an
        // xx_small gap between all children.
        Column(
            modifier = Modifier
                .background(dkColors.background)
                .padding(spacingDimensions.medium)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(spacingDimensions.xx_small)
        ) {
            // Each section starts with a header5 label naming the variant below it.
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Large Button",
            )
            DkButton(title = "Button Enabled", clickAction = {})
            DkButton(
                title = "Button Disabled",
                clickAction = {},
                state = ButtonState.Disabled
            )
            // Padding on all sides gives this Spacer a height of twice the small spacing, on top
            // of the spacedBy gaps, which separates the sections.
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Medium Button",
            )
            // The Medium examples show the 36.dp height with the header1 style.
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                size = ButtonSize.Medium
            )
            DkButton(
                title = "Button Disabled",
                clickAction = {},
                state = ButtonState.Disabled,
                size = ButtonSize.Medium
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Small Button",
            )
            // The Small examples show the 28.dp height with the header3 style.
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                size = ButtonSize.Small
            )
            DkButton(
                title = "Button Disabled",
                clickAction = {},
                state = ButtonState.Disabled,
                size = ButtonSize.Small
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Disabled Button",
            )
            DkButton(
                title = "Disabled Enabled",
                clickAction = {},
                state = ButtonState.Disabled
            )
            DkButton(
                title = "Disabled Disabled",
                clickAction = {},
                state = ButtonState.Disabled
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Enabled Button with 3 sizes",
            )
            // This section shows the Loading state at all three sizes, each with a 22.dp spinner
            // in place of the title.
            DkButton(
                title = "Enabled",
                clickAction = {},
                size = ButtonSize.Small,
                state = ButtonState.Loading
            )
            DkButton(
                title = "Enabled",
                clickAction = {},
                size = ButtonSize.Medium,
                state = ButtonState.Loading
            )
            DkButton(
                title = "Enabled",
                clickAction = {},
                size = ButtonSize.Large,
                state = ButtonState.Loading
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Disabled Button with 3 sizes",
            )
            // The disabled Primary at each size, for comparing the ButtonDefaults disabled
            // container at each height.
            DkButton(
                title = "Disabled",
                clickAction = {},
                state = ButtonState.Disabled,
                size = ButtonSize.Small
            )
            DkButton(
                title = "Disabled",
                clickAction = {},
                state = ButtonState.Disabled,
                size = ButtonSize.Medium
            )
            DkButton(
                title = "Disabled",
                clickAction = {},
                state = ButtonState.Disabled,
                size = ButtonSize.Large
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Secondary Button",
            )
            // Secondary in both states shows the 0.6 alpha disabled container next to the normal
            // one.
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Secondary
            )
            DkButton(
                title = "Button Disabled",
                clickAction = {},
                type = ButtonType.Secondary,
                state = ButtonState.Disabled
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Link Button",
            )
            // Link in both states; the underlined title has no container.
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Link
            )
            DkButton(
                title = "Button Disabled",
                clickAction = {},
                type = ButtonType.Link,
                state = ButtonState.Disabled
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Ghost Button",
            )
            // Ghost in both states; the border stays the same and only the enabled flag changes.
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Ghost
            )
            DkButton(
                title = "Button Disabled",
                clickAction = {},
                type = ButtonType.Ghost,
                state = ButtonState.Disabled
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Pill Button",
            )
            // Pill in each async state: Default shows the title, Loading a spinner and Success a
            // check mark, all at the same hugged width.
            DkButton(
                title = "Default",
                clickAction = {},
                type = ButtonType.Pill
            )
            DkButton(
                title = "Default",
                clickAction = {},
                type = ButtonType.Pill,
                asyncButtonState = AsyncButtonState.Loading
            )
            DkButton(
                title = "Default",
                clickAction = {},
                type = ButtonType.Pill,
                asyncButtonState = AsyncButtonState.Success
            )
            Spacer(Modifier.padding(spacingDimensions.small))
            Text(
                style = sairaTypography.header5,
                color = dkColors.text.bold,
                text = "Custom Button",
            )
            // Custom first with every default, then with one colour parameter overridden per
            // example.
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Custom,
            )
            DkButton(
                title = "Button Disabled",
                clickAction = {},
                type = ButtonType.Custom,
                state = ButtonState.Disabled,
            )
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Custom,
                customButtonColor = dkColors.objects.background,
            )
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Custom,
                customTextColor = dkColors.text.bold,
            )
            // Only this Custom example shows a press colour that differs from its container.
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Custom,
                customPressedColor = dkColors.objects.iconGreen,
            )
            DkButton(
                title = "Button Enabled",
                clickAction = {},
                type = ButtonType.Custom,
                customBorderColor = dkColors.objects.activeSecondary,
            )
        }
    }
}
