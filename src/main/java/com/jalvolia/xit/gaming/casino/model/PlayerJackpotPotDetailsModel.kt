package com.jalvolia.xit.gaming.casino.model

/**
 * One pot of a game's jackpot details. Nothing reads its fields yet, so none are mapped.
 */
class PlayerJackpotPotDetailsModel
