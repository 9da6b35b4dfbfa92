/*
 * Keeps shared ad state for the whole process in one singleton and turns Google Mobile Ads objects
 * into on-screen views. An interstitial load starts only when three checks pass: no ad is held, no
 * load is in flight, and the per-session count in AdsManager is below the limit from AdsResponse.
 * The result of the load goes to an InterstitialLoadCallback. Native ads are shown by inflating a
 * layout chosen by AdSize, binding the ad's assets into its child views and replacing whatever the
 * target FrameLayout held. Banner AdView instances are looked up by string key for pause and
 * resume, and attachAdView moves a given AdView into a container.
 */
package app.ads3

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication
import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object AdManager {
    @JvmField
    var appOpenAd: AppOpenAdHolder? = null
    @JvmField
    var lastLoadTime: Long = 0

    /**
     * While this is non-null, loadInterstitial starts no new load; this file only reads it, so
     * something else must store and clear the held ad.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Set to true just before a load request is sent and never reset here, so a second load can
     * start only after other code clears it.
     */
    @JvmField
    var interstitialLoading: Boolean = false

    @JvmField
    var pendingInterstitialAd: InterstitialAd? = null
    @JvmField
    var pendingLoading: Boolean = false

    /**
     * Banner views keyed by a caller-chosen string; pauseAdView and resumeAdView read it, and this
     * file never adds to or removes from it.
     */
    @JvmField
    val adViewsByKey = mutableMapOf<String, AdView>()
    /**
     * A LinkedHashMap keeps keys in insertion order, so iterating it yields entries oldest first.
     */
    @JvmField
    val nativeAdsByKey = LinkedHashMap<String, NativeAd>()
    @JvmField
    val nativeAdsCache = LinkedHashMap<String, Boolean>()

    /**
     * Asks the SDK for an interstitial, but only if none is held, none is loading and the session
     * limit is not reached; it returns at once and the outcome arrives later through the callback.
     */
    @JvmStatic
    fun loadInterstitial(activity: Context, adsResponse: AdsResponse) {
        // Both checks are needed: interstitialAd covers an ad already loaded, while
        // interstitialLoading covers a request sent but not yet answered.
        if (interstitialAd == null && !interstitialLoading) {
            Log.d(
                "GAds2",
                "loadInterstitial adsClick: ${adsResponse.adsClick} interPrSession ${adsResponse.interPrSession}",
            )
            // The limit is interPrSession from the server response; with a limit of 3 and a count
            // of 2, the count becomes 3 and a load starts, and on the next call 3 < 3 fails, so
            // nothing loads; a limit of 0 or less never loads.
            if (AdsManager.interstitialCount < adsResponse.interPrSession) {
                // The count grows before the load result is known, so a request that later fails
                // still uses up one of the session's slots.
                AdsManager.interstitialCount++
                interstitialLoading = true
                Log.d("GAds2", "loadInterstitial: ")
                // A plain request with no extras or targeting set on the builder.
                val requestBuilder = AdRequest.Builder()
                val adRequest = requestBuilder.build()

                // The ad unit ID comes from adsResponse.interstitialBack; the first argument, 1,
                // is passed through to InterstitialLoadCallback as it stands.
                InterstitialAd.load(
                    activity,
                    adsResponse.interstitialBack,
                    adRequest,
                    InterstitialLoadCallback(1, activity, adsResponse)
                )
            }
        }
    }

    // Thrown when an inflated native ad layout lacks a required child view
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Inflates the layout that matches adRefresh, registers its child views as the ad's headline,
     * body, call-to-action, icon and, for most sizes, media views, and fills them from nativeAd.
     * It then puts the result into frameLayout as its only child. A required child that is missing
     * throws a NullPointerException before frameLayout is touched, so the container keeps its old
     * content.
     */
    @JvmStatic
    fun populateNativeAdView(context: Context, adRefresh: AdSize, frameLayout: FrameLayout, nativeAd: NativeAd) {
        // Declared outside the when and assigned in each branch; it stays null only for AdSize
        // values that fall into the empty else.
        var adView: NativeAdView? = null

        // AdSize values with no branch here reach the empty else, which leaves frameLayout exactly
        // as it was.
        when (adRefresh) {
            AdSize.SMALL_NATIVE -> {
                // Inflated with a null parent and attachToRoot false, so the view stays detached
                // until addView below. The lookup that follows only checks that a child with that
                // raw ID exists, and its result is dropped.
                val root = LayoutInflater.from(context).inflate(R.layout.ic_app_native, null, false)
                (ViewBindings.findChildViewById<TextView>(root, 2131361889) as TextView?)
                    ?: throw missingView(root, 2131361889)
                val bodyView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_body) as TextView?)
                    ?: throw missingView(root, R.id.tv_body)
                val ctaView = (ViewBindings.findChildViewById<Button>(root, R.id.tv_cta) as Button?)
                    ?: throw missingView(root, R.id.tv_cta)
                val headlineView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_headline) as TextView?)
                    ?: throw missingView(root, R.id.tv_headline)
                val iconView = (ViewBindings.findChildViewById<ImageView>(root, R.id.img_ic_app) as ImageView?)
                    ?: throw missingView(root, R.id.img_ic_app)
                val mediaView = (ViewBindings.findChildViewById<MediaView>(root, R.id.mv_ad_media) as MediaView?)
                    ?: throw missingView(root, R.id.mv_ad_media)

                // The layout's root element must itself be a NativeAdView, or this cast throws a
                // ClassCastException.
                adView = root as NativeAdView
                adView.headlineView = headlineView
                adView.bodyView = bodyView
                adView.callToActionView = ctaView
                adView.iconView = iconView
                adView.mediaView = mediaView

                // No null check is made; TextView.setText with null shows empty text.
                headlineView.text = nativeAd.headline
                // With no media content, the MediaView stays registered but is left without
                // content.
                nativeAd.mediaContent?.let { mediaContent ->
                    mediaView.setMediaContent(mediaContent)
                }
                // A missing icon uses GONE, so it takes no space, while a missing body or call to
                // action below uses INVISIBLE, which keeps its space so the layout does not shift.
                if (nativeAd.icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    // An icon can be present with a null drawable, in which case the image is
                    // cleared but the view is still made visible.
                    iconView.setImageDrawable(nativeAd.icon?.drawable)
                    iconView.visibility = View.VISIBLE
                }
                if (nativeAd.body == null) {
                    bodyView.visibility = View.INVISIBLE
                } else {
                    bodyView.visibility = View.VISIBLE
                    bodyView.text = nativeAd.body
                }


                if (nativeAd.callToAction == null) {
                    ctaView.visibility = View.INVISIBLE
                } else {
                    ctaView.visibility = View.VISIBLE
                    ctaView.text = nativeAd.callToAction
                }
                // Called only after every asset view is registered on adView, so the SDK sees the
                // full set of views when the ad is attached.
                adView.setNativeAd(nativeAd)
                // The container is cleared first so it holds only this ad, never an older one
                // stacked beside it.
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }

            // Same steps as SMALL_NATIVE, with only the inflated layout different; that layout
            // must also contain mv_ad_media.
            AdSize.LARGE_NATIVE -> {
                val root = LayoutInflater.from(context)
                    .inflate(R.layout.ic_app_native_top, null, false)
                (ViewBindings.findChildViewById<TextView>(root, 2131361889) as TextView?)
                    ?: throw missingView(root, 2131361889)
                val bodyView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_body) as TextView?)
                    ?: throw missingView(root, R.id.tv_body)
                val ctaView = (ViewBindings.findChildViewById<Button>(root, R.id.tv_cta) as Button?)
                    ?: throw missingView(root, R.id.tv_cta)
                val headlineView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_headline) as TextView?)
                    ?: throw missingView(root, R.id.tv_headline)
                val iconView = (ViewBindings.findChildViewById<ImageView>(root, R.id.img_ic_app) as ImageView?)
                    ?: throw missingView(root, R.id.img_ic_app)
                val mediaView = (ViewBindings.findChildViewById<MediaView>(root, R.id.mv_ad_media) as MediaView?)
                    ?: throw missingView(root, R.id.mv_ad_media)

                adView = root as NativeAdView
                adView.headlineView = headlineView
                adView.bodyView = bodyView
                adView.callToActionView = ctaView
                adView.iconView = iconView
                adView.mediaView = mediaView

                headlineView.text = nativeAd.headline
                nativeAd.mediaContent?.let { mediaContent ->
                    mediaView.setMediaContent(mediaContent)
                }

                if (nativeAd.icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(nativeAd.icon?.drawable)
                    iconView.visibility = View.VISIBLE
                }

                if (nativeAd.body == null) {
                    bodyView.visibility = View.INVISIBLE
                } else {
                    bodyView.visibility = View.VISIBLE
                    bodyView.text = nativeAd.body
                }


                if (nativeAd.callToAction == null) {
                    ctaView.visibility = View.INVISIBLE
                } else {
                    ctaView.visibility = View.VISIBLE
                    ctaView.text = nativeAd.callToAction
                }
                adView.setNativeAd(nativeAd)
                frameLayout.removeAllViews()
                frameLayout.addView(adView)

            }

            // Banner-style layout without media: no MediaView is looked up or registered, so this
            // layout needs no mv_ad_media child, and media content is ignored.
            AdSize.SMALL_NATIVE_BANNER -> {
                val root = LayoutInflater.from(context)
                    .inflate(R.layout.ic_app_native_bottom, null, false)
                (ViewBindings.findChildViewById<TextView>(root, 2131361889) as TextView?)
                    ?: throw missingView(root, 2131361889)
                val bodyView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_body) as TextView?)
                    ?: throw missingView(root, R.id.tv_body)
                val ctaView = (ViewBindings.findChildViewById<Button>(root, R.id.tv_cta) as Button?)
                    ?: throw missingView(root, R.id.tv_cta)
                val headlineView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_headline) as TextView?)
                    ?: throw missingView(root, R.id.tv_headline)
                val iconView = (ViewBindings.findChildViewById<ImageView>(root, R.id.img_ic_app) as ImageView?)
                    ?: throw missingView(root, R.id.img_ic_app)

                adView = root as NativeAdView
                adView.headlineView = headlineView
                adView.bodyView = bodyView
                adView.callToActionView = ctaView
                adView.iconView = iconView

                headlineView.text = nativeAd.headline
                if (nativeAd.icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(nativeAd.icon?.drawable)
                    iconView.visibility = View.VISIBLE
                }
                if (nativeAd.body == null) {
                    bodyView.visibility = View.INVISIBLE
                } else {
                    bodyView.visibility = View.VISIBLE
                    bodyView.text = nativeAd.body
                }


                if (nativeAd.callToAction == null) {
                    ctaView.visibility = View.INVISIBLE
                } else {
                    ctaView.visibility = View.VISIBLE
                    ctaView.text = nativeAd.callToAction
                }
                adView.setNativeAd(nativeAd)
                frameLayout.removeAllViews()
                frameLayout.addView(adView)

            }


            // Same steps as SMALL_NATIVE_BANNER with a different layout; no media view is bound
            // here either.
            AdSize.LARGE_NATIVE_BANNER -> {
                val root = LayoutInflater.from(context)
                    .inflate(R.layout.ic_app_native_bottom_small_, null, false)
                (ViewBindings.findChildViewById<TextView>(root, 2131361889) as TextView?)
                    ?: throw missingView(root, 2131361889)
                val bodyView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_body) as TextView?)
                    ?: throw missingView(root, R.id.tv_body)
                val ctaView = (ViewBindings.findChildViewById<Button>(root, R.id.tv_cta) as Button?)
                    ?: throw missingView(root, R.id.tv_cta)
                val headlineView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_headline) as TextView?)
                    ?: throw missingView(root, R.id.tv_headline)
                val iconView = (ViewBindings.findChildViewById<ImageView>(root, R.id.img_ic_app) as ImageView?)
                    ?: throw missingView(root, R.id.img_ic_app)

                adView = root as NativeAdView
                adView.headlineView = headlineView
                adView.bodyView = bodyView
                adView.callToActionView = ctaView
                adView.iconView = iconView

                headlineView.text = nativeAd.headline
                if (nativeAd.icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(nativeAd.icon?.drawable)
                    iconView.visibility = View.VISIBLE
                }
                if (nativeAd.body == null) {
                    bodyView.visibility = View.INVISIBLE
                } else {
                    bodyView.visibility = View.VISIBLE
                    bodyView.text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    ctaView.visibility = View.INVISIBLE
                } else {
                    ctaView.visibility = View.VISIBLE
                    ctaView.text = nativeAd.callToAction
                }

                adView.setNativeAd(nativeAd)
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }
            // Same steps as SMALL_NATIVE, including media, using the full-screen layout; the
            // caller's frameLayout decides how much of the screen it fills.
            AdSize.FULL_SCREEN_NATIVE -> {

                val root = LayoutInflater.from(context)
                    .inflate(R.layout.add_big_dialog_fullscreen, null, false)
                (ViewBindings.findChildViewById<TextView>(root, 2131361889) as TextView?)
                    ?: throw missingView(root, 2131361889)
                val bodyView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_body) as TextView?)
                    ?: throw missingView(root, R.id.tv_body)
                val ctaView = (ViewBindings.findChildViewById<Button>(root, R.id.tv_cta) as Button?)
                    ?: throw missingView(root, R.id.tv_cta)
                val headlineView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_headline) as TextView?)
                    ?: throw missingView(root, R.id.tv_headline)
                val iconView = (ViewBindings.findChildViewById<ImageView>(root, R.id.img_ic_app) as ImageView?)
                    ?: throw missingView(root, R.id.img_ic_app)
                val mediaView = (ViewBindings.findChildViewById<MediaView>(root, R.id.mv_ad_media) as MediaView?)
                    ?: throw missingView(root, R.id.mv_ad_media)

                adView = root as NativeAdView
                adView.headlineView = headlineView
                adView.bodyView = bodyView
                adView.callToActionView = ctaView
                adView.iconView = iconView
                adView.mediaView = mediaView

                headlineView.text = nativeAd.headline
                nativeAd.mediaContent?.let { mediaContent ->
                    mediaView.setMediaContent(mediaContent)
                }


                if (nativeAd.icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(nativeAd.icon?.drawable)
                    iconView.visibility = View.VISIBLE
                }
                if (nativeAd.body == null) {
                    bodyView.visibility = View.INVISIBLE
                } else {
                    bodyView.visibility = View.VISIBLE
                    bodyView.text = nativeAd.body
                }


                if (nativeAd.callToAction == null) {
                    ctaView.visibility = View.INVISIBLE
                } else {
                    ctaView.visibility = View.VISIBLE
                    ctaView.text = nativeAd.callToAction
                }
                adView.setNativeAd(nativeAd)
                frameLayout.removeAllViews()
                frameLayout.addView(adView)

            }

            // Same binding steps as SMALL_NATIVE, using the after-call layout, which must contain
            // every child that branch requires, including mv_ad_media.
            AdSize.AFTER_CALL_NATIVE -> {

                Bundle().apply {
                    putString("value", "AfterCallNativeShown")
                }


                val after = MyApplication.isReady
                val root = LayoutInflater.from(context)
                    .inflate(R.layout.ic_app_native_after_call, null, false)
                (ViewBindings.findChildViewById<TextView>(root, 2131361889) as TextView?)
                    ?: throw missingView(root, 2131361889)
                val bodyView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_body) as TextView?)
                    ?: throw missingView(root, R.id.tv_body)
                val ctaView = (ViewBindings.findChildViewById<Button>(root, R.id.tv_cta) as Button?)
                    ?: throw missingView(root, R.id.tv_cta)
                val headlineView = (ViewBindings.findChildViewById<TextView>(root, R.id.tv_headline) as TextView?)
                    ?: throw missingView(root, R.id.tv_headline)
                val iconView = (ViewBindings.findChildViewById<ImageView>(root, R.id.img_ic_app) as ImageView?)
                    ?: throw missingView(root, R.id.img_ic_app)
                val mediaView = (ViewBindings.findChildViewById<MediaView>(root, R.id.mv_ad_media) as MediaView?)
                    ?: throw missingView(root, R.id.mv_ad_media)

                adView = root as NativeAdView
                adView.headlineView = headlineView
                adView.bodyView = bodyView
                adView.callToActionView = ctaView
                adView.iconView = iconView
                adView.mediaView = mediaView

                headlineView.text = nativeAd.headline
                nativeAd.mediaContent?.let { mediaContent ->
                    mediaView.setMediaContent(mediaContent)
                }

                if (nativeAd.icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(nativeAd.icon?.drawable)
                    iconView.visibility = View.VISIBLE
                }
                if (nativeAd.body == null) {
                    bodyView.visibility = View.INVISIBLE
                } else {
                    bodyView.visibility = View.VISIBLE
                    bodyView.text = nativeAd.body
                }


                if (nativeAd.callToAction == null) {
                    ctaView.visibility = View.INVISIBLE
                } else {
                    ctaView.visibility = View.VISIBLE
                    ctaView.text = nativeAd.callToAction
                }
                adView.setNativeAd(nativeAd)
                frameLayout.removeAllViews()
                frameLayout.addView(adView)

            }

            else -> {}
        }
    }

    /**
     * Pauses the banner stored under uniqueKey; an unknown key does nothing.
     */
    @JvmStatic
    fun pauseAdView(uniqueKey: String) {

        // The safe call makes a missing key a no-op instead of an error.
        adViewsByKey[uniqueKey]?.pause()

    }

    /**
     * Resumes the banner stored under uniqueKey, the counterpart of pauseAdView; an unknown key
     * does nothing.
     */
    @JvmStatic
    fun resumeAdView(uniqueKey: String) {
        adViewsByKey[uniqueKey]?.resume()
    }

    /**
     * Moves an existing banner into frameLayout as its only child, detaching it first from
     * wherever it is now shown.
     */
    @JvmStatic
    fun attachAdView(
        frameLayout: FrameLayout,
        adView: AdView?,
    ) {

        // With a null adView the method returns before clearing, so frameLayout keeps whatever it
        // showed.
        if (adView == null) return

        // Android throws an IllegalStateException when a view that already has a parent is added
        // elsewhere, so it is removed from its current parent first; that parent is assumed to be
        // a ViewGroup.
        if (adView.getParent() != null) {
            (adView.getParent() as ViewGroup).removeView(adView)
        }

        // The container is cleared after the detach, so if adView was already inside frameLayout
        // it is removed once and then added back as the sole child.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)


    }


}
