/*
 * Shows a single-choice dropdown: a pill with the current option opens a Material 3 menu that
 * lists every option. The caller owns which option is selected, passing it in through the provider
 * and being told of taps through onSelectOption. The only local state is whether the menu is open.
 * Choosing an item reports its index and closes the menu, while a dismiss only closes it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.R

@Composable
fun Dropdown(options: List<String>, selectedIndexProvider: @Composable () -> State<Int>, onSelectOption: (Int) -> Unit) {
    var expanded by remember {
        mutableStateOf(false)
    }
    // The provider is called during composition, and reading the State through a delegate
    // subscribes to it. So the pill and the checkmark recompose whenever the caller changes the
    // index.
    val selectedIndex by selectedIndexProvider()
    Box(Modifier.wrapContentSize(Alignment.TopStart)) {
        // If the index is out of range, no pill is drawn and the menu cannot be opened from here.
        // For example, three options with index 3 or -1 make getOrNull return null.
        options.getOrNull(selectedIndex)?.let {
            Pill(
                text = it,
                isExpanded = expanded,
                onClick = { expanded = true }
            )
        }

        // The Material 3 menu container takes its shape from extraSmall, so the override here
        // gives the menu 16dp rounded corners.
        MaterialTheme(shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(16.dp))) {
            DropdownMenu(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(192.dp)
                    .background(dkColors.objects.drop),
                expanded = expanded,
                offset = DpOffset(0.dp, 8.dp),
                onDismissRequest = { expanded = false }
            ) {
                // Selection is not changed here. The checkmark moves only once the caller updates
                // the State that the provider returns.
                options.forEachIndexed { index, s ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = s.uppercase(),
                                color = dkColors.text.display,
                                style = sairaTypography.header3,
                            )
                        },
                        onClick = { onSelectOption(index); expanded = false },
                        trailingIcon = {
                            if (index == selectedIndex) {
                                Icon(
                                    modifier = Modifier
                                        .height(18.dp)
                                        .width(18.dp),
                                    painter = painterResource(id = R.drawable.ic_check_small),
                                    contentDescription = "Selected"
                                )
                            }
                        },
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp) //ddm item padding
                    )
                    // Dividers go only between items: three options give dividers after indexes 0
                    // and 1, none after the last.
                    if (index < options.lastIndex) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp), //ddm divider padding
                            color = dkColors.objects.divider2
                        )
                    }
                }
            }
        }
    }
}
