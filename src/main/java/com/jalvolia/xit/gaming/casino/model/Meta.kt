package com.jalvolia.xit.gaming.casino.model

/**
 * The meta block of a response status or error. Nothing reads its fields yet, so none are mapped.
 */
class Meta
