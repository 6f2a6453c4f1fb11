/*
 * Converts strings, ints and arbitrary values into UiText, with empty or default fallbacks for
 * null.
 */
package com.jalvolia.xit.gaming.sportsbook.util.extension

import android.content.Context
import com.jalvolia.xit.gaming.sportsbook.util.UiText

internal fun List<Any?>.toUiTextList() = map { UiText.fromAny(it) }

internal fun String?.toUiText() = this?.let { UiText.StringValue(it) }

internal fun Int?.toUiText() = this?.let { UiText.fromAny(it) }

internal fun String?.toUiTextOrEmpty() = UiText.StringValue(this.orEmpty())

internal fun Int?.toUiTextOrDefault() = (this?.let { UiText.fromAny(it) }).orDefault(UiText.default())

/**
 * Null falls back to UiText.default() before asString resolves it with the context.
 */
internal fun UiText?.toString(context: Context) = this.orDefault(UiText.default()).asString(context)
