/*
 * Shows the call history for a single number. onCreate reads the CallLogItem from the launching
 * intent's extras, builds the binding, sets the title, wires up the CallLogAdapter and click
 * handlers, and observes ContactViewModel.callHistory. onResume checks the call log and contact
 * permissions. It then either calls loadCallHistory, which starts the history load in the view
 * model's scope, or shows the no-permission layout. loadCallHistory returns nothing; the screen
 * receives updates through the callHistory observer registered in onCreate. onPause ends selection
 * mode, which is tracked in the static isSelectionMode flag.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import listbinding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jobs.LoadCallHistoryJobKt;
import app.contacts2.CallUtils;
import app.dialer.ObserverFunctionWrapper;
import app.dialer.PermissionResultHandler;
import app.dialer.RecentCallDetailClickListener;
import app.dialer.RecentCallDetailHiltBase;
import app.dialer.RecentCallDetailResultLambda;
import app.dialer.RecentCallDetailSelectionLambda;
import app.dialer.ViewModelFactoryLambda;
import dialer.ViewModelStoreGetter;
import app.dialer.adapters.CallLogAdapter;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import app.dialer.DispatchHub;

public final class RecentCallDetailActivity extends RecentCallDetailHiltBase {
    public ActivityBinding binding;
    /**
     * ViewModelLazy looks up or creates the ContactViewModel on the first getValue call and
     * returns that same instance afterwards. The two ViewModelStoreGetter arguments and
     * ViewModelFactoryLambda supply the store, the factory and the creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ContactViewModel.class), new ViewModelStoreGetter(this, 8), new ViewModelFactoryLambda(this), new ViewModelStoreGetter(this, 9));
    public CallLogAdapter adapter;
    /**
     * Static, so the flag is shared by all instances of this activity; onPause resets it.
     */
    public static boolean isSelectionMode;
    /**
     * Null when the activity starts without extras or without a "callLogItem" entry; in that case
     * no title is set and no history is requested.
     */
    public CallLogItem callLogItem;
    public final ArrayList selectedItems = new ArrayList<>();
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher requestPermissionsLauncher;
    public final ActivityResultLauncher secondaryPermissionsLauncher;

    /**
     * All three launchers are registered during construction, before the activity starts, as the
     * Activity Result API requires. The two permission launchers share PermissionResultHandler and
     * are told apart by 0 and 1.
     */
    public RecentCallDetailActivity() {
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHub(1));
        this.permissionLauncher = launcher;
        this.requestPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 0));
        this.secondaryPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 1));
    }

    public final void loadCallHistory() {
        ActivityBinding activityBinding = this.binding;
        ActivityBinding activityBinding2 = null;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBinding = null;
        }
        ((LinearLayout) activityBinding.noPermissionLayout).setVisibility(8);
        ActivityBinding activityBinding3 = this.binding;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBinding2 = activityBinding3;
        }
        ((RecyclerView) activityBinding2.recyclerView).setVisibility(0);
        // Without a CallLogItem the list is made visible, but nothing is requested.
        CallLogItem callLogItem = this.callLogItem;
        if (callLogItem != null) {
            ContactViewModel contactViewModel = (ContactViewModel) this.viewModel.getValue();
            String number = callLogItem.getNumber();
            Intrinsics.checkNotNullParameter(number, "number");
            // Launched on the Main dispatcher in the view model's scope, so the job follows the
            // view model's lifetime rather than this activity instance's. The number is checked
            // first and throws if getNumber returned null.
            BuildersKt.launch(ViewModelKt.getViewModelScope(contactViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadCallHistoryJobKt.loadCallHistory(contactViewModel, number, continuation));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131558604, null, false);
        int i = 2131362164;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362164);
        if (imageView != null) {
            i = 2131362176;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362176);
            if (imageView2 != null) {
                i = 2131362183;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362183);
                if (imageView3 != null) {
                    i = 2131362280;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362280);
                    if (linearLayout != null) {
                        i = 2131362582;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362582);
                        if (recyclerView != null) {
                            i = 2131362762;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362762);
                            if (textView != null) {
                                i = 2131362795;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362795);
                                if (textView2 != null) {
                                    LinearLayout rootLayout = (LinearLayout) inflate;
                                    this.binding = new ActivityBinding(rootLayout, imageView, imageView2, imageView3, linearLayout, recyclerView, textView, textView2);
                                    setContentView(rootLayout);
                                    Bundle extras = getIntent().getExtras();
                                    // getParcelable returns null when the key is absent, and the
                                    // whole expression is null when the intent carries no extras.
                                    this.callLogItem = extras != null ? (CallLogItem) extras.getParcelable("callLogItem") : null;
                                    // The adapter receives RecentCallDetailSelectionLambda with
                                    // selector 1 as its callback.
                                    this.adapter = new CallLogAdapter(this, new RecentCallDetailSelectionLambda(this, 1));
                                    ActivityBinding activityBinding2 = this.binding;
                                    if (activityBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        activityBinding2 = null;
                                    }
                                    ActivityBinding activityBinding3 = activityBinding2;
                                    ((ImageView) activityBinding3.primaryControl).setOnClickListener(new RecentCallDetailClickListener(this, 0));
                                    ((ImageView) activityBinding3.secondaryControl).setOnClickListener(new RecentCallDetailClickListener(this, 1));
                                    RecyclerView recyclerView2 = (RecyclerView) activityBinding3.recyclerView;
                                    recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                                    CallLogAdapter callLogAdapter = this.adapter;
                                    if (callLogAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("recentCallDetailAdapter");
                                        callLogAdapter = null;
                                    }
                                    recyclerView2.setAdapter(callLogAdapter);
                                    ((TextView) activityBinding3.actionText).setOnClickListener(new RecentCallDetailClickListener(this, 2));
                                    CallLogItem callLogItem = this.callLogItem;
                                    if (callLogItem != null) {
                                        String name = callLogItem.getName();
                                        // An empty name falls back to the number. For example, a
                                        // log item with name "" and number 5550100 shows 5550100
                                        // as the title.
                                        String number = name.length() == 0 ? callLogItem.getNumber() : name;
                                        ((TextView) activityBinding3.labelText).setText(number);
                                    }
                                    ((ImageView) activityBinding3.iconButton).setOnClickListener(new RecentCallDetailClickListener(this, 3));
                                    ((ContactViewModel) this.viewModel.getValue()).callHistory.observe(this, new ObserverFunctionWrapper(new RecentCallDetailResultLambda(this, 2)));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * In selection mode, every item in selectedItems is deselected and that same list is assigned
     * as the adapter's items, which are then redrawn. The secondary control is hidden and the
     * primary one shown again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (isSelectionMode) {
            ArrayList list = this.selectedItems;
            for (Object obj : list) {
                ((CallLogItem) obj).setSelected(false);
            }
            CallLogAdapter callLogAdapter = this.adapter;
            if (callLogAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentCallDetailAdapter");
                callLogAdapter = null;
            }
            CallLogAdapter callLogAdapter2 = callLogAdapter;
            callLogAdapter2.items = list;
            callLogAdapter2.notifyDataSetChanged();
            // The flag is reset before the controls are swapped back, so any callback during this
            // step already sees selection mode as off.
            isSelectionMode = false;
            ActivityBinding activityBinding = this.binding;
            ActivityBinding activityBinding2 = activityBinding;
            ((ImageView) activityBinding2.secondaryControl).setVisibility(8);
            ActivityBinding activityBinding3 = this.binding;
            ActivityBinding recentCallDetailActivity = activityBinding3;
            ((ImageView) recentCallDetailActivity.primaryControl).setVisibility(0);
        }
    }

    /**
     * Needs both the call log and the contact permissions. The check runs on every resume, so the
     * history reloads each time the screen comes back with them granted; otherwise the
     * no-permission layout replaces the list.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (CallUtils.hasAllPermissions(this, CallUtils.callLogAndContactPermissions)) {
            loadCallHistory();
            return;
        }
        ActivityBinding activityBinding = this.binding;
        ActivityBinding activityBinding2 = activityBinding;
        ((LinearLayout) activityBinding2.noPermissionLayout).setVisibility(0);
        ActivityBinding activityBinding3 = this.binding;
        ActivityBinding recentCallDetailActivity = activityBinding3;
        ((RecyclerView) recentCallDetailActivity.recyclerView).setVisibility(8);
    }
}
