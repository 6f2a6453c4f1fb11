package com.jalvolia.xit.gaming.casino.ui.common

/**
 * Empty callback used by the [GameListCell] preview.
 */
object GameListCellPreview1 : () -> Unit {
    /**
     * Does nothing, so preview clicks have no effect.
     */
    override fun invoke() {}
}
