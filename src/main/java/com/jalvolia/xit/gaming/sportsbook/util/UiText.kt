/*
 * Wraps displayable text that is a literal, an Android string resource with format args, or a date
 * string formatted when read. The composable asString takes resources and context from the current
 * composition, while the other overload needs an explicit Context, so callers outside composition
 * must use that one.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DateValue(val str: String?, val format: DateTimeFormat = DateTimeFormat.Date) :
        UiText() {
        /**
         * A null str yields an empty string without calling the formatter.
         */
        fun getFormattedDate(context: Context?): String {
            return (str?.let { DateFormattingUtil.formatDateTime(it, format, context) }
                ?: "")
        }

        // Two date values are equal when they format to the same text.
        override fun equals(other: Any?): Boolean {
            return (if (other is DateValue) (other.getFormattedDate(null) ==
                    getFormattedDate(null)) else false)
        }

        /**
         * Hashes the same null-context formatted text that equals compares, so equal values give
         * equal hashes.
         */
        override fun hashCode(): Int {
            return getFormattedDate(null).hashCode()
        }
    }

    data class StringValue(val str: String) : UiText()
    /**
     * A plain class, so equality is by reference; args are spread into the resource format call.
     */
    class StringResource(val resourceId: Int, vararg val args: Any) : UiText()

    @Composable
    fun asString(): String {
        return when (this) {
            is StringValue -> str
            is StringResource -> stringResource(resourceId, *args)
            is DateValue -> getFormattedDate(LocalContext.current)
        }
    }

    fun asString(context: Context): String {
        return when (this) {
            is StringValue -> str
            is StringResource -> context.getString(resourceId, *args)
            is DateValue -> getFormattedDate(context)
        }
    }

    companion object {
        @Composable
        fun List<UiText>.asString(): String {
            return map { it.asString() }.joinToString(separator = "") { it }
        }

        fun fromAny(arg: Any?): UiText? {
            return when (arg) {
                is UiText -> arg
                is String -> StringValue(arg)
                is Int -> StringResource(arg)
                else -> null
            }
        }

        fun default(): UiText {
            return StringValue("")
        }
    }
}
