package com.jalvolia.xit.gaming.casino.ui.common

/**
 * Empty callback used by the [GameListCell] preview.
 */
object GameListCellPreview2 : () -> Unit {
    /**
     * Same no-op callback; invoking it has no side effects.
     */
    override fun invoke() {}
}
