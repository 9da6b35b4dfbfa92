package com.zentarel.phonecontacts.call.dialer.aftercall

import android.telephony.TelephonyManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.zentarel.phonecontacts.call.dialer.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StatsWorkerTest {
    @Test
    fun aPhoneStateSchedulesTheStatsWorkerWhichRuns() {
        AfterCall.reset()
        AfterCall.phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        val work = WorkManager.getInstance(AppRunner.app).getWorkInfosForUniqueWork("stats_verifier").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        val driver = WorkManagerTestInitHelper.getTestDriver(AppRunner.app)!!
        driver.setAllConstraintsMet(work.id)
        driver.setPeriodDelayMet(work.id)
        assertTrue(ShadowLog.getLogsForTag("123").any { it.msg == "doWork: start working on stats, from: stats_verifier" })
        assertEquals(1, WorkManager.getInstance(AppRunner.app).getWorkInfosForUniqueWork("stats_verifier").get().size)
    }
}
