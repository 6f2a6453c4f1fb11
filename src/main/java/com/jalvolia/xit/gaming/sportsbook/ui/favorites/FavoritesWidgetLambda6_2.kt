/*
 * Previews EditItem for pinning, again passing an empty lambda as its callback.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EditItemPinPreview() {
    EditItem { }
}
