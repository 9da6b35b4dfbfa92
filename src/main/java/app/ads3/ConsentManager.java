package app.ads3;

import app.ads.init.ActivityMergeContactNumberBinding;
import app.ads.init.ObjectProvider;
import app.ads.init.SyncLock;
import app.ads.init.TaskRunnable;
import app.data2.AppHelper;
import B5.ConsentFormCallback;
import N4.DateChangeAdapter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Holds the consent information taken from ActivityMergeContactNumberBinding. instance is volatile
 * so writes are seen across threads.
 */
public final class ConsentManager {

    public static final AdsManager Companion = new AdsManager();
    public static volatile ConsentManager instance;
    public final SyncLock consentInformation;

    public ConsentManager(Context context) {
        ActivityMergeContactNumberBinding binding = ActivityMergeContactNumberBinding.get(context);
        ObjectProvider objectProvider = (ObjectProvider) binding.consentInformationProvider;
        SyncLock information = (SyncLock) objectProvider.get();
        N6.i_2.e("getConsentInformation(...)", information);
        this.consentInformation = information;
    }

    public final void gatherConsent(Activity activity, OnConsentGatheringCompleteListener callback) {
        N6.i_2.f("activity", activity);
        AppHelper builder = new AppHelper(activity, 1);
        String deviceId = "TEST-DEVICE-HASHED-ID";
        ArrayList list = (ArrayList) builder.primary;
        // The hashed device id is added to the builder's primary list before buildState.
        list.add(deviceId);
        builder.buildState();
        C4.a_2 base = new C4.a_2(1);
        base.F = false;
        C4.a_2 params = new C4.a_2(base);
        ConsentFormCallback formCallback = new ConsentFormCallback(9, activity, callback);
        DateChangeAdapter dateAdapter = new DateChangeAdapter(callback, 28);
        SyncLock lock = this.consentInformation;
        // requestInProgress is set under the monitor before the parameters are stored and the task
        // is queued.
        synchronized (lock.monitor) {
            lock.requestInProgress = true;
        }
        lock.requestParameters = params;
        ActivityMergeContactNumberBinding binding = lock.component;
        binding.getClass();
        // The request runs on the binding's executor, and the callback is reached through both
        // formCallback and dateAdapter.
        TaskRunnable task = new TaskRunnable(binding, activity, params, formCallback, dateAdapter, 0);
        ((Executor) binding.executor).execute(task);
    }
}
