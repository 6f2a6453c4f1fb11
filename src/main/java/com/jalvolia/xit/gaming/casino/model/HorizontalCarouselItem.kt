/*
 * Empty open class with no members, usable only as a subclassable supertype.
 */
package com.jalvolia.xit.gaming.casino.model

open class HorizontalCarouselItem
