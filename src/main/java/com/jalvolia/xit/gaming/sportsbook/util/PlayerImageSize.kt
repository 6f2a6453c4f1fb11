/*
 * Three sizes, from small to large, for a player image.
 */
package com.jalvolia.xit.gaming.sportsbook.util

enum class PlayerImageSize {
    Small,
    Medium,
    Large
}
