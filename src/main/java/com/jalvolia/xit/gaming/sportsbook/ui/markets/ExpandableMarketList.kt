package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.model.IconMap

private val previewExpandableMarketListItems: @Composable LazyItemScope.() -> Unit =  {
    Spacer(modifier = Modifier.height(140.dp))
}

private val previewExpandableMarketList: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One state backs both headers, so a click on either toggles both together.
        val isExpanded = remember { mutableStateOf(false) }
        val imagSet = IconMap.fromLeagueIds("88808", "")
        ExpandableHeader(
            headerTitle = "National Football League - Look-ahead Lines",
            iconMap =  imagSet,
            expanded = isExpanded.value,
            template = {},
            onClick = { isExpanded.value = !isExpanded.value }
        )
        // Same header as above with template = null instead of an empty lambda, so both template
        // cases render side by side.
        ExpandableHeader(
            headerTitle = "National Football League - Look-ahead Lines",
            iconMap =  IconMap.fromLeagueIds("88808", ""),
            expanded = isExpanded.value,
            template = null,
            onClick = { isExpanded.value = !isExpanded.value }
        )
    }
}
