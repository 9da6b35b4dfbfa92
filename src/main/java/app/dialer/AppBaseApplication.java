/*
 * Starts the app: it builds a Hilt application component on demand through componentLazy, keeps a
 * static reference to the application, gives AdsManager its shared preferences, and sets up an
 * app-open ad observer. onCreate builds the component at most once per object, guarded by the
 * initialized flag, and then calls initializeApp. initializeApp runs the framework's onCreate and
 * attaches the observer both to activity callbacks and to the process lifecycle.
 */
package app.dialer;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads3.AdsManager;
import app.ads3.AppOpenAdManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Intrinsics;

import com.zentarel.phonecontacts.call.dialer.activities.MyApplication;

public abstract class AppBaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Created in initializeApp, so it stays null until onCreate has run.
     */
    public AppOpenAdManager adLifecycleObserver;
    public boolean initialized = false;
    /**
     * The supplier runs only when the manager first builds the component, and it wraps this
     * application as the context module.
     */
    public final ApplicationComponentManager componentLazy = new ApplicationComponentManager(() -> new AppModule(new ApplicationContextModule(this)));
    /**
     * Process-wide handle, set in initializeApp; null before that.
     */
    public static AppBaseApplication instance;

    @Override
    public final Object generatedComponent() {
        return this.componentLazy.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this.componentLazy;
    }

    @Override
    public void onCreate() {
        // Guards component creation so a second onCreate call on the same object does not build it
        // again.
        if (!this.initialized) {
            this.initialized = true;
            // Asking for the component forces it to be built here, before initializeApp runs. The
            // cast below requires the concrete subclass to be MyApplication, or it throws
            // ClassCastException.
            AppComponent appComponent = (AppComponent) this.componentLazy.generatedComponent();
            MyApplication application = (MyApplication) this;
            appComponent.getClass();
        }
        initializeApp();
    }
    public final void initializeApp() {
        // The framework's onCreate runs here, after the component was requested, not at the start
        // of onCreate.
        super.onCreate();
        instance = this;

        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Held in a static field, so AdsManager sees these preferences only after this line has
        // run.
        AdsManager.sharedPreferences = sharedPreferences;

        adLifecycleObserver = new AppOpenAdManager();
        Log.d("GAds", ": init");
        // Registered in two places: activity lifecycle callbacks report each activity, and
        // ProcessLifecycleOwner reports whether the whole app is in the foreground or background.
        registerActivityLifecycleCallbacks(adLifecycleObserver);
        ProcessLifecycleOwner.Companion.get()
                .getLifecycle().addObserver(adLifecycleObserver);
    }

}
