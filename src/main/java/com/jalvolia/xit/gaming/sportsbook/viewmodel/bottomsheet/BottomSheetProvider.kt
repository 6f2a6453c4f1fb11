/*
 * Contract for a component that recognises a deep link page name and renders that page's bottom
 * sheet content.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet

import androidx.compose.runtime.Composable

interface BottomSheetProvider {
    fun canHandleDeepLink(pageName: String) : Boolean

    @Composable
   fun ProvideBottomSheetContent(params: Map<String,String>?)
}
