/*
 * Turns one log call into a single text line: the time, level title, thread id, tag and message
 * joined by bars, followed by the throwable's message and stack trace after a marker when a
 * throwable is given.
 */
package com.jalvolia.libraries.logging

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DefaultLogPrettifier : LogPrettifier {

    override fun prettifyLogMessage(
        threadId: String,
        date: Date,
        logLevel: DkLogLevel,
        tag: String?,
        message: String?,
        throwable: Throwable?
    ): String {

        val dateTime = dateTimeStr(date)

        var exception = ""

        // Without a throwable, exception stays empty and the line ends at the message.
        throwable?.let {
            exception = String.format(
                Locale.getDefault(),
                " >>>>>> \n\r%s\n\r%s",
                throwable.message,
                throwable.stackTraceToString(),
            )
        }

        // %s prints a null tag or message as "null"; for example,
        // "14:03:07:045|title|12|Net|sent".
        return String.format(
            Locale.getDefault(),
            "%s|%s|%s|%s|%s%s",
            dateTime,
            logLevel.title,
            threadId,
            tag,
            message,
            exception
        )
    }

    private fun dateTimeStr(date: Date?): String {
        val dateToUse: Date = date ?: Calendar.getInstance().time
        // A new formatter is built on each call; the pattern shows only time of day, in the
        // default time zone.
        return SimpleDateFormat("HH:mm:ss:SSS").format(dateToUse)
    }
}
