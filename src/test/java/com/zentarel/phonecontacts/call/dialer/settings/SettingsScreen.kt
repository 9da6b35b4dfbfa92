package com.zentarel.phonecontacts.call.dialer.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reaches Settings as a user does and taps its rows. */
object SettingsScreen {
    /** Past the first run the launcher opens the main screen; the menu of its search bar (call-log tab) opens Settings. */
    fun open(): SettingsActivity {
        AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true)
            .putBoolean("isIntroLaunched", true).commit()
        val main = AppRunner.start(maxScreens = 2).last()
        main.findViewById<View>(R.id.ivSearchMore).performClick()
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.menu_settings).performClick()
        return AppRunner.open(started(SettingsActivity::class.java)) as SettingsActivity
    }

    /** Taps a view (its debounce clock cleared) and runs the main looper. */
    fun tap(activity: Activity, id: Int) = tap(activity.findViewById(id))

    fun tap(view: View) {
        CallUtils.lastActionTime = 0
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next started activity, which must be [cls]. */
    fun started(cls: Class<*>): Intent {
        val intent = AppRunner.settle(Duration.ofSeconds(1))!!
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { AppRunner.visibleTexts(activity.window.decorView, it) }

    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }
}

/** Runs the main looper (background work meanwhile) until [done] holds, for up to five seconds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.nanoTime() + 5_000_000_000L
    while (!done() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
