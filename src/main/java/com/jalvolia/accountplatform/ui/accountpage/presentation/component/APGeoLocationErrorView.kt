package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvolia.accountplatform.R

/**
 * The notice that the account's location could not be verified, with the location info under it.
 */
@Composable
fun APGeoLocationErrorView(
    errorText: String = stringResource(R.string.geolocation_error),
    locationInfo: String = stringResource(R.string.default_location_info),
) {
    SectionInfoComponent(infoIcon = R.drawable.info, infoText = errorText, ctaLink = locationInfo)
}
