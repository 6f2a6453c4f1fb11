package com.jalvolia.mobilebase

/**
 * The server environment a host app runs against; each web client maps it to its own URLs.
 */
sealed class DKMobileBaseEnvironment

/** Live servers. */
class Production : DKMobileBaseEnvironment()

/** Pre-production servers. */
class Preprod : DKMobileBaseEnvironment()

/** Test servers. */
class Test : DKMobileBaseEnvironment()

/** A developer's local servers. */
class Dev : DKMobileBaseEnvironment()

/** On-demand integration servers. */
class Odi : DKMobileBaseEnvironment()
