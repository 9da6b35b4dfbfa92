/*
 * Shows the language picker. It inflates its layout by hand, checks that each needed view exists,
 * wraps them in a binding object, and lists LanguageModel entries with the current choice marked.
 * On a first run the choice is the system language when the list has it, otherwise "en"; after
 * onboarding it is the saved code. The selected code sits in one Ref.ObjectRef shared by the list
 * callback and the next button listener, so both work on the same mutable holder. A native ad is
 * requested at creation. Sticky NativeAdEvent posts, received between onStart and onStop, then
 * redraw it, swap in a rectangle banner or clear the container.
 */
package com.zentarel.phonecontacts.call.dialer.activities

import app.dialer.adapters.LanguageTabAdapter
import app.ads3.AdSize
import app.ads3.AdsManager
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.addCallback
import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel
import com.zentarel.phonecontacts.call.dialer.myAds.NativeAdEvent
import app.sorting.ContactComparator
import app.contacts2.CallUtils
import app.dialer.LocalizedBaseActivity
import dialer.PopupActionListener
import app.binding.BindingFactory
import app.flow.DispatchingCallback
import handlers.RemoveBlockedResultHandler
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.reminder.DialogClickListener

class LanguageActivity : LocalizedBaseActivity() {
    lateinit var adapter: LanguageTabAdapter
    @Suppress("UNCHECKED_CAST")
    private val languages by lazy { BindingFactory(this, 9).invoke() as List<LanguageModel> }

    /**
     * Two separate edits clear isFirstTimeLaunch and set isLanguageLaunched before NewMainActivity
     * starts. With isLanguageLaunched true, later visits show the back icon and keep the saved
     * language instead of the system one.
     */
    fun completeOnboarding() {
        val editor = CallUtils.preferences.edit()
        editor.putBoolean("isFirstTimeLaunch", false)
        editor.apply()
        val languageEditor = CallUtils.preferences.edit()
        languageEditor.putBoolean("isLanguageLaunched", true)
        languageEditor.apply()
        startActivity(Intent(this, NewMainActivity::class.java))
    }

    lateinit var binding: RemoveBlockedResultHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558440, null, false)
        // Every required view must exist in the inflated layout
        val nextIcon = view.findViewById<ImageView>(2131361940)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361940))
        val dividerView = view.findViewById<View>(2131362037)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362037))
        val backIcon = view.findViewById<ImageView>(2131362162)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362162))
        // Cast without a check, so the layout root must be a ConstraintLayout or this throws
        // ClassCastException.
        val rootLayout = view as ConstraintLayout
        val nativeContainer = view.findViewById<FrameLayout>(2131362445)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362445))
        val recyclerView = view.findViewById<RecyclerView>(2131362580)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362580))
        // This view is only checked for presence; it is not passed into the binding.
        view.findViewById<TextView>(2131362781)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362781))
        binding = RemoveBlockedResultHandler(
            rootLayout,
            nextIcon,
            dividerView,
            backIcon,
            nativeContainer,
            recyclerView,
            19
        )
        setContentView(rootLayout)

        // Hidden on a first run, because isLanguageLaunched is written only by completeOnboarding.
        binding.backIcon.visibility =
            if (CallUtils.preferences.getBoolean("isLanguageLaunched", false)) View.VISIBLE else View.GONE
        val selectedLanguageCode = Ref.ObjectRef<String>()
        selectedLanguageCode.element = CallUtils.getSavedLanguageCode()

        val isLanguageLaunched = CallUtils.preferences.getBoolean("isLanguageLaunched", false)
        // On a first run the saved code is replaced. For example, system language fr with an fr
        // entry gives fr. Language xx with no entry makes the first find return null, so the
        // second find also misses and the result is "en".
        if (!isLanguageLaunched) {
            val systemLang = Resources.getSystem().configuration.locale.language
            val systemLanguageCode =
                languages.find { it.langCode == systemLang }?.langCode
            selectedLanguageCode.element =
                languages.find { it.langCode == systemLanguageCode }?.langCode ?: "en"
        }

        // Copies every model with isSelected true only where the code matches, then sorts with
        // ContactComparator mode 7. If no code matches, no row is marked.
        val languagesWithSelection = languages.map {
            it.copy(isSelected = it.langCode == selectedLanguageCode.element)
        }.sortedWith(ContactComparator(7))


        // DispatchingCallback mode 2 holds the selection holder and the same list instance that
        // submitList receives below.
        adapter = LanguageTabAdapter(
            DispatchingCallback(
                selectedLanguageCode,
                languagesWithSelection,
                this,
                2
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.submitList(languagesWithSelection)

        binding.backIcon.setOnClickListener(
            DialogClickListener(
                this,
                2
            )
        )
        // Receives the holder rather than a copied string, so any later change to element is
        // visible to this listener when it runs.
        binding.nextIcon.setOnClickListener(
            PopupActionListener(0, this, selectedLanguageCode)
        )
        onBackPressedDispatcher.addCallback(onBackPressed = B6.a_2(this, 10))
        val nativeAdContainer = binding.nativeContainer
        // Requested with key LanguageActivity, which is the key onNativeAdEvent matches.
        AdsManager.showNativeAd(
            this,
            nativeAdContainer,
            AdSize.LARGE_NATIVE_BANNER,
            AdsManager.loadAdsResponse().googleNativeLanguage,
            "LanguageActivity",
            null
        )
    }

    /**
     * Because the subscription is sticky, registering in onStart delivers the most recent
     * NativeAdEvent at once, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNativeAdEvent(nativeAdEvent: NativeAdEvent) {
        Log.e("LanguageActivity", "onEvent: $nativeAdEvent")
        // A loaded event shows the native ad again, and a failed one falls back to a rectangle
        // banner under key LanguageActivityMR. An event with any other key empties the container.
        if (nativeAdEvent.uniqueKey == "LanguageActivity") {
            val nativeAdContainer = binding.nativeContainer
            if (nativeAdEvent.isLoaded) {
                AdsManager.showNativeAd(
                    this,
                    nativeAdContainer,
                    AdSize.LARGE_NATIVE_BANNER,
                    AdsManager.loadAdsResponse().googleNativeLanguage,
                    "LanguageActivity",
                    null
                )
            } else {
                AdsManager.showRectangleBanner(
                    this,
                    "LanguageActivityMR",
                    nativeAdContainer,
                    AdsManager.loadAdsResponse().mrBannerLanguage
                )
            }
        } else {
            binding.nativeContainer.removeAllViews()

        }
    }

    fun createLanguageModel(
        title: String,
        subtitle: String,
        flagResId: Int,
        langCode: String,
    ): LanguageModel {
        // The !! throws a NullPointerException if getDrawable returns null for flagResId.
        return LanguageModel(
            langImages = ContextCompat.getDrawable(this, flagResId)!!,
            langTxt = title,
            langExtraTxt = subtitle,
            langCode = langCode
        )
    }

    /**
     * Paired with unregister in onStop, so events arrive only while the activity is started.
     * Unregistering before super.onStop ends delivery before the stop completes.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    companion object {
        const val initialState = 0
    }
}
