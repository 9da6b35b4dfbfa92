package com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler;

import K0.h;
import K0.o_2;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.aftercall.StatsVerifierReceiver;

public class CallStatsWorker extends CoroutineWorker {


    public CallStatsWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final o_2 a() {
        synchronized (this) {
            String string = getInputData().b("from");
            Log.d("123", "doWork: start working on stats, from: " + string);
            StatsVerifierReceiver.scheduleStatsVerifier(getApplicationContext());

            return new o_2(h.c);
        }
    }
}
