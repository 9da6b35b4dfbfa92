/*
 * Shows the numbers the user has blocked and lets the user toggle a number between blocked and
 * unblocked. onCreate binds the views by hand and throws if any is absent, then wires the adapter,
 * the click listeners and back handling. onResume chooses between the list and an empty state from
 * default-dialer status and contact permissions. Showing the list starts a background load through
 * BlockedNumbersLoader, and addRemoveBlockedNumber flips a number's state through
 * CallLogRepository before loading again. Banner ads are shown on resume and paused on pause, both
 * under the "BlockedNumberActivity" key.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import app.bridge.AppLog;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcherKt;

import app.dialer.BlockedNumberCallbacks;
import app.dialer.BlockedNumberClickListener;
import app.dialer.BlockedNumberPermissionCallback;
import app.dialer.LocalizedBaseActivity;

import app.ads.init.ActivityMergeContactNumberBinding;

import app.dialer.adapters.MultiTypeContactAdapter;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import calllog.CallLogRepository;
import com.zentarel.phonecontacts.call.dialer.modelClass.BlockedNumbers;

import app.contacts2.BlockedNumbersLoader;
import app.contacts2.CallUtils;

import app.ads3.AdManager;
import app.ads3.AdsManager;

public final class BlockedNumberActivity extends LocalizedBaseActivity {

    public static final int DEFAULT_INDEX;
    /**
     * Set in onCreate only once every required view has been found; every other method reads views
     * through it, so they throw NullPointerException if called before onCreate finishes.
     */
    public ActivityMergeContactNumberBinding binding;
    public MultiTypeContactAdapter blockListAdapter;
    /**
     * Uses the StartActivityForResult contract, and its result goes to
     * BlockedNumberPermissionCallback with index 0; nothing in this class launches it.
     */
    public final ActivityResultLauncher requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BlockedNumberPermissionCallback(this, 0));
    /**
     * Uses the RequestMultiplePermissions contract, so its result is the map of requested
     * permissions, handed to BlockedNumberPermissionCallback with index 1.
     */
    public final ActivityResultLauncher startActivityLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new BlockedNumberPermissionCallback(this, 1));

    static {
        DEFAULT_INDEX = 0;
    }

    public BlockedNumberActivity() {
    }

    /**
     * Switches to the list (8 is View.GONE, 0 is View.VISIBLE) and starts a fresh load, so each
     * call queries the blocked numbers again.
     */
    public final void showRecyclerView() {
        ((LinearLayout) binding.emptyState).setVisibility(8);
        ((RecyclerView) binding.rvBlockList).setVisibility(0);
        loadBlockedNumbers();
    }

    /**
     * Loads nothing and clears nothing, so the adapter keeps whatever it last held while it is
     * hidden.
     */
    public final void showEmptyState() {
        ((LinearLayout) binding.emptyState).setVisibility(0);
        ((RecyclerView) binding.rvBlockList).setVisibility(8);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attach set to false, so the returned view is the layout's
        // own root, which later becomes the content view.
        View view = getLayoutInflater().inflate(2131558430, null, false);
        // id of the first view found missing, reported below
        int missingId = 2131361916;
        // Each required child is looked up in turn, and the nesting stops at the first null. One
        // lookup further down is only checked for presence and is not passed to the binding.
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131361916);
        if (bannerContainer != null) {
            missingId = 2131362037;
            View dividerView = ViewBindings.findChildViewById(view, 2131362037);
            if (dividerView != null) {
                missingId = 2131362183;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131362183);
                if (backButton != null) {
                    missingId = 2131362260;
                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362260);
                    if (emptyLayout != null) {
                        missingId = 2131362266;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362266) != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = 2131362568;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362568);
                            if (recyclerView != null) {
                                missingId = 2131362762;
                                TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131362762);
                                if (actionText != null) {
                                    missingId = 2131362797;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362797);
                                    if (titleText != null) {
                                        missingId = 2131362807;
                                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131362807);
                                        if (messageText != null) {
                                            // Reached only when all nine views exist; the binding
                                            // keeps them in this order, and the rest of the class
                                            // reads them from here.
                                            binding = new ActivityMergeContactNumberBinding(root, bannerContainer, dividerView,
                                                    backButton, emptyLayout, recyclerView, actionText, titleText, messageText);
                                            setContentView(root);
                                            // The adapter must exist before it is set on the
                                            // RecyclerView below; it is given
                                            // BlockedNumberCallbacks built with this activity and
                                            // index 1.
                                            this.blockListAdapter = new MultiTypeContactAdapter(this, new BlockedNumberCallbacks(this, 1));
                                            ((ImageView) binding.backButton).setOnClickListener(new BlockedNumberClickListener(this, 0));
                                            ((TextView) binding.actionText).setOnClickListener(new BlockedNumberClickListener(this, 1));
                                            // LinearLayoutManager defaults to vertical
                                            // orientation, so the blocked numbers form a single
                                            // scrolling column.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                            ((RecyclerView) binding.rvBlockList).setLayoutManager(layoutManager);
                                            ((RecyclerView) binding.rvBlockList).setAdapter(blockListAdapter);
                                            // Registered enabled and with no lifecycle owner, so
                                            // the callback stays on the dispatcher until it is
                                            // removed, instead of following this activity's
                                            // lifecycle states.
                                            OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new BlockedNumberCallbacks(this, 2));
                                            // Returning here skips the exception below; reaching
                                            // that exception means some lookup failed.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into a readable resource name for the message; an id
        // unknown to the resources would throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The ad calls are wrapped so that a failure is only logged and the permission checks
            // below still run.
            FrameLayout bannerContainer = (FrameLayout) binding.bannerContainer;
            AdsManager.showBanner(this, "BlockedNumberActivity", bannerContainer);
            AdManager.resumeAdView("BlockedNumberActivity");
        } catch (Exception exception) {
            AppLog.logWithPrefix(exception, new StringBuilder("onResume: "), "BlockedNumberActivity");
        }
        // The list is shown only when this app is the default dialer and every permission in
        // contactPermissions is held; otherwise the empty state explains what is lacking.
        boolean isDefaultDialer = CallUtils.isDefaultDialer(this);
        String[] contactPermissions = CallUtils.contactPermissions;
        if (isDefaultDialer && CallUtils.hasAllPermissions(this, contactPermissions)) {
            showRecyclerView();
        } else {
            showEmptyState();
            int actionTextId;
            // The first message and action pair is used when the app is the default dialer but
            // lacks at least one of callLogAndContactPermissions; every other case gets the second
            // pair. For example, when the app is not the default dialer, the second pair is shown.
            if (!CallUtils.hasAllPermissions(this, CallUtils.callLogAndContactPermissions) && CallUtils.isDefaultDialer(this)) {
                ((TextView) binding.messageText).setText(getString(2131886435));
                actionTextId = 2131886241;
            } else {
                ((TextView) binding.messageText).setText(getString(2131886437));
                actionTextId = 2131886485;
            }
            ((TextView) binding.actionText).setText(getString(actionTextId));
        }
        if (CallUtils.isDefaultDialer(this) && CallUtils.hasAllPermissions(this, contactPermissions)) {
            showRecyclerView();
        } else {
            showEmptyState();
        }
    }

    /**
     * A new list is made for each call, so results from separate loads never share storage. The
     * load runs on the IO dispatcher in this activity's lifecycle scope, so it is cancelled when
     * the activity is destroyed.
     */
    public final void loadBlockedNumbers() {
        // Passed to BlockedNumbersLoader together with the new list; it is built with this
        // activity and index 0.
        BlockedNumberCallbacks onLoaded = new BlockedNumberCallbacks(this, 0);
        ArrayList blockedNumbers = new ArrayList<>();
        // The coroutine body creates the loader and returns the result of its suspending execute,
        // so the coroutine finishes when the load does.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new BlockedNumbersLoader(this, blockedNumbers, onLoaded).execute(continuation));
    }

    /**
     * Unblocks the number when it is in the blocked list, blocks it otherwise; the provider work
     * runs on an IO scope, and the list is loaded again afterwards.
     */
    public final void addRemoveBlockedNumber(BlockedNumbers blockedNumber) {
        // A new repository is made for each call; the coroutine below captures it together with
        // the number.
        CallLogRepository repository = new CallLogRepository(this);
        String number = blockedNumber.getNumber();
        // Wrapped as a one-element list because blockNumbers and unblockNumbers take lists.
        List<String> numbers = CollectionsKt.listOf(number);
        // This scope is created on the spot and tied to no lifecycle, so the work goes on even
        // after the activity is destroyed.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    // A number the repository reports as blocked is unblocked, and any other
                    // number is blocked. For example, tapping an entry whose number is blocked
                    // removes it from the blocked set.
                    if (repository.isNumberBlocked(number)) {
                        repository.unblockNumbers(numbers);
                    } else {
                        repository.blockNumbers(numbers);
                    }
                    // Runs after the provider change, still on this IO coroutine;
                    // loadBlockedNumbers launches its own load in the lifecycle scope.
                    loadBlockedNumbers();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with resumeAdView in onResume, which uses the same key.
        AdManager.pauseAdView("BlockedNumberActivity");
    }

}
