package com.jalvolia.xit.gaming.casino.ui.games

// Preview handler instances
internal val PreviewStringHandler = { _: String -> }
