/*
 * Checks that a phone-state broadcast enqueues the unique stats_verifier work and that the work
 * then runs. The reset also clears the WorkManager singletons, so the app starts its own
 * WorkManager. The test then finds the work by its unique name and the JobScheduler job that
 * carries it.
 */
package com.zentarel.phonecontacts.call.dialer.aftercall

import android.app.job.JobScheduler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StatsWorkerTest {
    @Test
    fun aPhoneStateSchedulesTheStatsWorkerWhichRuns() {
        AfterCall.reset()
        Device.online()
        AfterCall.phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        // Queued through the WorkManager that the app starts on demand, and handed to JobScheduler.
        val work = WorkManager.getInstance(AppRunner.app).getWorkInfosForUniqueWork("stats_verifier").get().single()
        assertTrue(work.tags.contains("stats_verifier"))
        val job = AppRunner.app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(SystemJobService::class.java.name, job.service.className)

        // On the network that its constraint asks for, the work runs in the app's process.
        val ran = { ShadowLog.getLogsForTag("123").any { it.msg == "doWork: start working on stats, from: stats_verifier" } }
        // Polls for up to ten seconds of wall time. Each pass idles the main looper by 50 ms and
        // sleeps 20 ms, giving background threads time to run the work.
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!ran() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(ran())
    }
}
