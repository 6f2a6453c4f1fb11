/*
 * Previews EditItem with an empty lambda as its only argument.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EditItemPreview() {
    EditItem { }
}
