/*
 * Carries out one of several unrelated jobs, chosen by taskKind, using five untyped argument slots
 * whose meaning depends on the kind. Kind 0 requests a consent info update, saves the status to
 * preferences and posts failures to a handler. Kind 1 fetches conditional user properties from a
 * measurement service and always sends a list to a receiver. Kind 2 moves a work item to the
 * foreground and completes a SettableResult. Kind 3 reports a cancelled precache, kind 4 records
 * an attribution reporting error and kind 5 initializes a mediation adapter.
 */
package app.ads.init;

import measurement.AppMetadata;
import measurement.MeasurementService;
import measurement.PropertyUtils;
import measurement.ServiceClient;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.ads2.AdClientConfig;
import placeholder.merged.AppLog;
import app.data.ForegroundUpdater;
import app.dialer.TypedDelegate;
import app.support.ClickPingHolder;
import app.support.MultiTypeHolder;
import app.support.WorkSpecRecord;
import placeholder.ump.ActivityMergeContactNumberBinding;

import adlog.Logger2;
import common.Preconditions;
import consent.ConsentFailureListener;
import com.google.android.ump.ConsentRequestParameters;
import consent.ConsentSuccessListener;
import errors.UnreachableStateException;
import foreground.ForegroundIntents;
import futures.CancelledState;
import futures.SettableResult;
import processing.Processor;
import query.QueryCallback;
import shared.DependencyBundle;
import tasks.ConsentUpdateTask;
import work.ForegroundDetails;
import workids.WorkIds;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.D7;
import com.google.android.gms.internal.ads.Gm;
import com.google.android.gms.internal.ads.S9;
import com.google.android.gms.internal.ads.Ub;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.pu;
import com.google.android.gms.internal.ads.te;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class TaskRunnable implements Runnable {

    public final int taskKind;
    /**
     * run casts each slot for the branch it takes, so callers must place every argument where that
     * kind expects it; a wrong type shows up only as a ClassCastException when run executes.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Fixes the kind at 6, which no case handles, so run takes the default branch.
     */
    public TaskRunnable(Context context, AdRequest adRequest, QueryCallback callback) {
        this.taskKind = 6;
        this.arg0 = context;
        this.arg1 = AdFormat.BANNER;
        this.arg2 = adRequest;
        this.arg3 = null;
        this.arg4 = callback;
    }

    public TaskRunnable(Object prov2Arg0, Object prov3Arg, Object prov4Arg, Object prov5Arg, Object prov6Arg, int kind) {
        this.taskKind = kind;
        this.arg0 = prov2Arg0;
        this.arg1 = prov3Arg;
        this.arg2 = prov4Arg;
        this.arg3 = prov5Arg;
        this.arg4 = prov6Arg;
    }

    // The first argument is stored last, the others shift forward by one.
    public TaskRunnable(Object prov2Arg0, Object prov4Arg, Object prov6Arg, Object prov5Arg, Object prov3Arg, int kind, boolean ignored) {
        // The boolean only separates this overload from the six-argument one; its value is never
        // stored or read.
        this.taskKind = kind;
        this.arg1 = prov6Arg;
        this.arg2 = prov5Arg;
        this.arg3 = prov3Arg;
        this.arg0 = prov4Arg;
        this.arg4 = prov2Arg0;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0:
                Activity activity = (Activity) this.arg1;
                ConsentRequestParameters requestParams = (ConsentRequestParameters) this.arg2;
                ConsentSuccessListener successListener = (ConsentSuccessListener) this.arg3;
                ConsentFailureListener failureListener = (ConsentFailureListener) this.arg4;
                // Handler and preferences are read before the try so both catch blocks can post
                // through the handler.
                Handler handler = (Handler) ((ActivityMergeContactNumberBinding) this.arg0).handler;
                SharedPrefsHolder sharedPrefsHolder = (SharedPrefsHolder) ((ActivityMergeContactNumberBinding) this.arg0).sharedPrefs;
                try {
                    // Forces a NullPointerException for null parameters, which the
                    // RuntimeException catch reports through the failure listener.
                    requestParams.getClass();
                    // Logs this device's hashed id so a developer can register it as a consent
                    // debug device.
                    Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + DeviceIds.hashedId((Application) ((ActivityMergeContactNumberBinding) this.arg0).application) + "\") to set this as a debug device.");

                    ConsentRequestData requestData = ((ActivityMergeContactNumberBinding) this.arg0).resolveRequest(((MultiTypeHolder) ((ActivityMergeContactNumberBinding) this.arg0).paramsSource).buildConsentParams(activity, requestParams));
                    DependencyBundle bundle = (DependencyBundle) ((ActivityMergeContactNumberBinding) this.arg0).bundle;
                    // Status 0 and mode 1 are fixed codes set on every request.
                    ConsentResultBuilder builder = new ConsentResultBuilder(0);
                    builder.statusCode = 0;
                    builder.modeCode = 1;
                    builder.bundle = bundle;
                    builder.requestData = requestData;
                    ConsentResult result = builder.build();

                    int consentStatus = result.consentStatus;
                    // The two values go in through separate asynchronous apply() edits: the status
                    // as an int and the requirement as the name AppLog gives it.
                    sharedPrefsHolder.preferences.edit().putInt("consent_status", consentStatus).apply();
                    int requirementStatus = result.privacyOptionsRequirementStatus;
                    sharedPrefsHolder.preferences.edit().putString("privacy_options_requirement_status", AppLog.privacyRequirementName(requirementStatus)).apply();

                    ConsentStateStore consentStateStore = (ConsentStateStore) ((ActivityMergeContactNumberBinding) this.arg0).stateStore;
                    PopupItemClickListener popupItemClickListener = (PopupItemClickListener) result.formListener;
                    // The form listener from this result replaces whatever the store's reference
                    // held before the update task is queued on the binding's executor.
                    consentStateStore.listenerRef.set(popupItemClickListener);

                    ((DialerRefreshCoroutine) ((ActivityMergeContactNumberBinding) this.arg0).executorHolder).executor.execute(new ConsentUpdateTask((ActivityMergeContactNumberBinding) this.arg0, successListener, result, 3));
                } catch (FormError e) {
                    // Any FormError thrown in the block is passed on unchanged; posting to the
                    // handler makes the listener run on the handler's thread.
                    handler.post(new ErrorReportRunnable(failureListener, e, 0));
                } catch (RuntimeException e) {
                    // Other runtime failures become a FormError with code 1 whose message carries
                    // the full stack trace.
                    String message = "Caught exception when trying to request consent info update: ".concat(String.valueOf(Log.getStackTraceString(e)));
                    FormError formError = new FormError(1, message);
                    handler.post(new ErrorReportRunnable(failureListener, formError, 1));
                }
                return;

            case 1:
                AppMetadata appMetadata = (AppMetadata) this.arg2;
                String filter = (String) this.arg1;
                String origin = (String) this.arg0;
                com.google.android.gms.internal.measurement.W_2 resultReceiver = (com.google.android.gms.internal.measurement.W_2) this.arg3;
                ServiceClient serviceClient = (ServiceClient) this.arg4;

                // Starts empty so the finally block sends an empty list on the not-connected,
                // RemoteException and null-metadata paths.
                ArrayList properties = new ArrayList();
                try {
                    MeasurementService service = serviceClient.service;
                    // With no bound service the call is skipped, yet the finally still delivers
                    // the empty list so the receiver is not left waiting.
                    if (service == null) {
                        serviceClient.logger().error.logWithArgs(origin, "Failed to get conditional properties; not connected to service", filter);
                        return;
                    }
                    // A null metadata throws here, before the remote call; the exception is not
                    // caught, but the finally still sends the list.
                    Preconditions.checkNotNull(appMetadata);
                    properties = PropertyUtils.toBundleList(service.getConditionalUserProperties(origin, filter, appMetadata));
                    // Only reached after a successful remote call.
                    serviceClient.markServiceUsed();
                    return;
                } catch (RemoteException e) {
                    serviceClient.logger().error.logWithThrowable("Failed to get conditional properties; remote exception", origin, filter, e);
                    return;
                } finally {
                    serviceClient.utils().sendBundleList(resultReceiver, properties);
                }

            case 2:
                try {
                    // A cancelled future skips the foreground start but still goes on to
                    // set(null).
                    if (!(((SettableResult) this.arg0).value instanceof CancelledState)) {
                        String uuid = ((UUID) this.arg1).toString();
                        WorkSpecRecord workSpec = ((ForegroundUpdater) this.arg4).workSpecStore.getWorkSpec(uuid);
                        // A missing or finished work spec throws IllegalStateException, which the
                        // Throwable catch turns into the future's exception.
                        if (workSpec == null || AppLog.isFinished(workSpec.state)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        } else {
                            ((Processor) ((ForegroundUpdater) this.arg4).processor).startForeground(uuid, (ForegroundDetails) this.arg2);
                            // The processor is told first, then a start intent built from the
                            // spec's generational id and the same foreground details is sent to
                            // the service.
                            Context context = (Context) this.arg3;
                            Intent intent = ForegroundIntents.startForegroundIntent(context, WorkIds.generationalId(workSpec), (ForegroundDetails) this.arg2);
                            ((Context) this.arg3).startService(intent);
                        }
                    }
                    ((SettableResult) this.arg0).set(null);
                } catch (Throwable th) {
                    ((SettableResult) this.arg0).setException(th);
                }
                return;

            case 3:
                // Builds the event map: event and src always, while cachedSrc and message appear
                // only when non-empty.
                HashMap hashMap = new HashMap();
                hashMap.put("event", "precacheCanceled");
                String src = (String) this.arg0;
                hashMap.put("src", src);
                String cachedSrc = (String) this.arg1;
                if (!TextUtils.isEmpty(cachedSrc)) {
                    hashMap.put("cachedSrc", cachedSrc);
                }
                String type = (String) this.arg2;
                // Groups the raw reason into a category; for example "badUrl" gives type "network"
                // with reason "badUrl", and an unlisted reason such as "unknown" gives "internal".
                // A null reason makes the string switch throw NullPointerException.
                switch (type) {
                    case "noCacheDir":
                    case "expireFailed":
                        type = "io";
                        break;
                    case "sizeExceeded":
                    case "externalAbort":
                        type = "policy";
                        break;
                    case "downloadTimeout":
                    case "badUrl":
                        type = "network";
                        break;
                    default:
                        type = "internal";
                        break;
                }
                hashMap.put("type", type);
                // Reads arg2 again because type has been overwritten with the category.
                hashMap.put("reason", (String) this.arg2);
                String message = (String) this.arg3;
                if (!TextUtils.isEmpty(message)) {
                    hashMap.put("message", message);
                }
                te.b((te) this.arg4, hashMap);
                return;

            case 4:
                // The config flag chooses the unsampled label with field i or the sampled label
                // with field h; whichever field is rebuilt from field a records the throwable.
                if (((Boolean) AdClientConfig.instance.flags.get(D7.S9)).booleanValue()) {
                    ((pg) ((ClickPingHolder) this.arg0).pingState).i = Zb.e(((pg) ((ClickPingHolder) this.arg0).pingState).a);
                    ((pg) ((ClickPingHolder) this.arg0).pingState).i.a("AttributionReporting.registerSourceAndPingClickUrl", (Throwable) this.arg1);
                } else {
                    ((pg) ((ClickPingHolder) this.arg0).pingState).h = Zb.c(((pg) ((ClickPingHolder) this.arg0).pingState).a);
                    ((pg) ((ClickPingHolder) this.arg0).pingState).h.a("AttributionReportingSampled.registerSourceAndPingClickUrl", (Throwable) this.arg1);
                }
                ((pu) this.arg2).b((String) this.arg3, (TypedDelegate) this.arg4, null);
                // Reached after the throwable is recorded and arg2's b has been called with arg3
                // and arg4.
                return;

            case 5:
                String adapterClassName = (String) this.arg1;
                S9 adapterCallback = (S9) this.arg2;
                mt adapterInitializer = (mt) this.arg3;
                List adapterConfigs = (List) this.arg4;
                Gm initManager = (Gm) this.arg0;
                // Throws NullPointerException for a null manager; only ft and RemoteException are
                // caught below.
                initManager.getClass();
                try {
                    // The AdMob adapter gets zzf called directly; every other class name goes
                    // through the initializer.
                    if (Objects.equals(adapterClassName, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        adapterCallback.zzf();
                    } else {
                        // Prefers the context from g.get(), falling back to f when that returns
                        // null.
                        Object obj = initManager.g.get();
                        if (obj == null) {
                            obj = initManager.f;
                        }
                        adapterInitializer.b((Context) obj, adapterCallback, adapterConfigs);
                    }
                    return;
                } catch (ft notImplemented) {
                    try {
                        adapterCallback.p("Failed to initialize adapter. " + adapterClassName + " does not implement the initialize() method.");
                        return;
                    } catch (RemoteException callbackFailure) {
                        Logger2.error("", callbackFailure);
                        return;
                    }
                } catch (RemoteException initFailure) {
                    // A RemoteException from initialization is rethrown unchecked with code 10.
                    throw new UnreachableStateException(10, initFailure);
                }

            // Reached by kind 6 from the banner constructor and by any kind above 5; it only casts
            // arg2 to AdRequest.
            default:
                AdRequest adRequest = (AdRequest) this.arg2;
        }
    }
}
