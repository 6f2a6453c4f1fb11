package com.jalvolia.networking

/**
 * Each failure payload below embeds its code and message constants, so changing a constant changes
 * the matching payload. The payloads use single quotes.
 */
private const val DEFAULT_IO_ERROR_CODE = 499

private const val SOCKET_TIMEOUT_ERROR_CODE = 408

private const val SSL_HANDSHAKE_FAILED_ERROR_CODE = 525

private const val DEFAULT_IO_ERROR_MESSAGE = "Unknown IO Error Occurred"

private const val SOCKET_TIMEOUT_MESSAGE = "Socket Timed Out"

private const val SSL_HANDSHAKE_FAILED_MESSAGE = "SSL Handshake Failed"

private const val DEFAULT_IO_FAILURE =
    "{ 'errorStatus': { 'code': $DEFAULT_IO_ERROR_CODE, 'developerMessage': '$DEFAULT_IO_ERROR_MESSAGE' } }"

private const val SOCKET_TIMEOUT_FAILURE =
    "{ 'errorStatus': { 'code': $SOCKET_TIMEOUT_ERROR_CODE, 'developerMessage': '$SOCKET_TIMEOUT_MESSAGE' } }"

private const val SSL_HANDSHAKE_FAILURE =
    "{ 'errorStatus': { 'code': $SSL_HANDSHAKE_FAILED_ERROR_CODE, 'developerMessage': '$SSL_HANDSHAKE_FAILED_MESSAGE' } }"
