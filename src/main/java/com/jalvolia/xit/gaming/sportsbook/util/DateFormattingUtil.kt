package com.jalvolia.xit.gaming.sportsbook.util

import android.content.Context
import android.text.format.DateUtils
import com.jalvolia.xit.gaming.sportsbook.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * How [DateFormattingUtil.formatDateTime] shows a date: [Date] gives the day and the time
 * ("Sun Oct 5 7:30PM", or "Today 7:30PM"), [Day] the day only ("Sun Oct 5").
 */
enum class DateTimeFormat {
    Date,
    Day,
}

/**
 * Reads and writes the ISO 8601 dates of the APIs and formats them for display, in the device's
 * time zone.
 */
object DateFormattingUtil {
    private val isoPatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
    )

    /** Parses an ISO 8601 date (with or without fraction and zone; no zone means UTC). */
    fun fromISOToDate(iso: String): Date? = isoPatterns.firstNotNullOfOrNull { pattern ->
        try {
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(iso)
        } catch (e: ParseException) {
            null
        }
    }

    /** Writes [date] as ISO 8601 in UTC, e.g. "2024-10-05T23:30:00.000Z". */
    fun toIso8601(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)

    /**
     * Formats an ISO 8601 date for display; text that is not a date is returned as it is. The
     * context gives the "Today" wording, which is left out without one.
     */
    fun formatDateTime(iso: String, format: DateTimeFormat, context: Context?): String {
        val date = fromISOToDate(iso) ?: return iso
        val day = SimpleDateFormat("EEE MMM d", Locale.getDefault()).format(date)
        if (format == DateTimeFormat.Day) return day
        val time = SimpleDateFormat("h:mma", Locale.getDefault()).format(date)
        return if (context != null && isToday(date)) {
            context.getString(R.string.today_date_format, time)
        } else {
            "$day $time"
        }
    }

    /** The English ordinal suffix of [number]: "st" for 1, "nd" for 2, "th" for 11... */
    fun getOrdinalSuffix(number: Int, locale: Locale): String {
        if (locale.language != Locale.ENGLISH.language) return ""
        return if (number % 100 in 11..13) "th" else when (number % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /** How long ago an ISO 8601 date was, e.g. "5 minutes ago"; empty when it is not a date. */
    fun getRelativePastTime(context: Context, iso: String): String {
        val date = fromISOToDate(iso) ?: return ""
        return DateUtils.getRelativeTimeSpanString(
            date.time,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        ).toString()
    }

    private fun isToday(date: Date): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }
}
