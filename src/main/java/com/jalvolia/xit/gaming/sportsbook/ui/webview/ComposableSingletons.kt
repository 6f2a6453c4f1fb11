/*
 * Keeps two composable lambdas as fixed values inside nested objects. The first draws an
 * ImgGolfWidget for a fixed event id, at full width and at a height the caller supplies. The
 * second wraps the first in a collapsed Expandable with the golf icon, the live event center title
 * and the live tag. Because the second passes the first as viewComposeFun, the widget's height
 * comes from whatever value Expandable passes to it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.webview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.Expandable
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels

internal object ComposableSingletons {
    object ImgGolfWidgetKt {
        /**
         * The height arrives as a plain Int and is used as dp.
         */
        internal val lambda1: @Composable (Int) -> Unit = { height: Int ->
            ImgGolfWidget(
                eventId = "696",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.dp),
            )
        }
        /**
         * The trailing lambda is empty, so lambda1 is the only view content this Expandable
         * receives.
         */
        internal val lambda2: @Composable () -> Unit = {
            Expandable(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                iconResource = R.drawable.ic_golf,
                title = stringResource(R.string.live_event_center),
                tagModel = TagModels.live,
                isExpanded = false,
                viewComposeFun = lambda1,
            ) {
            }
        }
    }
}
