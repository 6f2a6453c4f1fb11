/*
 * Holds one promotion as a value with read-only properties (identifiers, display flags, start and
 * expiry dates, image and link strings, text, call-to-action fields and gradient colours), all set
 * at construction.
 */
package com.jalvolia.xit.gaming.core.networking.api.contract.promotion

import java.util.Date

/**
 * As a data class, its equality, hashing, copy and toString all use every property listed here.
 * Only eventId, eventGroupId, displayGroupId, expirationDate and imageCardHasTerms may be null, so
 * every other value must be supplied when constructing it.
 */
data class Promotion(
	val promotionId: Long,
	val isArchived: Boolean,
	val sortOrder: Int,
	val showInCarousel: Boolean,
	val isFeatured: Boolean,

	val eventId: String?,
	val eventGroupId: String?,
	val displayGroupId: String?,

	val startDate: Date,
	val destinationUrl: String,
	val deeplink: String,
	val promotionImage: String,

	val promotionHeadline: String,
	val promotionDescription: String,
	val promotionSubHeadline: String,

	val claimableCtaText: String,
	val ctaText: String,
	val ctaLink: String,
	val ctaDeepLink: String,
	val backgroundImage: String,
	val promotionTermsModalImage: String,
	val terms: String,
	val expirationDate: Date?,

	val siteExperience: List<String>,
	val productName: String,

	val optIn: Boolean,
	val promotionTypeName: String,
	val promotionOfferCardImage: String,
	val isOfferCardImagePromotion: Boolean,
	val shouldImageCardAutoRefresh: Boolean,

	val isStraplinePromotion: Boolean,
	val nativeStraplineZone: String,
	val nativeStraplineImage: String,

	val gradientColorBegin: String,
	val gradientColorEnd: String,
	val imageCardHasTerms: Boolean?,
	val showOnPromoPage: Boolean,
	val isCrowdsourcedPromotion: CrowdSourcedPromotionDetails
)
