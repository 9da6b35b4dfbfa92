/*
 * Lets the user pick one contact and hands its number back to the calling screen. onCreate
 * inflates the layout, checks each required child view and throws naming the first one missing,
 * then wires the back and action buttons and attaches a ContactListAdapter to a linear
 * RecyclerView. onResume shows a permission panel instead of the list while any contact permission
 * is missing. Otherwise it calls loadContacts, which launches a ContactLoader coroutine on the IO
 * dispatcher for the account stored in shared preferences. onPause cancels that job through the
 * loadJob field. returnSelectedContact finishes the screen with the chosen number and name as a
 * RESULT_OK intent.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialer.ContactDetailsConsumer;
import app.dialer.FalseProvider;
import app.dialer.LocalizedBaseActivity;
import app.dialer.SpeedContactClickListener;
import app.dialer.SpeedContactLambda;

import app.dialer.adapters.ContactListAdapter;

import app.ads2.SessionService;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.contacts2.CallUtils;
import app.contacts2.ContactLoader;

import results.DateChangeAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedContactSelectionActivity extends LocalizedBaseActivity {
    /** Static field that R8 left as a read in the screen's listeners; it is never changed. */
    public static final int defaultIndex = 0;
    /**
     * Taken from the "from" intent extra in onCreate; null when the caller sent none.
     */
    public String from;
    /**
     * Created in onCreate. Its uninitialized-property error uses the name "contactDataAdapter",
     * not this field's name.
     */
    public ContactListAdapter contactAdapter;
    public SessionService binding;
    /**
     * Job of the latest load started by loadContacts. Only cancelLoad sets it back to null, so it
     * can still hold a job that has finished.
     */
    private Job loadJob;


    /**
     * Asks for several permissions at once and passes the grant result to DateChangeAdapter with
     * code 21. As a field initializer it is registered before onCreate, and androidx requires
     * registration before the activity starts.
     */
    public final ActivityResultLauncher contactPicker = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new DateChangeAdapter(this, 21));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.getLayoutInflater().inflate(2131558445, null, false);
        // missingId moves to each view ID before that view is looked up. When a lookup returns
        // null, the throw at the end reports that exact view's resource name.
        int missingId = 2131362119;
        Group group = (Group) ViewBindings.findChildViewById(rootView, 2131362119);
        if (group != null) {
            missingId = 2131362186;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362186);
            if (backButton != null) {
                missingId = 2131362199;
                // Some views are only checked for presence and not kept, because the binding takes
                // just six views: the root, group, back button, permission layout, list and action
                // text.
                if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362199) != null) {
                    missingId = 2131362257;
                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362257) != null) {
                        missingId = 2131362261;
                        LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362261);
                        if (permissionLayout != null) {
                            // The root view itself is used as the ConstraintLayout, so the cast
                            // fails if the layout's root type changes.
                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            missingId = 2131362459;
                            if ((TextView) ViewBindings.findChildViewById(rootView, 2131362459) != null) {
                                missingId = 2131362460;
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131362460) != null) {
                                    missingId = 2131362571;
                                    RecyclerView contactList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362571);
                                    if (contactList != null) {
                                        missingId = 2131362762;
                                        TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, 2131362762);
                                        if (actionText != null) {
                                                 binding = new SessionService(contentLayout, group, backButton, permissionLayout, contactList, actionText, 20);
                                                setContentView(contentLayout);
                                                this.from = this.getIntent().getStringExtra("from");

                                                SessionService ui = binding;
                                                // These guards throw an
                                                // UninitializedPropertyAccessException naming the
                                                // field if binding is null. After the assignment
                                                // above they do not trigger.
                                                if (ui == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                // The back image gets listener code 0 and the action
                                                // text gets code 1. Both use one listener class and
                                                // differ only by the code.
                                                SpeedContactClickListener backClick = new SpeedContactClickListener(this, 0);
                                                ((ImageView)ui.imageView).setOnClickListener(backClick);

                                                ui = binding;
                                                if (ui == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                SpeedContactClickListener actionClick = new SpeedContactClickListener(this, 1);
                                                ((TextView)ui.textView).setOnClickListener(actionClick);

                                                // The adapter takes SpeedContactLambda with code 1
                                                // plus the shared ContactDetailsConsumer and
                                                // FalseProvider singletons.
                                                this.contactAdapter = new ContactListAdapter(this, new SpeedContactLambda(this, 1), ContactDetailsConsumer.INSTANCE, FalseProvider.INSTANCE);
                                                ui = binding;
                                                if (ui == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                ((RecyclerView)ui.recyclerView).setLayoutManager(layoutManager);

                                                ui = binding;
                                                if (ui == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ContactListAdapter adapter = this.contactAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("contactDataAdapter");
                                                    throw null;
                                                }

                                                ((RecyclerView)ui.recyclerView).setAdapter(adapter);

                                                ui = binding;
                                                if (ui == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((RecyclerView)ui.recyclerView).setItemViewCacheSize(5);
                                                // Returning here skips the throw below, which is
                                                // reached only when a required view lookup failed.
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

        // getResourceName turns the failed ID into its package:type/name form for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Permissions are checked on every resume. If access is granted in system settings and the
        // user comes back, the list loads without restarting the screen.
        if (!CallUtils.hasAllPermissions(this, CallUtils.contactPermissions)) {
            SessionService binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout)binding.linearLayout).setVisibility(0);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView)binding.recyclerView).setVisibility(8);
        } else {
            this.loadContacts();
        }

    }

    @Override
    public void onPause() {
        // Cancelling here stops the background load once the screen leaves the foreground. The
        // next onResume starts a fresh load, so the list is reloaded every time the user returns.
        cancelLoad();
        super.onPause();
    }

    /**
     * Cancelling with a null cause uses the default cancellation exception. Clearing the field
     * afterwards makes a second call do nothing.
     */
    private void cancelLoad() {
        if (loadJob != null) {
            loadJob.cancel((CancellationException) null);
            loadJob = null;
        }
    }

    public final void loadContacts() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((LinearLayout)binding.linearLayout).setVisibility(8);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView)binding.recyclerView).setVisibility(0);
        // CallUtils.preferences must be set before this runs; if it is null, the method throws
        // instead of loading.
        SharedPreferences typePrefs = CallUtils.preferences;
        if (typePrefs != null) {
            // Both account keys fall back to the given default when absent, so the checkNotNull
            // calls cannot fail on a missing key.
            String accountType = typePrefs.getString("account_type", "");
            Intrinsics.checkNotNull(accountType);
            SharedPreferences namePrefs = CallUtils.preferences;
            if (namePrefs != null) {
                String accountName = namePrefs.getString("account_name", "");
                Intrinsics.checkNotNull(accountName);
                // SpeedContactLambda with code 0 is the callback handed to ContactLoader.
                SpeedContactLambda onLoaded = new SpeedContactLambda(this, 0);
                // Cancels any earlier load before loadJob is replaced, so the field always refers
                // to the newest job.
                cancelLoad();
                // The coroutine runs in a new scope on Dispatchers.IO that is not tied to the
                // activity's lifecycle, so loadJob is the only handle that can stop it. The loader
                // gets the account type and name, this activity, the callback and the screen tag.
                loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ContactLoader(accountType, accountName, this, onLoaded, "SpeedContactSelectionActivity").execute(continuation));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    /**
     * Result code -1 is Activity.RESULT_OK. The chosen number goes under "number" and the
     * contact's name under "name", and finish() closes this screen right after.
     */
    public static final void returnSelectedContact(SpeedContactSelectionActivity activity, String phoneNumber, ContactDetails contact) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("number", phoneNumber);
        resultIntent.putExtra("name", contact.getName());
        activity.setResult(-1, resultIntent);
        activity.finish();
    }
}
