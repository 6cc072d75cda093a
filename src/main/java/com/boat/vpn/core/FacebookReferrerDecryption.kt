/*
 * Holds the ad, campaign and campaign group ids of one referrer.
 */
package com.boat.vpn.core

class FacebookReferrerDecryption(val adId: Long, val campaignId: Long, val campaignGroupId: Long)
