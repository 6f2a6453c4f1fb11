/*
 * Routes the five level methods to an SLF4J logger, which by default is the Logback root logger
 * set up to write to size- and time-rolled files in one folder. Each method first joins the tag
 * onto the message through getLogMessage. Because the default logger comes from initSimpleLogger,
 * every SimpleLogger built that way adds another file appender to the same root logger.
 */
package com.jalvolia.xit.gaming.core.logger

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.Appender
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize

import com.jalvolia.libraries.logging.Logger

import java.io.File

import org.slf4j.LoggerFactory

/**
 * The simpleLogger default is computed from the two earlier parameters, so passing a logger skips
 * the root setup and its size check.
 */
class SimpleLogger(
    private var logFolderPath: String,
    private var logFileSizeBytes: Long,
    private var simpleLogger: org.slf4j.Logger = initSimpleLogger(logFolderPath, logFileSizeBytes)
): Logger {

    override fun v(tag: String?, message: String?, throwable: Throwable?) {
        simpleLogger.trace(getLogMessage(tag, message), throwable)
    }

    override fun i(tag: String?, message: String?, throwable: Throwable?) {
        simpleLogger.info(getLogMessage(tag, message), throwable)
    }

    override fun d(tag: String?, message: String?, throwable: Throwable?) {
        simpleLogger.debug(getLogMessage(tag, message), throwable)
    }

    override fun w(tag: String?, message: String?, throwable: Throwable?) {
        simpleLogger.warn(getLogMessage(tag, message), throwable)
    }

    override fun e(tag: String?, message: String?, throwable: Throwable?) {
        simpleLogger.error(getLogMessage(tag, message), throwable)
    }

    /**
     * Tag "Net" with message "up" gives "Net|up"; a null tag returns the message unchanged, while
     * a null message with a tag gives "Net|null".
     */
    private fun getLogMessage(tag: String?, message: String?): String? {
        tag?.let {
            return String.format("%s|%s", it, message)
        }
        return message
    }

    companion object {
        /**
         * Equals 5 * 1024 * 1024; a size exactly this large passes, one byte more throws.
         */
        const val MAX_LOG_FILE_SIZE_BYTES = 5242880

        /** Initialize the ROOT logger with the given settings */
        @Throws(IllegalArgumentException::class)
        fun initSimpleLogger(logFolderPath: String, logFileSizeBytes: Long): org.slf4j.Logger {
            if (logFileSizeBytes > MAX_LOG_FILE_SIZE_BYTES) {
                throw IllegalArgumentException("Max log file size is $MAX_LOG_FILE_SIZE_BYTES bytes")
            }
            // The cast holds only when Logback backs SLF4J, otherwise it throws
            // ClassCastException.
            val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
            val rollingFileAppender = getFileAppender(loggerContext, logFolderPath, logFileSizeBytes)
            val rootLogger = LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger
            rootLogger.addAppender(rollingFileAppender)
            // TRACE lets every level through, so all five methods reach the file.
            rootLogger.level = Level.TRACE
            rootLogger.isAdditive = false
            return rootLogger
        }

        /** Creates a rolling file appender which stores logs in "<logFolderPath>/logback.<date>.<index>.log".
         * Both the single file size and the total size are capped at logFileSizeBytes.
         * Log files are not compressed.
         * A history of 2 periods is kept. */
        fun getFileAppender(
            loggerContext: LoggerContext,
            logFolderPath: String,
            logFileSizeBytes: Long
        ): Appender<ILoggingEvent> {
            checkLogFolderPath(logFolderPath)

            // Writes only the message and a line break, with no time or level; started before the
            // appender uses it.
            val encoder = PatternLayoutEncoder().apply {
                pattern = "%msg%n"
                context = loggerContext
                start()
            }

            val rollingFileAppender = RollingFileAppender<ILoggingEvent>().apply {
                context = loggerContext
                name = "logFile"
                this.encoder = encoder
                isAppend = true
            }

            // Rolling policy based on size and time
            SizeAndTimeBasedRollingPolicy<ILoggingEvent>().apply {
                context = loggerContext
                // The policy needs its parent set before start, and is started before the appender
                // itself starts.
                setParent(rollingFileAppender)
                // %d is the period's date and %i the part index within it, so parts run
                // logback.<date>.0.log, then .1.log once one reaches logFileSizeBytes.
                fileNamePattern = "$logFolderPath/logback.%d.%i.log"
                maxHistory = 2
                setMaxFileSize(FileSize(logFileSizeBytes))
                // The total cap equals one file's cap, so older parts are deleted once all kept
                // files together exceed that size.
                setTotalSizeCap(FileSize(logFileSizeBytes))
                start()
            }.also { rollingFileAppender.rollingPolicy = it }

            rollingFileAppender.start()
            return rollingFileAppender
        }

        fun checkLogFolderPath(logFolderPath: String) {
            File(logFolderPath).also {
                if (!it.exists()) {
                    // mkdir creates only the final directory of the path, not missing parents.
                    it.mkdir()
                }
            }
        }
    }
}
