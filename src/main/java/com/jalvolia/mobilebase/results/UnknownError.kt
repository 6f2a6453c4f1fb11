/*
 * Declares a singleton WebviewError subtype that carries no data of its own.
 */
package com.jalvolia.mobilebase.results

object UnknownError : WebviewError()
