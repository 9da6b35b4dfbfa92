package com.zentarel.phonecontacts.call.dialer.recents

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import app.dialer.adapters.RecentCallViewHolder
import app.dialer.ui.CallLogFragment
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The Recents page as a user reaches it: past the first run the launcher opens the main screen on it. */
class RecentsScreen {
    val main: NewMainActivity
    val page: CallLogFragment

    init {
        AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true)
            .putBoolean("isIntroLaunched", true).commit()
        main = AppRunner.start(maxScreens = 2).last() as NewMainActivity
        page = main.supportFragmentManager.fragments.filterIsInstance<CallLogFragment>().single()
    }

    /** The rows' name texts (name or number, with the missed count), top first; none while the list is hidden. */
    fun rows(): List<String> {
        val list = page.viewBinding.recentList
        if (list.visibility != View.VISIBLE) return listOf()
        layOut(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvRecentName)?.text?.toString() }
    }

    /** Waits until the rows are [expected] (the list reloads in the background). */
    fun awaitRows(vararg expected: String) {
        waitUntil { rows() == expected.toList() }
        assertEquals(expected.toList(), rows())
    }

    fun row(name: String): RecentCallViewHolder {
        val list = page.viewBinding.recentList
        layOut(list)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<RecentCallViewHolder>()
            .single { it.binding.root.findViewById<TextView>(R.id.tvRecentName).text.startsWith(name) }
    }

    fun tab(index: Int) {
        page.viewBinding.tabs.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Taps a view (its debounce clock cleared). */
    fun tap(view: View) {
        CallUtils.lastActionTime = 0
        view.performClick()
    }

    /** Long-presses the row [name]; returns the menu shown. */
    fun openRowMenu(name: String): View {
        val before = shadowOf(AppRunner.app).latestPopupWindow
        row(name).itemView.performLongClick()
        waitUntil { shadowOf(AppRunner.app).latestPopupWindow !== before }
        return shadowOf(AppRunner.app).latestPopupWindow.contentView
    }

    /** The row's menu item [id], tapped; returns the confirmation shown. */
    fun rowMenu(name: String, id: Int): View {
        openRowMenu(name).findViewById<View>(id).performClick()
        return shadowOf(AppRunner.app).latestPopupWindow.contentView
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }
}

/** The visible texts under [view]. */
fun texts(view: View): List<String> = mutableListOf<String>().also { AppRunner.visibleTexts(view, it) }

fun texts(activity: android.app.Activity): List<String> = texts(activity.window.decorView)
