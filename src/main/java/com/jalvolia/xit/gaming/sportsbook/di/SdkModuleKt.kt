/*
 * Creates an Environment named "Default" that is private to this file.
 */
package com.jalvolia.xit.gaming.sportsbook.di

import com.jalvolia.networking.Environment

private val defaultEnvironment = Environment("Default")
