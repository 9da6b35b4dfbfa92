/*
 * Tests after-call reminders from the reminder tab through storage, the alarm and the
 * notification. setUp resets the after-call state, allows exact alarms and opens the screen on tab
 * 1. addReminder drives the add dialog and its date and time pickers as a user would. The tests
 * read the saved rows from ReminderDatabase, and the alarms and notifications from the shadows of
 * the system services.
 */
package com.zentarel.phonecontacts.call.dialer.aftercall

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.data2.ReminderDatabase
import app.reminder.DateChangeTarget
import app.ui.ReminderFragment
import com.prisazo.aftercall.receivers.CallerReminderReceiver
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.aftercall.AfterCall.NUMBER
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity
import entities.ReminderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import settings.SettingsSource
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app get() = AppRunner.app
    /**
     * Getters, so each access wraps the system service of the current application.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Set in setUp, so each test starts on a freshly opened screen.
     */
    private lateinit var screen: CallerInfoActivity

    @Before
    fun setUp() {
        AfterCall.reset()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        screen = AfterCall.openScreen(pos = 1)
    }

    /**
     * Looked up on every call; single fails if the fragment manager holds no ReminderFragment or
     * more than one.
     */
    private fun page() = screen.supportFragmentManager.fragments.filterIsInstance<ReminderFragment>().single()

    /**
     * The cast fails if any row from allReminders is not a ReminderItem.
     */
    private fun rows(): List<ReminderItem> = ReminderDatabase(app).allReminders.map { it as ReminderItem }

    /** Adds a reminder through the add dialog: title, then date and time on their pickers, then save. */
    private fun addReminder(title: String, hour: Int = 9, minute: Int = 30) {
        page().requireView().findViewById<View>(R.id.llAddReminder).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DateChangeTarget
        dialog.titleInput.setText(title)
        dialog.dateText.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(2030, Calendar.JANUARY, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling after each picker lets its result reach the dialog before the next picker opens
        // or the dialog is saved.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.timeText.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.tvReminderSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReminderIsStoredAndItsAlarmSetForThePickedMinute() {
        addReminder("Call back Ann")
        val row = rows().single()
        assertEquals("Call back Ann", row.title)
        assertEquals(NUMBER, row.mobileNumber)
        // Exactly one alarm, of type RTC_WAKEUP. Its trigger time is read back in the default time
        // zone and must match the picked day at 9:30 with seconds at 0.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Calendar months start at zero, so the month is compared against Calendar.JANUARY rather
        // than 1.
        assertEquals(listOf(2030, Calendar.JANUARY, 15, 9, 30, 0),
            listOf(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH),
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
        // After saving, the list must show one row and hide its empty view.
        assertEquals(View.GONE, page().emptyView.visibility)
        assertEquals(1, page().remindersList.adapter!!.itemCount)
    }

    @Test
    fun withoutExactAlarmsTheReminderIsKeptAndTheAlarmSettingsOpen() {
        // With exact alarms refused, the row is still saved but no alarm is set, and the app must
        // open the exact-alarm request settings.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        addReminder("Call back Ann")
        assertEquals(1, rows().size)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theAlarmPostsTheReminderNotificationThatOpensTheApp() {
        addReminder("Call back Ann")
        // Sending the alarm's PendingIntent delivers its broadcast. The notification must be
        // posted under the row's id, on channel CallStateServices, and its tap must open the main
        // screen.
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notifications.getNotification(rows().single().id)
        assertNotNull(posted)
        assertEquals("CallStateServices", posted.channelId)
        assertEquals("Call back Ann", shadowOf(posted).contentTitle)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NewMainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun theReminderSwitchInSpCalendarGatesTheNotification() {
        // The receiver is called directly with id 7, so only the CALLER_REMINDER_NOTIFICATION_SHOW
        // preference decides whether a notification appears. commit writes synchronously, so each
        // call sees the new value.
        val fired = Intent(app, CallerReminderReceiver::class.java)
            .putExtra("extra_reminder_id", 7).putExtra("extra_reminder_name", "Call back Ann")
        SettingsSource.preferences.edit().putBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", false).commit()
        CallerReminderReceiver().onReceive(app, fired)
        assertTrue(notifications.allNotifications.isEmpty())
        SettingsSource.preferences.edit().putBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", true).commit()
        CallerReminderReceiver().onReceive(app, fired)
        assertNotNull(notifications.getNotification(7))
    }

    @Test
    fun deletingAReminderRemovesItsRowAlarmAndNotification() {
        // Two reminders at 9:30 and 9:45. Each alarm is matched to its row because its request
        // code equals the row id.
        addReminder("Call back Ann", minute = 30)
        addReminder("Send the file", minute = 45)
        val ann = rows().first { it.title == "Call back Ann" }
        alarms.scheduledAlarms.first { shadowOf(it.operation!!).requestCode == ann.id }.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(notifications.getNotification(ann.id))

        // Position 0 holds the first reminder added, as the remaining title proves. Deleting it
        // must cancel only that reminder's alarm and remove the notification it posted.
        page().remindersList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivReminderDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Send the file"), rows().map { it.title })
        assertEquals(1, alarms.scheduledAlarms.size)
        assertTrue(alarms.scheduledAlarms.none { shadowOf(it.operation!!).requestCode == ann.id })
        assertEquals(null, notifications.getNotification(ann.id))
    }
}
