/*
 * Composable title for a league row: the league name in body text, followed by a chevron icon. The
 * chevron reuses the up-pointing drawable rotated 90 degrees clockwise, so it points right, and is
 * tinted with the theme's icon color.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R
import androidx.compose.material3.Text

private class LeagueRowTitleContent(
    private val leagueItem: LeagueItem,
) : @Composable () -> Unit {

    @Composable
    override fun invoke()
    {
        // Text and Image are emitted without a container, so the calling layout decides their
        // arrangement; a null name renders as empty text, and a non-EventGroupItem throws on the
        // cast.
        Text(
            text = (leagueItem as LeagueItem.EventGroupItem).eventGroupInfo.eventGroupName.orEmpty(),
            style = regularTypography.body2,
            color = dkColors.text.default
        )

        // A null contentDescription makes accessibility services skip the icon; SrcAtop applies
        // the tint only where the drawable has pixels.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_up),
            contentDescription = null,
            modifier = Modifier.rotate(90f),
            colorFilter = ColorFilter.tint(
                dkColors.objects.icon,
                BlendMode.SrcAtop
            )
        )
    }
}
