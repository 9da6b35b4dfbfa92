package com.zentarel.phonecontacts.call.dialer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app under Robolectric as Android would: the Application from the manifest is already
 * created; this starts the launcher activity, then each activity that the shown one starts, and
 * prints the screen's name and its visible text.
 */
object AppRunner {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val screens = mutableListOf<ActivityController<out Activity>>()

    fun launcherIntent(): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return main.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Starts the launcher and follows the started activities; returns the screens in the order shown. */
    fun start(maxScreens: Int = 6, wait: Duration = Duration.ofSeconds(5)): List<Activity> {
        val shown = mutableListOf<Activity>()
        var next: Intent? = launcherIntent()
        while (next != null && shown.size < maxScreens) {
            val activity = open(next)
            shown += activity
            next = settle(wait)
        }
        return shown
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        screens += controller
        shadowOf(Looper.getMainLooper()).idle()
        print(controller.get())
        return controller.get()
    }

    /** Taps [view]; if that starts an activity within [wait], opens it and returns it. */
    fun tap(view: View, wait: Duration = Duration.ofSeconds(5)): Activity? {
        view.performClick()
        return settle(wait)?.let { open(it) }
    }

    /** Lets the main looper run for up to [wait] (background work included); the next started activity, if any. */
    fun settle(wait: Duration): Intent? {
        val end = System.nanoTime() + wait.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return shadowOf(app).nextStartedActivity
    }

    fun print(activity: Activity) {
        println("== screen: ${activity.javaClass.simpleName}")
        val texts = mutableListOf<String>()
        visibleTexts(activity.window.decorView, texts)
        texts.forEach { println("   $it") }
    }

    fun visibleTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is EditText -> out += "[field] ${view.text.ifEmpty { view.hint ?: "" }}"
            view is TextView && view.text.isNotBlank() -> out += view.text.toString().replace('\n', ' ')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
    }
}
