/*
 * Renders one lazy-list entry by looking up the RuleState at the given index and emitting a Column
 * layout node. The Column is top-arranged and horizontally centered, and holds a caption from
 * getTitle followed by an OddsText for the item's odds. Before drawing, the code folds into
 * changed whether itemScope and index differ from the previous composition. It skips the whole
 * body when neither changed and the composer is skipping. Three replaceable groups and one
 * reusable node are opened, and each is closed in reverse order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextKt
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RuleState

private class ParlayPickedRowItemContent(
    private val items: List<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        // changed is copied into a var so that bits for parameters the caller left unmarked can be
        // filled in below.
        var changed = changed
        // If the low slot is empty, the composer is asked whether itemScope changed: yes sets
        // 0b0100, no sets 0b0010.
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
        }
        // The same check is made for index in the next slot: changed sets 0b0010_0000, unchanged
        // sets 0b0001_0000.
        if (changed and 0b01110000 == 0) {
            changed = changed or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // Skips only when the masked bits equal 0b0010010010. For that, itemScope must carry
        // 0b0010, index must carry 0b0001_0000, bit 7 must come set from the caller, and
        // composer.skipping must be true; otherwise the item recomposes.
        if (changed and 0b1011011011 == 0b0010010010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        // Assumes every element of items is a RuleState: any other element throws
        // ClassCastException, and an out-of-range index throws before the cast.
        val item = items[index] as RuleState
        val verticalArrangement: Arrangement.Vertical = Arrangement.Top
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        composer.startReplaceableGroup(-483455358)
        ComposerKt.sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo")
        val modifier: Modifier = Modifier
        val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        ComposerKt.sourceInformation(composer, "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh")
        // Density, layout direction and view configuration are read from composition locals here
        // and written onto the node further down.
        val localDensity: CompositionLocal<Density> = CompositionLocalsKt.getLocalDensity()
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
        val density: Density = composer.consume(localDensity)
        ComposerKt.sourceInformationMarkerEnd(composer)
        val localLayoutDirection: CompositionLocal<LayoutDirection> = CompositionLocalsKt.getLocalLayoutDirection()
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
        val layoutDirection: LayoutDirection = composer.consume(localLayoutDirection)
        ComposerKt.sourceInformationMarkerEnd(composer)
        val localViewConfiguration: CompositionLocal<ViewConfiguration> = CompositionLocalsKt.getLocalViewConfiguration()
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
        val viewConfiguration: ViewConfiguration = composer.consume(localViewConfiguration)
        ComposerKt.sourceInformationMarkerEnd(composer)
        val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
        val skippableUpdate: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.materializerOf(modifier)
        // invalidApplier is called whenever the composer's applier is not an Applier.
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only while inserting; on recomposition the existing node is reused
        // instead.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // Reusing is switched off while the four node properties are written and switched back on
        // afterwards.
        composer.disableReusing()
        val updater = Updater.constructor_impl(composer)
        Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set_impl_2(updater, density, ComposeUiNode.SetDensity)
        Updater.set_impl_2(updater, layoutDirection, ComposeUiNode.SetLayoutDirection)
        Updater.set_impl_2(updater, viewConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        // The modifier is applied through the materializer only after the node exists.
        skippableUpdate(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        ComposerKt.sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo")
        // The caption comes from getTitle of the item's view state, and OddsText then shows
        // item.odds below it.
        TextKt.TextCaption_VAzLP5g(getTitle(item.ruleViewState, composer, 0), null, 0L, null, 0, 0, 0, composer, 0, 126)
        OddsText(item.odds, composer, 0)
        ComposerKt.sourceInformationMarkerEnd(composer)
        // These ends pair in reverse with the starts above: first the inner group, then the node,
        // then the two outer groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
