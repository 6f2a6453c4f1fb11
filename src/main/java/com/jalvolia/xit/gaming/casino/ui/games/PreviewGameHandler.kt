package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

// Preview handler instances
internal val PreviewGameHandler = { _: Game -> }
