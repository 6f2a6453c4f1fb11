package com.jalvolia.libraries.logging

/**
 * An output of [DkLog] (the console, a file...), one method a level.
 */
interface Logger {
    fun v(tag: String?, message: String?, throwable: Throwable?)
    fun d(tag: String?, message: String?, throwable: Throwable?)
    fun i(tag: String?, message: String?, throwable: Throwable?)
    fun w(tag: String?, message: String?, throwable: Throwable?)
    fun e(tag: String?, message: String?, throwable: Throwable?)
}
