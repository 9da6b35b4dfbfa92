/*
 * Enqueues one periodic CallStatsWorker job, unique under the name stats_verifier, which runs only
 * with a network connection and carries the input from=stats_verifier. The interval starts at 1000
 * minutes and is clamped to WorkManager's 900000 ms minimum, and the flex is clamped between
 * 300000 ms and the interval.
 */
package app.aftercall;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import android.util.Log;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.CallStatsWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class StatsVerifierReceiver extends BroadcastReceiver {
    public static void scheduleStatsVerifier(Context context) {
        Set triggers = CollectionsKt.toSet(new LinkedHashSet());
        HashMap map = new HashMap<>();
        map.put("from", "stats_verifier");
        Data inputData = new Data(map);
        Data.toByteArrayInternal(inputData);
        // Only a connected network is required. The charging, idle, battery and storage flags are
        // false, and the content trigger set is empty.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers);
        WorkManager workManager = WorkManager.getInstance(context);
        PeriodicWorkRequest.Builder builder;
        long intervalDuration;
        // 1000 minutes is 60000000 ms, well above the minimums, so none of the warnings logs and
        // the interval and flex both end up at 60000000 ms.
        long millis = TimeUnit.MINUTES.toMillis(1000L);
        String str = "WM-WorkSpec";
        if (millis < 900000) {
            Log.w(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        // Interval and flex are both raised to at least 900000 ms
        long coerceAtLeast = millis < 900000L ? 900000L : millis;
        long coerceAtLeast2 = millis < 900000L ? 900000L : millis;
        if (coerceAtLeast < 900000) {
            Log.w(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        intervalDuration = coerceAtLeast >= 900000L ? coerceAtLeast : 900000L;
        if (coerceAtLeast2 < 300000) {
            Log.w(str, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (coerceAtLeast2 > intervalDuration) {
            Log.w(str, "Flex duration greater than interval duration; Changed to " + coerceAtLeast);
        }
        // A flex equal to the interval lets the job run at any point within each period.
        builder = new PeriodicWorkRequest.Builder(CallStatsWorker.class, intervalDuration, TimeUnit.MILLISECONDS, RangesKt.coerceIn(coerceAtLeast2, 300000L, intervalDuration), TimeUnit.MILLISECONDS);
        builder.setConstraints(constraints);
        builder.addTag("stats_verifier");
        builder.setInputData(inputData);
        PeriodicWorkRequest workRequest = builder.build();
        // Under KEEP, if a job is already enqueued under this name it stays as it is and this
        // request is dropped, so repeated calls do not stack up jobs.
        workManager.enqueueUniquePeriodicWork("stats_verifier", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }
}
