/*
 * Shows the history for one call-log entry passed in the intent, backed by a HistoryViewModel and
 * a lazily built view binding. onCreate reads the entry, starts a lifecycle collector and a
 * background call-log check, and wires the icons, back press and list adapter. onResume then
 * either calls loadData, which shows the list and launches the number's contact load and flag
 * update in the view model's scope, or shows the permission stub instead. isAdDue and
 * showConfirmDialog are static helpers reachable from other classes.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import app.dialer.adapters.MixedListAdapter;
import app.bridge2.AppBridge;
import app.contacts2.CallUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.PhotoGridBinding;
import dialer.ActivityCallback;
import dialer.ViewModelStoreGetter;
import app.dialer.CallLogCheckCoroutineKt;
import app.dialer.ComponentFactoryLambdaAlt;
import app.dialer.DismissDialogClickListener;
import app.dialer.DispatchHub;
import app.dialer.HistoryActionHandler;
import app.dialer.HistoryClickListener;
import app.dialer.UpdatedHistoryHiltBase;
import app.dialer.UpdatedHistoryLifecycleCollector;
import app.dialer.ViewStubInflateListener;
import androidx.appcompat.app.AlertDialog;
import app.calls.jobs.LoadNumberContactKt;
import app.calls.jobs.SetNumberFlagKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.support.MultiTypeHolder;
import app.listeners.AppSettingsClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.OnBackPressedDispatcherKt;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel;
import com.google.android.gms.ads.internal.overlay.n_2;

public final class UpdatedHistoryActivity extends UpdatedHistoryHiltBase {
    public static final int defaultCode = 0;
    /**
     * Only read in onResume: while it is null the stub is inflated, and once it is set the stub is
     * just made visible.
     */
    public n_2 nativeAd;
    public MultiTypeHolder permissionHelper;
    private final Lazy binding;
    public MixedListAdapter adapter;
    private final ViewModelLazy viewModel;
    public CallLogItem callLogItem;
    public final ActivityResultLauncher permissionLauncher;
    public ContactDetails contactDetails;

    public UpdatedHistoryActivity() {
        // Neither the binding nor the view model is created here; each is produced on first
        // getValue, the binding through HistoryActionHandler and the view model from this
        // activity's ViewModelStore, so it survives configuration changes.
        this.binding = LazyKt.lazy(new HistoryActionHandler(this, 0));
        ComponentFactoryLambdaAlt componentFactoryLambdaAlt = new ComponentFactoryLambdaAlt(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new ViewModelStoreGetter(this, 10), componentFactoryLambdaAlt, new ViewModelStoreGetter(this, 11));
        // Registered in the constructor, before the activity starts, as the Activity Result API
        // requires; results go to a DispatchHub built with 1.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHub(1));
    }

    // True once at least a day has passed since the last ad was shown
    public static boolean isAdDue() {
        SharedPreferences sharedPreferences = CallUtils.preferences;
        if (sharedPreferences != null) {
            // 86,400,000 ms is 24 hours; with no stored lastAdShownTime the default 0 makes the
            // difference the whole current epoch time, so the result is true.
            return System.currentTimeMillis() - sharedPreferences.getLong("lastAdShownTime", 0L) >= 86400000L;
        }
        // Reached only when CallUtils.preferences was never set; it throws instead of returning
        // false.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public static final void showConfirmDialog(UpdatedHistoryActivity updatedHistoryActivity) {
        // getClass() here only forces a NullPointerException when the argument is null.
        updatedHistoryActivity.getClass();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(updatedHistoryActivity);
        String string = updatedHistoryActivity.getString(2131886436);
        alertDialogBuilder.setMessage(string);
        alertDialogBuilder.setPositiveButton(updatedHistoryActivity.getString(2131886489), new AppSettingsClickListener(updatedHistoryActivity, 9));
        alertDialogBuilder.setNegativeButton(updatedHistoryActivity.getString(2131886162), new DismissDialogClickListener(10));
        alertDialogBuilder.show();
    }

    public final PhotoGridBinding getBinding() {
        return (PhotoGridBinding) this.binding.getValue();
    }

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModel.getValue();
    }

    public final void loadData() {
        // The list is shown and the stub hidden before the null check, so even without a call-log
        // entry the stub is replaced by the list.
        getBinding().recyclerView.setVisibility(0);
        getBinding().stubView.setVisibility(8);
        CallLogItem callLogItem = this.callLogItem;
        // callLogItem comes from the intent extra read in onCreate and is null when the extra is
        // absent; then only an error is logged and nothing is loaded.
        if (callLogItem == null) {
            Log.e("UpdatedHistoryActivity", "loadData: No call Log");
            return;
        }
        HistoryViewModel viewModel = getViewModel();
        String number = callLogItem.getNumber();
        viewModel.getClass();
        // Throws if the entry has no number, before either coroutine is launched.
        Intrinsics.checkNotNullParameter(number, "number");
        // Both jobs run in the view model's scope, so they outlive the activity across
        // configuration changes and stop only when the view model is cleared; no ordering between
        // the contact load and the flag update is enforced here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadNumberContactKt.loadNumberContact(viewModel, number, continuation));
        HistoryViewModel viewModel2 = getViewModel();
        String number2 = callLogItem.getNumber();
        viewModel2.getClass();
        Intrinsics.checkNotNullParameter(number2, "number");
        // Each resume that finds the permissions granted runs loadData again and launches both
        // jobs anew.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetNumberFlagKt.setNumberFlag(viewModel2, number2, true, continuation));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        this.permissionHelper = new MultiTypeHolder((ActivityResultCaller) this);
        // May be null when the extra is missing; loadData handles that case.
        this.callLogItem = (CallLogItem) getIntent().getParcelableExtra("callLogItem");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdatedHistoryLifecycleCollector(this).run(continuation));
        PhotoGridBinding binding = getBinding();
        // The view model is made here, on the main thread: made at once on the background thread below and on the
        // main one, one of the two would be cleared, and with it the scope of the loads and deletes launched in it.
        getViewModel();
        // The binding is captured on the main thread before the IO launch, so the coroutine works
        // with the instance already built and set as content.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CallLogCheckCoroutineKt.callLogCheckCoroutine(this, binding, continuation));
        // Indices follow the order of these calls, not the icon names: secondIcon gets 0,
        // firstIcon 1, thirdIcon 2 and fourthIcon 3.
        binding.secondIcon.setOnClickListener(new HistoryClickListener(this, 0));
        binding.firstIcon.setOnClickListener(new HistoryClickListener(this, 1));
        binding.thirdIcon.setOnClickListener(new HistoryClickListener(this, 2));
        binding.fourthIcon.setOnClickListener(new HistoryClickListener(this, 3));
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new ActivityCallback(this, 1));
        this.adapter = new MixedListAdapter(this, new AppBridge((Object) this));
        getBinding().recyclerView.setAdapter(this.adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MultiTypeHolder multiTypeHolder = this.permissionHelper;
        // permissionHelper must have been set by onCreate; the permission test itself is a static
        // call that does not use it.
        if (multiTypeHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        if (MultiTypeHolder.hasPermissions(this, CallUtils.callLogAndContactPermissions)) {
            loadData();
            return;
        }
        if (this.nativeAd == null) {
            // The listener must be set before inflate() to be called during inflation.
            getBinding().stubView.setOnInflateListener(new ViewStubInflateListener(this, 1));
            getBinding().stubView.inflate();
        } else {
            getBinding().stubView.setVisibility(0);
        }
        getBinding().recyclerView.setVisibility(8);
    }
}
