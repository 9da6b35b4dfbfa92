/*
 * Serves two separate roles through one set of five untyped fields. As a native ad listener it
 * caches the loaded ad under a string key, reveals the close icon of a visible ContactDialog and
 * renders the ad into a FrameLayout through AdManager.populateNativeAdView. As a Task continuation
 * it turns an installation id task and an auth token task into an experiment fetch and fails early
 * when either task failed. On a result with status 0 it chains the store update and a settings
 * save.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import m5.AuthToken;
import t5.ConfigClientException;
import t5.ConfigException;
import U4.IndexedCallable;
import u5.ExperimentCallback;
import u5.ExperimentConfig;
import u5.ExperimentFetcher;
import u5.ExperimentResponse;
import u5.ExperimentStore;
import app.settings.store.SettingsSaveTask;
import app.dialer.dialogs.ContactDialog;
import support.FullScreenNativeBinding;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;


import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

// Holds the captured values of either the native ad load callback or the fetch continuation.
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener, Continuation {
    /**
     * Native role: the cache key String. Fetch role: the ExperimentFetcher.
     */
    public final Object uniqueKey;
    /**
     * Native role: a ContactDialog or null. Fetch role: the installation id Task.
     */
    public final Object dialog;
    /**
     * Native role: the Context. Fetch role: the auth token Task.
     */
    public final Object context;
    /**
     * Native role: the AdSize layout. Fetch role: the Date passed to fetch.
     */
    public final Object nativeType;
    /**
     * Native role: the FrameLayout to fill. Fetch role: the Map passed to fetch.
     */
    public final Object container;

    public NativeAdLoadCallback(Object uniqueKey, Object dialog, Object context, Object nativeType, Object container) {
        this.uniqueKey = uniqueKey;
        this.dialog = dialog;
        this.context = context;
        this.nativeType = nativeType;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        String key = (String) this.uniqueKey;
        Intrinsics.checkNotNullParameter(key, "$uniqueKey");
        Context ctx = (Context) this.context;
        Intrinsics.checkNotNullParameter(ctx, "$context");
        AdSize type = (AdSize) this.nativeType;
        Intrinsics.checkNotNullParameter(type, "$nativeType");
        FrameLayout layout = (FrameLayout) this.container;
        Intrinsics.checkNotNullParameter(layout, "$container");
        Log.d("GAds2", "native onAdLoaded: ");
        AdManager.nativeAdsByKey.put(key, nativeAd);
        // PreloadNativeAdListener writes the same FALSE for the afterCall key when its preload
        // fails.
        AdManager.nativeAdsCache.put(key, Boolean.FALSE);
        ContactDialog contactDialog = (ContactDialog) this.dialog;
        boolean dialogVisible = contactDialog != null && contactDialog.isShowing();
        // Only a dialog that is showing gets its close icon made visible (0 is View.VISIBLE); a
        // null dialog takes the not-found branch.
        if (dialogVisible) {
            Log.d("GAds2", "showNative: dialog found");
            ((ImageView) ((FullScreenNativeBinding) contactDialog.binding).closeIv).setVisibility(0);
        } else {
            Log.d("GAds2", "showNative: dialog not found");
        }
        InterstitialAd interstitial = AdManager.interstitialAd;
        // Rendering happens after caching, so the ad is already in nativeAdsByKey if populating
        // throws.
        AdManager.populateNativeAdView(ctx, type, layout, nativeAd);
    }

    @Override
    public Object then(Task task) {
        Task androidIdResult;
        ConfigClientException exception;
        Date date = (Date) this.nativeType;
        Map map = (Map) this.container;
        ExperimentFetcher fetcher = (ExperimentFetcher) this.uniqueKey;
        // getClass() throws NullPointerException if the fetcher is null, before any task is read.
        fetcher.getClass();
        Task androidIdTask = (Task) this.dialog;
        // The incoming task argument is not read; only the two captured tasks decide the outcome,
        // and the id task is checked first.
        if (!androidIdTask.isSuccessful()) {
            exception = new ConfigClientException("Firebase Installations failed to get installation ID for fetch.", androidIdTask.getException());
        } else {
            androidIdResult = (Task) this.context;
            if (!androidIdResult.isSuccessful()) {
                exception = new ConfigClientException("Firebase Installations failed to get installation auth token for fetch.", androidIdResult.getException());
            } else {
                String androidId = (String) androidIdTask.getResult();
                String authToken = ((AuthToken) androidIdResult.getResult()).token;
                try {
                    // The installation id and token are sent with the Date and Map captured in
                    // nativeType and container.
                    ExperimentResponse result = fetcher.fetch(androidId, authToken, date, map);
                    int status = result.status;
                    // A non-zero status returns the response unchanged, without touching the
                    // store.
                    if (status != 0) {
                        return Tasks.forResult(result);
                    }
                    ExperimentStore store = fetcher.store;
                    ExperimentConfig config = result.config;
                    store.getClass();
                    IndexedCallable callable = new IndexedCallable(4, store, config);
                    Executor executor = store.executor;
                    // The store callable and ExperimentCallback run on the store's executor and
                    // SettingsSaveTask on the fetcher's executor; onSuccessTask skips later steps,
                    // so a failure at any step fails the returned task.
                    return Tasks.call(executor, callable).onSuccessTask(executor, new ExperimentCallback(store, config)).onSuccessTask(fetcher.executor, new SettingsSaveTask(result));
                } catch (ConfigException ex) {
                    // A ConfigException from fetch becomes a failed task instead of escaping then.
                    return Tasks.forException(ex);
                }
            }
        }
        return Tasks.forException(exception);
    }
}
