/*
 * Shows one contact's details, selected by the "contactId" intent extra, next to a native ad slot.
 * The view binding and the ContactsViewModel are both created lazily, on the first call to
 * getBinding and getViewModel. onCreate sets up the details list and the buttons and starts a
 * collector in the lifecycle scope. onResume asks the view model to load the contact when contact
 * permissions are held, and otherwise shows a permission stub in place of the list. The activity
 * is on the EventBus between onStart and onStop, and ad events keyed to it decide whether a native
 * ad or a rectangle banner fills the container.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import app.support.MultiTypeHolder;

import app.listeners.AppSettingsClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcherKt;

import app.dialer.ContactDetailsBackHandler;
import app.dialer.ContactDetailsBinder;
import app.dialer.ContactDetailsClickListener;
import app.dialer.ContactDetailsCollector;
import app.dialer.ContactDetailsComponentActivity;
import app.dialer.ContactDetailsResultHandler;
import app.dialer.DefaultFactoryProvider;
import app.dialer.DismissDialogClickListener;
import app.dialer.ViewStubInflateListener;
import dialer.ViewModelStoreGetter;

import app.dialer.adapters.MixedListAdapter;

import databinding.ContactDetailsBinding;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.myAds.NativeAdEvent;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel;
import com.google.android.gms.ads.internal.overlay.StubBinding;

import androidx.appcompat.app.AlertDialog;

import app.contacts2.CallUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.ads3.AdsManager;
import app.ads3.AdSize;

import app.dialer.DispatchHub;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import app.bridge.TypedHolder;

import java.util.concurrent.TimeUnit;

public final class ContactDetailsActivity extends ContactDetailsComponentActivity {

    public static final int DEFAULT_INDEX;
    public MultiTypeHolder permissionHelper;
    /**
     * Its result goes to DispatchHub built with index 1, which is not given this activity.
     */
    public final ActivityResultLauncher permissionLauncher;

    public MixedListAdapter detailsAdapter;
    public StubBinding nativeAd;
    public String contactId;
    public ContactDetails contactDetails;
    public final ActivityResultLauncher settingsLauncher;
    /**
     * Holds the ContactDetailsBinding that ContactDetailsBinder creates on the first getValue;
     * read it through getBinding.
     */
    private final Lazy binding;
    /**
     * Resolves ContactsViewModel from this activity's store with the default factory on first
     * access; read it through getViewModel.
     */
    private final ViewModelLazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public ContactDetailsActivity() {
        ContactDetailsBinder initializer = new ContactDetailsBinder(this, 0);
        binding = LazyKt.lazy(initializer);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ContactsViewModel.class), new ViewModelStoreGetter(this, 0),
                factoryProducer, new ViewModelStoreGetter(this, 1));
        // Both launchers are registered in the constructor, because the Activity Result API
        // requires registration before the activity reaches STARTED.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHub(1));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ContactDetailsResultHandler(this, 1));
    }

    /**
     * Returns true once at least one day has passed since "lastAdShownTime". A missing key reads
     * as 0, which also gives true. For example, 23 hours gives 82,800,000 ms, less than
     * 86,400,000, so the result is false; 25 hours gives true.
     */
    public static boolean isAdDue() {
        SharedPreferences preferences = CallUtils.preferences;
        long lastAdShown = preferences.getLong("lastAdShownTime", 0L);
        return System.currentTimeMillis() - lastAdShown >= TimeUnit.DAYS.toMillis(1L);
    }

    /**
     * Builds and shows a two-button dialog; the positive button goes to AppSettingsClickListener
     * with index 2 and the negative button to DismissDialogClickListener.
     */
    public static final void showPermissionDialog(ContactDetailsActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message = activity.getString(2131886436);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(2131886489), new AppSettingsClickListener(activity, 2));
        builder.setNegativeButton(activity.getString(2131886162), new DismissDialogClickListener(1));
        builder.show();
    }

    public final ContactDetailsBinding getBinding() {
        return (ContactDetailsBinding) binding.getValue();
    }

    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call happens here and creates the binding, so its root is ready to
        // become the content view.
        setContentView(getBinding().root);
        this.permissionHelper = new MultiTypeHolder((ActivityResultCaller) this);
        // String.valueOf turns a missing extra into the text "null" instead of a null reference.
        this.contactId = String.valueOf(this.getIntent().getStringExtra("contactId"));
        this.getBinding().recyclerViewDetailsSection.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = this.getBinding().recyclerViewDetailsSection;
        this.detailsAdapter = new MixedListAdapter(this);
        recyclerView.setAdapter(this.detailsAdapter);
        this.detailsAdapter.listener = new TypedHolder(this, 28);
        // Runs in the lifecycle scope, so the collector is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactDetailsCollector(this));

        this.getBinding().topButton.setOnClickListener(new ContactDetailsClickListener(this, 0));
        this.getBinding().primaryButton.setOnClickListener(new ContactDetailsClickListener(this, 2));
        this.getBinding().secondaryButton.setOnClickListener(new ContactDetailsClickListener(this, 3));
        this.getBinding().tertiaryButton.setOnClickListener(new ContactDetailsClickListener(this, 4));
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new ContactDetailsBackHandler(this, 1));

        FrameLayout nativeContainer = this.getBinding().nativeContainer;
        // This is a first attempt at the native ad; later bus events can replace it with the same
        // ad or a rectangle banner.
        AdsManager.showNativeAd(this, nativeContainer, AdSize.LARGE_NATIVE_BANNER, AdsManager.loadAdsResponse().getNativeContactDetail(),
                "ContactDetailsActivity", null);
    }

    /**
     * With sticky delivery, the last posted NativeAdEvent arrives as soon as onStart registers;
     * MAIN threading lets the handler touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onNativeAdEvent(NativeAdEvent nativeAdEvent) {
        Log.e("ContactDetailsActivity", "onEvent: " + nativeAdEvent);
        // Only events keyed "ContactDetailsActivity" fill the container, and any other key empties
        // it. For example, an event for another screen clears whatever ad was shown here.
        if ("ContactDetailsActivity".equals(nativeAdEvent.getUniqueKey())) {
            if (nativeAdEvent.isLoaded()) {
                FrameLayout nativeContainer = this.getBinding().nativeContainer;
                AdsManager.showNativeAd(this, nativeContainer, AdSize.LARGE_NATIVE_BANNER, AdsManager.loadAdsResponse().getNativeContactDetail(),
                        "ContactDetailsActivity", null);
            } else {
                FrameLayout nativeContainer = this.getBinding().nativeContainer;
                // When the native ad did not load, a rectangle banner under the "ContactDetailMR"
                // key takes its place.
                AdsManager.showRectangleBanner(this, "ContactDetailMR", nativeContainer, AdsManager.loadAdsResponse().getMrBannerContactDetail());
            }
        } else {
            this.getBinding().nativeContainer.removeAllViews();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With contact permissions held, the contact is loaded again on every resume, including a
        // return from another screen.
        if (MultiTypeHolder.hasPermissions(this, CallUtils.contactPermissions)) {
            String contactId = this.contactId;
            if (contactId != null) {
                this.getViewModel().loadContact(contactId);
            }
        } else {
            // A ViewStub can be inflated only once. While nativeAd is null, the stub is inflated
            // with a listener attached; otherwise it is only made visible, since 0 is
            // View.VISIBLE.
            if (this.nativeAd == null) {
                this.getBinding().permissionStub.setOnInflateListener(new ViewStubInflateListener(this, 0));
                this.getBinding().permissionStub.inflate();
            } else {
                this.getBinding().permissionStub.setVisibility(0);
            }
            // 8 is View.GONE, so the list takes no space while permissions are missing.
            this.getBinding().recyclerViewDetailsSection.setVisibility(8);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Pairs with the unregister call in onStop, so ad events arrive only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregisters before super.onStop, the reverse of the order used in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
