package app.dialer;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads3.AdsManager;
import app.ads3.AppOpenAdManager;
import injection.ComponentHolder;
import managers.AppInjectorManager;
import providers.ComponentSupplier;
import runtime.NullChecks;

import com.zentarel.phonecontacts.call.dialer.activities.MyApplication;

public abstract class AppBaseApplication extends Application implements ComponentHolder {
    public AppOpenAdManager adLifecycleObserver;
    public boolean initialized = false;
    public final AppInjectorManager componentLazy = new AppInjectorManager(new ComponentSupplier(this, 29));
    public static AppBaseApplication instance;

    @Override
    public final Object generatedComponent() {
        return this.componentLazy.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes the component get fetched only once per object. initializeApp still runs
        // on every call.
        if (!this.initialized) {
            this.initialized = true;
            AppComponent appComponent = (AppComponent) this.componentLazy.generatedComponent();
            MyApplication application = (MyApplication) this;
            appComponent.getClass();
        }
        initializeApp();
    }
    public final void initializeApp() {
        // super.onCreate() runs here rather than in onCreate, so it comes after the component is
        // first fetched.
        super.onCreate();
        // instance stays null until onCreate has run.
        instance = this;

        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        NullChecks.checkExpression("getSharedPreferences(...)", sharedPreferences);
        // The preferences are published before the ad observer is created and registered.
        AdsManager.sharedPreferences = sharedPreferences;

        adLifecycleObserver = new AppOpenAdManager();
        Log.d("GAds", ": init");
        // One observer receives both per-activity callbacks and process-wide lifecycle events.
        registerActivityLifecycleCallbacks(adLifecycleObserver);
        ProcessLifecycleOwner.Companion.get()
                .getLifecycle().addObserver(adLifecycleObserver);
    }

}
