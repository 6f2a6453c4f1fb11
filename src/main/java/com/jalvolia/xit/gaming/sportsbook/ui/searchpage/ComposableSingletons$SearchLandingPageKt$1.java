/*
 * Draws one line of row content: a string resource turned to upper case, set in the body1 style of
 * the graphical typography and tinted with the theme's label text color. The generic invoke
 * unboxes its three arguments and passes them to the typed invoke, which either skips or emits the
 * text between optional trace markers. ComposableSingletons$SearchLandingPageKt wraps INSTANCE
 * under the same key used in the trace call here.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.jalvolia.xit.gaming.core.theme.ThemeKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the "clear all recent searches" button.
 */
final class ComposableSingletons$SearchLandingPageKt$1 extends Lambda implements Function3 {
    public static final ComposableSingletons$SearchLandingPageKt$1 INSTANCE = new ComposableSingletons$SearchLandingPageKt$1();

    ComposableSingletons$SearchLandingPageKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        // Skips only when the masked bits equal 16 and the composer reports skipping; for example
        // changed 16 gives 16 & 0x51 = 16 and can skip, while changed 17 gives 17 and always
        // draws.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1848643532, changed, -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.searchpage.ComposableSingletons$SearchLandingPageKt.lambda-1.<anonymous> (SearchLandingPage.kt:127)");
            }
            // Locale.ROOT keeps the upper-case mapping the same under every device locale, so
            // letters such as i are not changed into locale-specific forms.
            String label = StringResources_androidKt.stringResource(com.jalvolia.xit.gaming.sportsbook.R.string.search_page_clear_all_recent_searches,
                    composer, 0).toUpperCase(Locale.ROOT);
            TextStyle body1 = ThemeKt.getGraphicalTypography(composer, 0).getBody1();
            TextKt.Text__4IGK_g(label, null, ThemeKt.getDkColors(composer, 0).getText().getLabel_0d7_KjU(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, body1, composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
