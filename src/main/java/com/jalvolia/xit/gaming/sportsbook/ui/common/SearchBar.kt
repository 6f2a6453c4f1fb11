/*
 * Wraps the Material 3 search bar in the app's theme colors and shows a placeholder box of
 * matching size while loading. The insets (16dp horizontal, 8dp vertical) and the container color
 * animate between the collapsed and active states, and the insets shrink to zero when active. The
 * caller owns the query text and the active flag, and this code only reports changes through the
 * callbacks. Two previews show an interactive bar with local state and the loading placeholder.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.DkStyles
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder

@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    clearQuery: () -> Unit,
    modifier: Modifier = Modifier,
    active: Boolean = false,
    isLoading: Boolean = false,
    onActiveChange: (Boolean) -> Unit = {},
    onSearch: (String) -> Unit = {},
    leadingIcon: @Composable () -> Unit = { DefaultLeadingIcon() },
    content: @Composable () -> Unit = {},
) {
    // Both insets animate to zero when active, so the expanded bar fills the screen edge to edge.
    val modifierHorizontalPadding = animateDpAsState(targetValue = if (!active) 16.dp else 0.dp)
    val modifierVerticalPadding = animateDpAsState(targetValue = if (!active) 8.dp else 0.dp)

    if (isLoading) {
        // The height adds twice the vertical inset to the field height so the placeholder takes
        // the same space as the real bar: collapsed, that is the field height plus 16dp; active,
        // the field height alone. Padding comes after height and fillMaxWidth, so it insets the
        // shape inside that box.
        BoxPlaceholder(
            modifier = modifier
                .background(dkColors.objects.background)
                .height(SearchBarDefaults.InputFieldHeight + modifierVerticalPadding.value * 2f)
                .fillMaxWidth()
                .padding(modifierHorizontalPadding.value, modifierVerticalPadding.value),
            shape = SearchBarDefaults.inputFieldShape,
        )
    } else {
        // The collapsed bar uses the search color, and the active bar blends into the background.
        val bgColor = animateColorAsState(
            targetValue = if (!active) dkColors.objects.search else dkColors.objects.background
        )
        // Query and active are passed straight through, so typing or expanding shows nothing
        // unless the caller updates them from onQueryChange and onActiveChange.
        SearchBar(
            query = query,
            onQueryChange = onQueryChange,
            onSearch = onSearch,
            active = active,
            onActiveChange = onActiveChange,
            modifier = modifier
                .fillMaxWidth()
                .padding(modifierHorizontalPadding.value, modifierVerticalPadding.value),
            placeholder = {
                Text(
                    text = "Search",
                    color = dkColors.text.subdued,
                    style = DkStyles.typography.body1,
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // The clear button appears only while the query is non-empty, and it calls
                    // clearQuery rather than onQueryChange.
                    IconButton(onClick = clearQuery) {
                        Icon(
                            imageVector = Icons.Outlined.Close,
                            tint = dkColors.text.subdued,
                            contentDescription = "Clear Search"
                        )
                    }
                }
            },
            colors = SearchBarDefaults.colors(
                containerColor = bgColor.value,
                dividerColor = dkColors.objects.divider,
                inputFieldColors = SearchBarDefaults.inputFieldColors(
                    focusedTextColor = dkColors.text.default,
                    unfocusedTextColor = dkColors.text.default,
                    disabledTextColor = dkColors.text.default,
                    cursorColor = dkColors.objects.searchCursor
                )
            )
        ) {
            // This content is the body shown beneath the input field while the bar is active.
            content()
        }
    }
}

@Composable
fun DefaultLeadingIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = "Search",
    )
}

@Preview
@Composable
fun SearchBarPreview() {
    // Remembered local state lets typing and clearing work inside the preview.
    var query by remember { mutableStateOf("") }
    SearchBar(query = query, onQueryChange = { query = it }, clearQuery = { query = "" })
}

@Preview
@Composable
fun SearchBarPlaceholder(modifier: Modifier = Modifier) {
    // Because isLoading is true, only the placeholder draws, so the empty query and no-op
    // callbacks are never read.
    SearchBar(
        "",
        {},
        {},
        modifier,
        isLoading = true
    )
}
