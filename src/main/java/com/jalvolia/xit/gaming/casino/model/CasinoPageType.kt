package com.jalvolia.xit.gaming.casino.model

/**
 * Represents the type of content for a page in the Casino application.
 *
 * ### Usage:
 * ```
 * val pageType = CasinoPageType.NativeCategory
 * ```
 *
 * ### Enum values:
 * - `NativeCategory`: Represents a native casino category.
 * - `ExternalLink`: Represents an external link.
 * - `Unsupported`: Represents an unsupported content type.
 */

enum class CasinoPageType {
    NativeCategory,
    ExternalLink,
    /**
     * These names are what name() and valueOf() use, so renaming changes them.
     */
    Unsupported
}
