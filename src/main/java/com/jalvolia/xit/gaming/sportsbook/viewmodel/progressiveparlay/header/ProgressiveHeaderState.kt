/*
 * Header state: Loading while no pay table exists, or Loaded with the title, rules and footer
 * parts.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header

sealed class ProgressiveHeaderState {
    data class Loading(val showFooter: Boolean) : ProgressiveHeaderState()

    data class Loaded(
        val titleState: TitleState,
        val rulesState: RulesState,
        val footerState: FooterState,
        val selectedAmount: Int = 0,
    ) : ProgressiveHeaderState()
}
