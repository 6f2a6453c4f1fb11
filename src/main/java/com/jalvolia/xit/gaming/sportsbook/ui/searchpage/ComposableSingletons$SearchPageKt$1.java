/*
 * Draws the back-button icon as row content: the chevron drawable rendered by Image with a rotate
 * modifier. The generic invoke unboxes its arguments and delegates to the typed invoke, which
 * applies the usual skip check first. ComposableSingletons$SearchPageKt wraps INSTANCE as
 * lambda_1.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Back button content: the up chevron rotated to point left.
 */
final class ComposableSingletons$SearchPageKt$1 extends Lambda implements Function3 {
    public static final ComposableSingletons$SearchPageKt$1 INSTANCE = new ComposableSingletons$SearchPageKt$1();

    ComposableSingletons$SearchPageKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(775958205, changed, -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.searchpage.ComposableSingletons$SearchPageKt.lambda-1.<anonymous> (SearchPage.kt:135)");
            }
            // Compose rotates clockwise for positive degrees, so an upward chevron turned 270
            // degrees points left, the same as turning 90 degrees the other way. Accessibility
            // services read the content description Back.
            ImageKt.Image(PainterResources_androidKt.painterResource(com.jalvolia.xit.gaming.sportsbook.R.drawable.ic_chevron_up,
                    composer, 0), "Back", RotateKt.rotate((Modifier) Modifier.Companion_2, 270.0F), null, null, 0.0F,
                    null, composer, 440, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
