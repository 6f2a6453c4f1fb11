/*
 * Builds the account page screen with Jetpack Compose. AccountPage obtains a view model, collects
 * its store's state flow and hands the logged-in flag to AccountPageView. AccountPageView fills
 * the screen and attaches a nested-scroll connection bounded by two pixel offsets. It also
 * recomputes a header progress value whenever the view model's toolbar offset key changes, and
 * renders the header with AccountPageHeaderContent as its root content. RootPageContent picks the
 * sections for the current login state, and its log-in and log-out buttons dispatch
 * AuthenticationStatusAction to the same store that AccountPage collects from.
 */
package com.jalvolia.accountplatform.ui.accountpage

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.jalvolia.accountplatform.AccountPlatformSdk
import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.data.model.MenuListsData
import com.jalvolia.accountplatform.ui.accountpage.presentation.action.AccountPageAction
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.APFooterComponent
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.APGeoLocationErrorView
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.AccountPageHeaderView
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.AccountPageLastSessionView
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.BalancesSection
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.LargeButtonComponent
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.MyFavoritesSection
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.SectionInfoComponent
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.SectionComponent
import com.jalvolia.accountplatform.ui.accountpage.presentation.component.SectionSpacerComponent
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_1
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_150
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_60
import com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel.AccountPageViewModel

@Composable
fun AccountPage() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse one view model instead of creating a new one each time.
    val accountPageViewModel: AccountPageViewModel = viewModel()
    // Despite its name, this holds the whole collected state object, not a Boolean. collectAsState
    // starts from the flow's current value and recomposes on each new emission.
    val isLoggedIn by accountPageViewModel.store.stateFlow.collectAsState()

    // Passing a plain Boolean keeps AccountPageView independent of the state type, which lets the
    // previews supply a fixed value.
    AccountPageView( accountPageViewModel = accountPageViewModel, isLoggedIn = isLoggedIn.isLoggedIn )
}

@Composable
fun AccountPageView(accountPageViewModel: AccountPageViewModel, isLoggedIn: Boolean) {

    BoxWithConstraints( modifier = Modifier
        .fillMaxSize()
        .background( dkColors.objects.apBackground )
    ) {
        // Both dp sizes are rounded to whole pixels for the current screen density, so the bounds
        // match the pixel units that scroll deltas use.
        val maxOffset = with( LocalDensity.current ) { sizing_dimen_150.roundToPx().toFloat() }
        val minOffset = with( LocalDensity.current ) { sizing_dimen_60.roundToPx().toFloat() }

        // Remembered without keys, so this connection keeps the minOffset and maxOffset values
        // from the first composition. If maxOffset were 150 px and minOffset 60 px, the offset
        // would stay within -90..0.
        val newNestedScrollConnection = remember {
            ToolbarNestedScrollConnection( accountPageViewModel, minOffset, maxOffset )
        }
        // The header's progress, from 1 (expanded) to 0 (collapsed).
        val headerProgress = remember { mutableStateOf( 1f ) }

        // The effect is cancelled and relaunched whenever the key differs from the previous
        // composition's key. The MutableState itself, not its value, is passed in, so the header
        // reads headerProgress.value on recomposition.
        LaunchedEffect(key1 = accountPageViewModel.toolbarOffsetHeightPx) {
            progressUpdate( maxOffset, accountPageViewModel, headerProgress )
        }

        // nestedScroll routes scroll events from scrollable descendants through the connection
        // both before and after those descendants consume them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background( dkColors.objects.apBackground )
                .nestedScroll( newNestedScrollConnection ),
        ) {

            //Header
            AccountPageHeaderView(
                rootContent = {
                    AccountPageHeaderContent(
                        accountPageViewNestedScrollConnection = newNestedScrollConnection,
                        isLoggedIn = isLoggedIn,
                        accountPageViewModel = accountPageViewModel
                    )
                },
                headerProgress = headerProgress.value, isLoggedIn = isLoggedIn )
        }
    }
}


@Composable
fun RootPageContent( isLoggedIn: Boolean, accountPageViewModel: AccountPageViewModel ) {

    // This is chosen once here because both login branches below render the About section from it.
    val aboutMenuItems = if ( isLoggedIn ) {
        MenuListsData.loggedInAboutMenuItems
    } else {
        MenuListsData.loggedOutAboutMenuItems
    }

    // Logged-in branch, top to bottom: geolocation error, last session, balances, favorites,
    // General menu, the responsible gambling info with a helpline link, Help Center, About, footer
    // and the log-out button. Most of these sections are preceded by a spacer.
    if( isLoggedIn ) {
        APGeoLocationErrorView()

        //Last Session
        SectionSpacerComponent()
        AccountPageLastSessionView()

        //Account Balances
        SectionSpacerComponent()
        BalancesSection()

        //My Favorites
        SectionSpacerComponent()
        MyFavoritesSection()

        //General
        SectionSpacerComponent()
        SectionComponent(sectionHeading = stringResource( R.string.general ), menuItems = MenuListsData.generalMenuItems )

        //Responsible Gambling
        SectionInfoComponent(infoIcon = R.drawable.rg_icon, infoText = stringResource( R.string.default_gambling_info ), ctaLink = stringResource( R.string.default_helpline_number ) )

        //Help Center
        SectionSpacerComponent()
        SectionComponent(sectionHeading = stringResource( R.string.help_center ), menuItems = MenuListsData.helpCenterMenuItems )

        //About
        SectionComponent(sectionHeading = stringResource( R.string.about ), menuItems = aboutMenuItems )
        APFooter()

        //Log Out
        SectionSpacerComponent()
        Row {
            // Dispatches an authentication status of false to the store; the page switches
            // branches only once the collected state reports the change.
            LargeButtonComponent(
                onClick = {
                    accountPageViewModel.store.dispatch( AccountPageAction.AuthenticationStatusAction( isAccountLoggedIn = false ) )
                },
                buttonText = stringResource( R.string.log_out ), containerColor = dkColors.objects.apMediumButton,
                contentColor = dkColors.text.default,
                border = BorderStroke( width = sizing_dimen_1, color = dkColors.objects.apBorderStroke )
            )
        }
    } else {
        // Logged-out branch: it shows only the log-in button, the About section and the footer.
        // The button dispatches true through the same action type that the log-out button uses.
        LargeButtonComponent(
            onClick = {
                accountPageViewModel.store.dispatch( AccountPageAction.AuthenticationStatusAction( isAccountLoggedIn = true ) )
            },
            buttonText = stringResource( R.string.log_in ), containerColor = dkColors.objects.apGreenContrast,
            contentColor = dkColors.text.apMediumButtonText,
            border = null
        )

        //About
        SectionSpacerComponent()
        SectionComponent(sectionHeading = stringResource( R.string.about ), menuItems = aboutMenuItems )
        APFooter()
    }

    //End Padding
    SectionSpacerComponent()
}

/**
 * Each call wraps AccountPageStartConstraints in a new ConstraintSet; getEndConstraints does the
 * same with the end constraints.
 */
fun getStartConstraints( ): ConstraintSet {
    return ConstraintSet( AccountPageStartConstraints )
}

fun getEndConstraints( ): ConstraintSet {
    return ConstraintSet( AccountPageEndConstraints )
}

@Composable
fun APFooter() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        APFooterComponent(
            componentTitle = stringResource( R.string.location ),
            componentColor = dkColors.text.default,
            componentData = stringResource( R.string.default_location_info )
        )
        // The spacer is the only weighted child, so it takes all the width left after the two
        // footer components and pushes them to opposite edges. Its 0.5 weight therefore has no
        // effect on its own.
        Spacer(modifier = Modifier.weight(0.5f))
        APFooterComponent(
            componentTitle = stringResource( R.string.version ),
            componentColor = dkColors.text.default,
            componentData = stringResource( R.string.sample_version_info )
        )
    }
}

@PlatformPreview
@Composable
fun AccountPageLogInStatePreview() {
    // The SDK is initialized with the preview's context on each composition of this preview before
    // the view model is built.
    val context = LocalContext.current
    AccountPlatformSdk.initialize( context = context )
    GamingTheme {
        // A fresh AccountPageViewModel is built directly rather than through viewModel(), and
        // isLoggedIn is false, so this renders the log-in button branch.
        AccountPageView(
            accountPageViewModel = AccountPageViewModel(),
            isLoggedIn = false
        )
    }
}

@PlatformPreview
@Composable
fun AccountPageLogoutStatePreview() {
    val context = LocalContext.current
    AccountPlatformSdk.initialize(context = context)
    GamingTheme {
        // Same setup with isLoggedIn true, so this renders the full logged-in branch ending with
        // the log-out button.
        AccountPageView(
            accountPageViewModel = AccountPageViewModel(),
            isLoggedIn = true
        )
    }
}
