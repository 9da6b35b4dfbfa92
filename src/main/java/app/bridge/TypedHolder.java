/*
 * Adapts one stored target object to many callback, factory and listener interfaces. Each method
 * casts target to the type it needs and acts on it, so a holder must be built with a target that
 * matches the methods that will be called on it. The kind field sets the default target in the
 * int-only constructor and picks a branch in dismissView, createInstance and toString. The roles
 * are: consent state kept in an EnumMap that round-trips through a '1'-prefixed string, a
 * StringBuilder text buffer, measurement session handling, WebView message bridging, reflective
 * instance creation, window-inset layout, and contact actions. A method called on a holder whose
 * target has the wrong type fails with a ClassCastException.
 */
package app.bridge;

import app.fragment.FragmentHost;
import app.fragment.HostFragment;

import app.construct.ConstructorFactory;
import app.construct.ObjectSupplier;

import app.webkit.FeatureFlags;
import app.webkit.PeerHolder;
import app.webkit.PeerObject;
import app.webkit.ProviderFactory;

import app.view.ViewCallback;
import app.view.ViewCompat;
import app.view.ViewCompatInsets;
import app.view.ViewRunnable;
import app.view.WindowInsetsCompat;

import app.access.ValueCallback;

import app.measurement.AppDatabase;
import app.measurement.AppMeasurementImpl;
import app.measurement.ConfigFlags;
import app.measurement.ConsentStatus;
import app.measurement.ConsentType;
import app.measurement.MeasurementCallback;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementService;
import app.measurement.MeasurementTask;
import app.measurement.ServiceController;
import app.measurement.SessionState;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.view.AppCompatDelegateImpl;
import androidx.appcompat.widget.ViewUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.impl.WorkDatabase;

import app.ads.init.ActivityMergeContactNumberBinding;
import app.ads.init.Provider;
import app.ads.init.SnapshotCopy;
import app.ads.init.SyncLock;
import com.google.android.gms.internal.ads.SessionService;
import app.ads3.AdsManager;
import results.DateChangeAdapter;
import app.boundary.BoundaryProxy;
import app.bridge2.AppBridge;
import androidx.core.content.ContextCompat;
import app.contacts2.CallUtils;
import app.defaults.DefaultSettingsTransform;
import app.dialer.DialerPermissionCallback;
import app.json.JsonException;
import app.listener.CompletionHandler;
import app.listener.CompletionListener;
import app.logging.GsonLogger;
import app.message.ListenerRegistry;
import app.message.ListenerSource;
import app.message.ReplyDispatcher;
import app.message.WebMessageData;
import app.picker.DateChangeListener;
import app.reflect.ReflectionHelper;
import app.reminder.DateChangeTarget;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsJsonTransform;
import app.settings.SettingsResult;
import app.source.SettingsSource;
import app.support.MultiTypeHolder;
import app.tasks.CallableTask;
import app.tasks.ThreadFactory2;
import app.transform.JsonSettingsTransform;
import app.util.Preconditions;
import app.wrapper.MultiWrapper;

import com.prisazo.aftercall.others.DateTimePicker;
import com.prisazo.aftercall.wheelpicker.WheelPicker;
import com.prisazo.aftercall.wheelpicker.widgets.WheelAreaPicker;
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EmailAddress;
import com.google.android.gms.internal.ads.Eu;
import com.google.android.gms.internal.ads.Ku;
import com.google.android.gms.internal.ads.Tt;
import com.google.android.gms.internal.measurement.x4_2;
import app.behavior.SwipeDismissBehavior;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only dismissView, createInstance and toString read kind. Every other method casts target
 * directly, so the caller must pair each holder with the methods that fit its target.
 */
public class TypedHolder implements FragmentHost, ObjectSupplier, WebMessageListenerBoundaryInterface, ProviderFactory, Provider, ListenerRegistry, ListenerSource, MeasurementCallback, CompletionHandler, ThreadFactory2, ValueCallback, CompletionListener, ViewCallback {
    // kind selects the role this instance plays; target is the object it works on
    public final int kind;
    /**
     * Set by the constructors. The int-only constructor leaves it null when kind is 5.
     */
    public Object target;

    /**
     * Because of erasure, the cast to E is never checked at run time. Any Throwable, checked ones
     * included, therefore reaches the caller unwrapped and without a throws clause. parseSettings
     * relies on this to pass on whatever its parsing raises.
     */
    private static <E extends Throwable> void throwFromExceptionClass(Throwable exception) throws E {
        throw (E) exception;
    }

    /**
     * Picks a fresh target from kind. Kind 11 gets an empty EnumMap keyed by ConsentType for the
     * consent methods. Kind 5 keeps target null. Every other kind gets a StringBuilder with an
     * initial capacity of 1024 chars, for use with appendChar and drainText.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 11) {
                this.target = new StringBuilder(1024);
            } else {
                this.target = new EnumMap(ConsentType.class);
            }
        }
    }

    /**
     * Stores the object as given. No check is made that it matches the methods used with this
     * kind.
     */
    public TypedHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Rejects a null context before storing it, and fixes kind at 12.
     */
    public TypedHolder(MeasurementContext measurementContext) {
        this.kind = 12;
        Preconditions.checkNotNull(measurementContext);
        this.target = measurementContext;
    }

    /**
     * Rejects a null database through the Kotlin parameter check before storing it, and fixes kind
     * at 20.
     */
    public TypedHolder(WorkDatabase workDatabase) {
        this.kind = 20;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * Copies the entries into a new map. Later putConsent or setConsent calls on this holder
     * therefore do not touch the caller's map, and changes to the caller's map do not reach this
     * holder.
     */
    public TypedHolder(EnumMap enumMap) {
        this.kind = 11;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    // Format: '1' followed by one status code character per consent type
    public static TypedHolder fromConsentString(String str) {
        // Reads the form that toString writes for kind 11. Index 0 must be '1', index 1 holds the
        // status code of the first ConsentType, index 2 the second, and so on in declaration
        // order. If the string fails this check, the result is a holder with an empty map, which
        // toString renders as all UNSET.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (str.length() < ConsentType.values().length || str.charAt(0) != '1') {
            return new TypedHolder(11);
        }
        int i = 1;
        for (ConsentType consentType : ConsentType.values()) {
            int nextIndex = i + 1;
            char charAt = str.charAt(i);
            // Fallback for a character that matches no status code, so an unknown character stores
            // UNSET rather than failing.
            ConsentStatus consentStatus = ConsentStatus.UNSET;
            ConsentStatus[] consentStatuses = ConsentStatus.values();
            int length = consentStatuses.length;
            int statusIndex = 0;
            // Scans the ConsentStatus values in declaration order, comparing each code with the
            // character. The first match wins.
            while (true) {
                if (statusIndex >= length) {
                    break;
                }
                ConsentStatus candidate = consentStatuses[statusIndex];
                if (candidate.code == charAt) {
                    consentStatus = candidate;
                    break;
                }
                statusIndex++;
            }
            enumMap.put(consentType, consentStatus);
            i = nextIndex;
        }
        return new TypedHolder(enumMap);
    }

    /**
     * Events without an app id are never queued. If the service has a measurement instance, its
     * logger is first made ready, then a warning naming the event is written. Without that
     * instance the event is dropped with no trace. With an id, a MeasurementTask carrying this
     * holder and all three arguments goes onto the service scheduler and runs when the scheduler
     * takes it.
     */
    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            AppMeasurementImpl measurement = ((MeasurementService) this.target).measurement;
            if (measurement != null) {
                AppDatabase appDatabase = measurement.logger;
                AppMeasurementImpl.ensureInitialized(appDatabase);
                appDatabase.warning.logValue("AppId not known when logging event", eventName);
                return;
            }
            return;
        }
        ((MeasurementService) this.target).scheduler().enqueue(new MeasurementTask(this, appId, eventName, bundle));
    }

    /**
     * Asks the wrapped provider factory for its feature names, unlike getSupportedFeatures, which
     * returns a fixed list.
     */
    @Override
    public String[] featureNames() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Ignores the task argument and runs the stored Callable, passing back its result or letting
     * its exception escape.
     */
    @Override
    public Object invokeCallable(CallableTask callableTask) throws Exception {
        return ((Callable) this.target).call();
    }

    /**
     * Places the action-mode view below the system bars and manages a status guard view that fills
     * the space above it. The insets passed on have their top removed when the guard covers it.
     * The target must be the delegate whose views are being laid out.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean marginsChanged;
        boolean showGuard = false;
        // Kept so the end of the method can tell whether the top inset was consumed. Only then are
        // rebuilt insets passed on.
        int originalTop = insets.getSystemWindowInsetTop();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
        delegate.getClass();
        int newTop = insets.getSystemWindowInsetTop();
        // Only an action-mode view with margin layout params is adjusted. Without one, showGuard
        // stays false and any existing guard is hidden further down.
        View actionModeView = delegate.mActionModeView;
        if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.mActionModeView.getLayoutParams();
            boolean layoutChanged = true;
            if (delegate.mActionModeView.isShown()) {
                // The two rects are allocated once on the delegate and reused on later inset
                // passes, avoiding an allocation per pass.
                if (delegate.mTempRect1 == null) {
                    delegate.mTempRect1 = new Rect();
                    delegate.mTempRect2 = new Rect();
                }
                Rect rect = delegate.mTempRect1;
                Rect localInsets = delegate.mTempRect2;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                // The rect is filled with the window insets and then adjusted for the sub-decor.
                // Its top, left and right afterwards become the action-mode view's margins.
                ViewUtils.computeFitSystemWindows(delegate.mSubDecor, rect, localInsets);
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup viewGroup = delegate.mSubDecor;
                WeakHashMap weakHashMap = ViewCompat.viewMap;
                WindowInsetsCompat rootInsets = ViewCompatInsets.getRootWindowInsets(viewGroup);
                // Missing root insets count as zero side margins for the guard.
                int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Tracks whether any margin really changed, so the layout params are only
                // re-applied when needed.
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    marginsChanged = true;
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                } else {
                    marginsChanged = false;
                }
                Context context = delegate.mContext;
                // The guard is created the first time a positive top margin appears. It spans the
                // full width, is as tall as the top margin, starts hidden and is added to the
                // sub-decor. On later passes it is only resized when its height or side margins
                // differ from the new values.
                if (top > 0 && delegate.mStatusGuard == null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    delegate.mStatusGuard = new View(context);
                    delegate.mStatusGuard.setVisibility(8);
                    delegate.mSubDecor.addView(delegate.mStatusGuard, -1, layoutParams);
                } else {
                    View existingGuard = delegate.mStatusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.mStatusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.mStatusGuard;
                showGuard = statusGuard != null;
                // The background color is set only while the guard is not yet visible, that is,
                // just before it is shown. The color depends on the window's system UI flags.
                if (showGuard && statusGuard.getVisibility() != 0) {
                    View guardView = delegate.mStatusGuard;
                    // 8192 is the light status bar flag
                    guardView.setBackgroundColor(ContextCompat.getColor(context, (guardView.getWindowSystemUiVisibility() & 8192) != 0 ? 2131099654 : 2131099653));
                }
                // Example: with a top inset of 63, a guard present and action mode not overlaid,
                // newTop becomes 0. Views further down then receive insets with a top of 0,
                // because the guard already fills that band.
                if (!delegate.mOverlayActionMode && showGuard) {
                    newTop = 0;
                }
                layoutChanged = marginsChanged;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
            } else {
                layoutChanged = false;
            }
            if (layoutChanged) {
                delegate.mActionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        // Shows the guard (visibility 0) only when the shown action-mode branch found one. In
        // every other case the guard is set to visibility 8.
        View guard = delegate.mStatusGuard;
        if (guard != null) {
            guard.setVisibility(showGuard ? 0 : 8);
        }
        if (originalTop != newTop) {
            return ViewCompat.onApplyWindowInsets(view, insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        }
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    /**
     * Wraps the factory's raw WebView provider in the typed boundary interface through
     * BoundaryProxy, so callers get typed methods.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryProxy.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Needs a StringBuilder target, which comes from the int-only constructor with a kind other
     * than 5 or 11. Text built here is read back with drainText.
     */
    public void appendChar(char c) {
        ((StringBuilder) this.target).append(c);
    }

    /**
     * Returns whether the view was dismissed. Kind 21 handles a swipe dismissal; every other kind
     * treats the target as a drawer layout.
     */
    @Override
    public boolean dismissView(View view) {
        boolean isRtl = false;
        switch (this.kind) {
            case 21:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    // Layout direction 1 is right-to-left.
                    if (view.getLayoutDirection() == 1) {
                        isRtl = true;
                    }
                    int i = swipeDismissBehavior.swipeDirection;
                    // Direction 0 in right-to-left or direction 1 in left-to-right slides the view
                    // left by its width; every other case slides it right. Example: width 300,
                    // direction 1, left-to-right gives an offset of -300.
                    if ((i == 0 && isRtl) || (i == 1 && !isRtl)) {
                        view.offsetLeftAndRight(-view.getWidth());
                    } else {
                        view.offsetLeftAndRight(view.getWidth());
                    }
                    view.setAlpha(0.0f);
                    MultiWrapper multiWrapper = swipeDismissBehavior.listener;
                    if (multiWrapper != null) {
                        multiWrapper.dismissSnackbar(view);
                    }
                    // isRtl doubles as the return value. It is true after a dismissal and still
                    // false when the behavior refuses the view.
                    isRtl = true;
                }
                return isRtl;
            default:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // Only an open drawer whose lock mode is not 2 is closed. Otherwise the method
                // returns false and the drawer is left alone.
                if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
                    return false;
                }
                drawerLayout.closeDrawer(view);
                return true;
        }
    }

    /**
     * Returns everything appended since the last drain and empties the builder, keeping it for
     * further appends on the same holder.
     */
    public String drainText() {
        StringBuilder sb = (StringBuilder) this.target;
        String text = sb.toString();
        sb.setLength(0);
        return text;
    }

    /**
     * Keeps two thresholds around the scroll position. Crossing either one vibrates and moves both
     * thresholds one item step in that direction. Example: top 100, bottom 0, step 50 and i 120
     * give a vibration, then top 150 and bottom 50. Each call moves at most one step.
     */
    @Override
    public void onWheelScrolled(int i) {
        DateTimePicker dateTimePicker = (DateTimePicker) this.target;
        if (i > dateTimePicker.itemsDistanceTopDate) {
            dateTimePicker.vibrate();
            dateTimePicker.itemsDistanceTopDate += dateTimePicker.itemsDistanceDate;
            dateTimePicker.itemsDistanceBottomDate += dateTimePicker.itemsDistanceDate;
        } else if (i < dateTimePicker.itemsDistanceBottomDate) {
            dateTimePicker.vibrate();
            dateTimePicker.itemsDistanceTopDate -= dateTimePicker.itemsDistanceDate;
            dateTimePicker.itemsDistanceBottomDate -= dateTimePicker.itemsDistanceDate;
        }
    }

    /**
     * Wraps the factory's statics object in the typed boundary interface, as createWebView does
     * for providers.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxy.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * A fixed list naming the two message features this listener handles, whatever the target is.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Clears the flag while holding the same lock object that guards it, so code that reads
     * pending under that lock sees the change.
     */
    @Override
    public void resetPending() {
        SyncLock syncLock = (SyncLock) this.target;
        synchronized (syncLock.lock) {
            syncLock.pending = false;
        }
    }

    /**
     * Hands every message to the stored dispatcher without filtering.
     */
    @Override
    public void register(WebMessageData webMessageData) {
        ((ReplyDispatcher) this.target).dispatch(webMessageData);
    }

    /**
     * A null target makes this a no-op. Flag 0 passes no extra hide options.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sets the app-open ad flag first. Without a ready SIM, a toast is shown. If the app is the
     * default dialer and the call permissions are granted, the call is placed at once. If it is
     * the default dialer but permissions are missing, they are requested and
     * DialerPermissionCallback mode 0 continues with the number. If it is not the default dialer,
     * the role is requested through the launcher with mode 1. permissionHelper must be set
     * beforehand, or the Kotlin uninitialized-property exception is thrown.
     */
    public void callContact(ContactNumber contactNumber) {
        Intrinsics.checkNotNullParameter(contactNumber, "number");
        AdsManager.appOpenAdShown = true;
        ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this.target;
        if (CallUtils.isSimReady(contactDetailsActivity)) {
            String number = contactNumber.getNumber();
            int defaultIndex = ContactDetailsActivity.DEFAULT_INDEX;
            if (CallUtils.isDefaultDialerApp(contactDetailsActivity)) {
                if (contactDetailsActivity.permissionHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                String[] permissions = CallUtils.callPermissions;
                if (MultiTypeHolder.hasPermissions(contactDetailsActivity, permissions)) {
                    CallUtils.placeCall(contactDetailsActivity, number);
                    return;
                }
                MultiTypeHolder multiTypeHolder = contactDetailsActivity.permissionHelper;
                if (multiTypeHolder != null) {
                    multiTypeHolder.requestPermissions(permissions, new DialerPermissionCallback(contactDetailsActivity, number, 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
            }
            CallUtils.requestDefaultDialerRole(contactDetailsActivity, contactDetailsActivity.permissionLauncher, new DialerPermissionCallback(contactDetailsActivity, number, 1));
            return;
        }
        CallUtils.showToast(contactDetailsActivity, "No SIM Card");
    }

    /**
     * Copies the picker's current date into the listener's target. With no listener set, nothing
     * happens. The listener must be a DateChangeAdapter whose target is a DateChangeTarget.
     */
    @Override
    public void notifyDateChanged() {
        DateTimePicker dateTimePicker = (DateTimePicker) this.target;
        DateChangeListener dateChangeListener = dateTimePicker.dateChangeListener;
        if (dateChangeListener != null) {
            long date = dateTimePicker.getDate();
            ((DateChangeTarget) ((DateChangeAdapter) dateChangeListener).target).selectedDate = date;
        }
    }

    /**
     * SENDTO with a bare mailto URI targets mail handlers, and the address goes in the EMAIL extra
     * as a one-element array. Any failure to launch, such as no matching app, is shown as a toast
     * instead of being thrown. The ad flag stays set even then.
     */
    public void sendEmail(EmailAddress emailAddress) {
        Context context = (ContactDetailsActivity) this.target;
        Intrinsics.checkNotNullParameter(emailAddress, "email");
        AdsManager.appOpenAdShown = true;
        try {
            context.startActivity(new Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:")).putExtra("android.intent.extra.EMAIL", new String[]{emailAddress.getEmailAddress()}));
        } catch (Exception unused) {
            CallUtils.showToast(context, "No Valid App Found");
        }
    }

    /**
     * The number becomes the scheme-specific part of an sms URI through fromParts, which encodes
     * it. Launch failures are shown as a toast, as in sendEmail.
     */
    public void sendSms(ContactNumber contactNumber) {
        Context context = (ContactDetailsActivity) this.target;
        Intrinsics.checkNotNullParameter(contactNumber, "number");
        AdsManager.appOpenAdShown = true;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", contactNumber.getNumber(), null)));
        } catch (Exception unused) {
            CallUtils.showToast(context, "No Valid App Found");
        }
    }

    /**
     * Only settings_version 3 selects JsonSettingsTransform. Every other version logs an error and
     * falls back to DefaultSettingsTransform; both are built with 19 and read from the stored
     * settings source. A missing or non-integer version, or any error during the build, is
     * rethrown unchanged through throwFromExceptionClass, so the return null below never runs.
     */
    public SettingsResult parseSettings(JSONObject jSONObject) {
        try {
            int settingsVersion = jSONObject.getInt("settings_version");
            SettingsJsonTransform settingsJsonTransform;
            if (settingsVersion != 3) {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
                settingsJsonTransform = new DefaultSettingsTransform(19);
            } else {
                settingsJsonTransform = new JsonSettingsTransform(19);
            }
            return settingsJsonTransform.buildFromJson((SettingsSource) this.target, jSONObject);
        } catch (Throwable th) {
            throwFromExceptionClass(th);
            return null;
        }
    }

    @Override
    public void onItemSelected(WheelPicker wheelPicker, Object obj, int i) {
        WheelAreaPicker wheelAreaPicker = (WheelAreaPicker) this.target;
        WheelPicker areaPicker = wheelAreaPicker.mWPArea;
        AppLog.requireValue(wheelAreaPicker.mCityList.get(i));
        throw null;
    }

    /**
     * Turns an incoming WebView message into WebMessageData, then treats string messages as JSON
     * session commands for the stored target.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        WebMessageData webMessageData;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryProxy.castTo(WebMessageBoundaryInterface.class, messageHandler);
        // Each message port handler is wrapped in its own AppBridge holding the typed port
        // interface.
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        AppBridge[] appBridges = new AppBridge[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            AppBridge appBridge = new AppBridge();
            appBridge.target = (WebMessagePortBoundaryInterface) BoundaryProxy.castTo(WebMessagePortBoundaryInterface.class, portHandler);
            appBridges[i] = appBridge;
        }
        // Without payload support, the message data is read as a string. With it, payload type 0
        // is read as a string and type 1 as an array buffer. Any other type leaves the data null
        // and the message is ignored.
        if (!FeatureFlags.messagePayload.isSupported()) {
            webMessageData = new WebMessageData(webMessageBoundaryInterface.getData());
        } else {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryProxy.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            webMessageData = null;
            switch (payload.getType()) {
                case 0:
                    webMessageData = new WebMessageData(payload.getAsString());
                    break;
                case 1:
                    webMessageData = new WebMessageData(payload.getAsArrayBuffer());
                    break;
            }
        }
        if (webMessageData == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryProxy.castTo(JsReplyProxyBoundaryInterface.class, replyHandler);
        // The reply handler is cast to its boundary interface and given a peer object through
        // PeerHolder.
        PeerObject replyPeer = (PeerObject) replyProxy.getOrCreatePeer(new PeerHolder(replyProxy, 0));
        Tt tt = (Tt) this.target;
        tt.getClass();
        int type = webMessageData.type;
        // Expects JSON such as {"method":"startSession","data":{"adSessionId":"a1"}}. startSession
        // starts a session for that id. finishSession looks the id up, calls a() on the entry and
        // removes it. Unknown methods and unknown ids change nothing, and malformed JSON or
        // missing keys are logged rather than thrown.
        if (type == 0) {
            String str = webMessageData.data;
            try {
                JSONObject jSONObject = new JSONObject(str);
                String method = jSONObject.getString("method");
                String adSessionId = jSONObject.getJSONObject("data").getString("adSessionId");
                boolean equals = method.equals("startSession");
                SessionService sessionService = (SessionService) tt.F;
                if (equals) {
                    SessionService.startSession(sessionService, adSessionId);
                } else if (method.equals("finishSession")) {
                    Ku ku = (Ku) ((HashMap) sessionService.sessions).get(adSessionId);
                    if (ku != null) {
                        ku.a();
                        ((HashMap) sessionService.sessions).remove(adSessionId);
                    }
                }
                return;
            } catch (JSONException e) {
                Eu.r("Error parsing JS message in JavaScriptSessionService.", e);
                return;
            }
        }
        // Any message that is not a string reaches this throw.
        throw new IllegalStateException("Wrong data accessor type detected. " + ((type == 0 ? "String" : type != 1 ? "Unknown" : "ArrayBuffer") + " expected, but got " + "String"));
    }

    /**
     * A text editor, or a view in edit mode, takes focus itself. Otherwise the view that already
     * has focus in the root is used, falling back to the content view. The ViewRunnable is posted
     * only when the chosen view has window focus, so it runs later on that view's message queue.
     */
    public void requestFocusView() {
        View focusView;
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focusView = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focusView = view;
        }
        if (focusView == null) {
            focusView = view.getRootView().findViewById(android.R.id.content);
        }
        if (focusView != null && focusView.hasWindowFocus()) {
            focusView.post(new ViewRunnable(0, focusView));
        }
    }

    /**
     * Must be called on the worker thread. Nothing happens unless the session has expired. Then
     * newSession is set, and if the process importance is 100, which the log reports as
     * foreground, a session starts at the current time. Otherwise the flag stays set for a later
     * onSessionEvent to act on.
     */
    public void checkSessionStart() {
        ServiceController serviceController = (ServiceController) this.target;
        serviceController.checkOnWorkerThread();
        SessionState sessionState = serviceController.sessionState();
        ((AppMeasurementImpl) serviceController.host).clock.getClass();
        if (sessionState.isSessionExpired(System.currentTimeMillis())) {
            serviceController.sessionState().newSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                serviceController.logger().verbose.log("Detected application was in foreground");
                ((AppMeasurementImpl) serviceController.host).clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Kind 2 builds the stored class through the shared ConstructorFactory. Kind 3 builds an empty
     * EnumSet from a stored generic type. Every other kind calls a stored no-argument Constructor.
     */
    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 2:
                Class cls = (Class) this.target;
                try {
                    return ConstructorFactory.instance.create(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            case 3:
                // Example: EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw EnumSet, or an
                // element type that is not a plain Class such as a type variable, throws
                // JsonException with code 4.
                Type enumSetType = (Type) this.target;
                if (enumSetType instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonException("Invalid EnumSet type: " + enumSetType.toString(), 4);
                }
                throw new JsonException("Invalid EnumSet type: " + enumSetType.toString(), 4);
            default:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array is treated by reflection as no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Reports the constructor's own exception as the cause instead of the
                    // reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    GsonLogger gsonLogger = ReflectionHelper.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    // Maps a consent source priority to the status stored for it
    public void setConsent(ConsentType consentType, int i) {
        // Example: sources -20 and 0 both store API, -10 stores MANIFEST, -30 stores TCF, and 30
        // stores INITIALIZATION. Any other value, such as 20, stores UNSET.
        ConsentStatus consentStatus;
        switch (i) {
            case -30:
                consentStatus = ConsentStatus.TCF;
                break;
            case -20:
            case 0:
                consentStatus = ConsentStatus.API;
                break;
            case -10:
                consentStatus = ConsentStatus.MANIFEST;
                break;
            case 30:
                consentStatus = ConsentStatus.INITIALIZATION;
                break;
            default:
                consentStatus = ConsentStatus.UNSET;
                break;
        }
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    @Override
    public String toString() {
        // Kind 1 adds the held fragment and kind 11 serializes the consent map; every other kind
        // uses the default object text.
        switch (this.kind) {
            case 1:
                return super.toString() + "{fragment=" + ((HostFragment) this.target) + "}";
            case 11:
                // Writes one code per ConsentType in declaration order, with absent entries
                // written as UNSET. fromConsentString reads this exact layout back.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.target).get(consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Overwrites any status already stored for the type. Needs the EnumMap target of a kind 11
     * holder.
     */
    public void putConsent(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    /**
     * Must run on the worker thread after initialization. The expiry check compares against the
     * previous lastActivity, before it is updated to timeMillis. An expired session sets
     * newSession and, when the session config flag is on, refreshes the remote service. A session
     * then starts whenever newSession is set, whether by this call or left over from an earlier
     * checkSessionStart.
     */
    public void onSessionEvent(boolean flag, long timeMillis) {
        ServiceController serviceController = (ServiceController) this.target;
        serviceController.checkOnWorkerThread();
        serviceController.checkInitialized();
        if (serviceController.sessionState().isSessionExpired(timeMillis)) {
            serviceController.sessionState().newSession.set(true);
            x4_2.a();
            AppMeasurementImpl measurement = (AppMeasurementImpl) serviceController.host;
            if (measurement.config.isEnabled(null, ConfigFlags.sessionFlag)) {
                measurement.remoteService().refresh();
            }
        }
        serviceController.sessionState().lastActivity.set(timeMillis);
        if (serviceController.sessionState().newSession.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * True only when the app id is empty and the logger accepts level 3. A non-empty id returns
     * false without touching the logger.
     */
    public boolean hasPendingId() {
        AppMeasurementImpl measurement = (AppMeasurementImpl) this.target;
        if (TextUtils.isEmpty(measurement.appId)) {
            AppDatabase appDatabase = measurement.logger;
            AppMeasurementImpl.ensureInitialized(appDatabase);
            if (appDatabase.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing while measurement is disabled, leaving newSession untouched so a later call can
     * still start the session. The session id is timeMillis in whole seconds; for example, 5999 ms
     * gives 5. The id is stored as the auto _sid user property and in the session state,
     * newSession is cleared, and an _s event carrying _sid is logged. A non-empty first referrer
     * adds an _ssr event holding it under _ffr.
     */
    public void startSession(long timeMillis) {
        ServiceController serviceController = (ServiceController) this.target;
        serviceController.checkOnWorkerThread();
        AppMeasurementImpl measurement = (AppMeasurementImpl) serviceController.host;
        if (!measurement.isEnabled()) {
            return;
        }
        serviceController.sessionState().lastActivity.set(timeMillis);
        measurement.clock.getClass();
        // Elapsed realtime is used only in the verbose log line, not in the session id.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AppDatabase appDatabase = serviceController.logger();
        Long elapsed = Long.valueOf(elapsedRealtime);
        appDatabase.verbose.logValue("Session started, time", elapsed);
        long sessionId = timeMillis / 1000;
        Long sessionIdValue = Long.valueOf(sessionId);
        serviceController.events().setUserProperty(timeMillis, sessionIdValue, "auto", "_sid");
        serviceController.sessionState().sessionId.set(sessionId);
        serviceController.sessionState().newSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        serviceController.events().logEvent(timeMillis, bundle, "auto", "_s");
        String referrer = serviceController.sessionState().firstReferrer.value();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            serviceController.events().logEvent(timeMillis, referrerBundle, "auto", "_ssr");
        }
    }

    /**
     * The copy is made from the binding's parent, not from the stored binding itself.
     */
    @Override
    public Object createDelegate() {
        return new SnapshotCopy((ActivityMergeContactNumberBinding) ((ActivityMergeContactNumberBinding) this.target).parent);
    }
}
