/*
 * WorkManager worker that, on each run, logs its "from" input, asks StatsVerifierReceiver to
 * schedule the stats verifier and reports success.
 */
package com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler;

import androidx.work.ListenableWorker.Result;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.aftercall.StatsVerifierReceiver;

public class CallStatsWorker extends Worker {


    public CallStatsWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final Result doWork() {
        synchronized (this) {
            // getString returns null when the request carried no "from" entry; the value is only
            // logged.
            String string = getInputData().getString("from");
            Log.d("123", "doWork: start working on stats, from: " + string);
            StatsVerifierReceiver.scheduleStatsVerifier(getApplicationContext());

            return Result.success();
        }
    }
}
