package com.jalvolia.accountplatform.ui.accountpage

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a whole account page on a phone screen.
 */
@Preview(name = "Phone", showSystemUi = true, device = "spec:width=411dp,height=891dp")
annotation class PlatformPreview
