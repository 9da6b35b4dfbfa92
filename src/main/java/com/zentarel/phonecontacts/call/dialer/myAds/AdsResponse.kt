/*
 * Holds ad settings as one immutable value: integer counts and intervals, an on/off flag, a
 * redirect string, and ad unit identifiers for each screen or placement. Every property has a
 * default, so an instance can be built with no arguments, any omitted field keeps its default, and
 * copy() yields changed versions.
 */
package com.zentarel.phonecontacts.call.dialer.myAds

import androidx.annotation.Keep

@Keep
data class AdsResponse(
    val adsClick: Int = 6,
    val adsStatus: Boolean = true,
    val adsRedirect: String = "",
    val interPrSession: Int = 1000,
    val interInterval: Int = 45,
    val autoAdsClick: Int = 4,
    val autoAdsInterval: Int = 45,
    val recentAdPosition: Int = 4,
    val contactAdPosition: Int = 4,
    val googleInterstitial: String = "",
    val interstitialOnCreate: String = "",
    val interstitialBack: String = "",
    val googleAppOpenResume: String = "",
    val googleAppOpenSplash: String = "",
    val googleNativeLanguage: String = "",
    val mrBannerLanguage: String = "",
    val introBanner: String = "",
    val afterCallBanner: String = "ca-app-pub-0000000000000000/0000000000",
    val googleBanner: String = "",
    val googleNativeBanner: String = "",
    val googleNative: String = "",
    val nativeRecentList: String = "",
    val nativeContactList: String = "",
    val nativeMergeList: String = "",
    val nativeContactDetail: String = "",
    val mrBannerContactDetail: String = "",
    val googleNativeAfterCall: String = "ca-app-pub-0000000000000000/1111111111",
    val googleInterstitialLanguage: String = "",
) {
    companion object
}
