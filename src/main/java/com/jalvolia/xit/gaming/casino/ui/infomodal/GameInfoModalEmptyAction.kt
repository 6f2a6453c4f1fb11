/*
 * A do-nothing action for places that require a () -> Unit callback.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

private object GameInfoModalEmptyAction : () -> Unit {
    override fun invoke(): Unit = Unit

}
