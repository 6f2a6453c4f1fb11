/*
 * Lays out the account page's scrollable body as a full-width box on the page background, holding
 * a padded LazyColumn whose single item renders RootPageContent. Scroll deltas from the list pass
 * first through the given ToolbarNestedScrollConnection, so scrolling the body also changes the
 * toolbar offset kept in the view model.
 */
package com.jalvolia.accountplatform.ui.accountpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.constraintlayout.compose.layoutId
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_10
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_16
import com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel.AccountPageViewModel

internal class AccountPageBody(
    private val nestedScrollConnection: ToolbarNestedScrollConnection,
    private val isLoggedIn: Boolean,
    private val accountPageViewModel: AccountPageViewModel
) {

    @Composable
    operator fun invoke() {
        // The "body" layoutId lets a parent ConstraintLayout find and place this box by that id.
        Box(
            modifier = Modifier
                .layoutId("body")
                .fillMaxWidth()
                .background(dkColors.objects.apBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // nestedScroll is the last modifier here, so the connection sees every scroll gesture
            // on this padded list before the list consumes any of it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = padding_dimen_16,
                        end = padding_dimen_16,
                        top = padding_dimen_10,
                        bottom = padding_dimen_16
                    )
                    .nestedScroll(nestedScrollConnection)
            ) {
                // The whole page is a single item, so it scrolls as one block rather than as
                // separately composed rows.
                item { RootPageContent(isLoggedIn = isLoggedIn, accountPageViewModel = accountPageViewModel) }
            }
        }
    }
}
