/*
 * Shows a contact list screen whose layout is bound by hand and which only loads data when the
 * contact permissions are granted. onCreate binds the views, installs the list adapter and wires
 * four click listeners and a back-press callback. onResume then either calls loadContacts, which
 * swaps the permission panel for the list and starts a background fetch, or shows the permission
 * panel instead. The static selectionMode flag and the contacts list are shared state that onPause
 * uses to drop every selection and hide the select-all checkbox and cancel button when the screen
 * is left.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import androidx.activity.result.ActivityResultLauncher;
import app.dialer.adapters.ContactListAdapter2;
import app.dialer.adapters.ItemActionListener;
import app.binding.BindingFactory;
import kotlin.collections.EmptyList;
import app.contacts2.CallUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import results.DateChangeAdapter;
import app.dialer.LocalizedBaseActivity;
import app.dialer.SelectionClickListener;
import app.dialer.UnnamedContactsCallback;
import app.dialer.UnnamedContactsFetcherKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.ads.init.ActivityMergeContactNumberBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcherKt;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UnnamedContactActivity extends LocalizedBaseActivity implements ItemActionListener {
    /**
     * Static, so one flag is shared by every instance of this activity and outlives any single
     * one; onPause acts only while it is true and resets it to false.
     */
    public static boolean selectionMode;
    public ActivityMergeContactNumberBinding binding;
    public ContactListAdapter2 adapter;
    /**
     * Starts as the shared Kotlin empty list, so onPause can iterate it before any contacts
     * arrive; onPause also hands this same list back to the adapter.
     */
    public List contacts = EmptyList.INSTANCE;
    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; the result is handled by the DateChangeAdapter
     * built with this activity and 23.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new DateChangeAdapter(this, 23));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and without attaching; the root is later cast to
        // ConstraintLayout and passed to setContentView.
        View inflate = getLayoutInflater().inflate(2131558449, null, false);
        // i is set to each view ID just before its lookup, so when a lookup returns null the
        // exception at the end names that view; e.g. if the RecyclerView lookup fails, i still
        // holds the ID set just before it and that resource's name goes into the message.
        int i = 2131362035;
        View childView = ViewBindings.findChildViewById(inflate, 2131362035);
        if (childView != null) {
            i = 2131362119;
            Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362119);
            if (group != null) {
                i = 2131362183;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362183);
                if (imageView != null) {
                    i = 2131362199;
                    // This view is only checked for presence and is not kept in the binding; a
                    // missing one still aborts creation exactly like the stored ones.
                    if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362199) != null) {
                        i = 2131362273;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362273);
                        if (linearLayout != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            i = 2131362459;
                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131362459) != null) {
                                i = 2131362460;
                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131362460) != null) {
                                    i = 2131362465;
                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362465) != null) {
                                        i = 2131362586;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362586);
                                        if (recyclerView != null) {
                                            i = 2131362610;
                                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131362610);
                                            if (checkBox != null) {
                                                i = 2131362762;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362762);
                                                if (textView3 != null) {
                                                    i = 2131362840;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362840);
                                                    if (textView4 != null) {
                                                        // Reached only when every lookup succeeded; the nine
                                                        // views kept here are what all later methods reach
                                                        // through this.binding.
                                                        this.binding = new ActivityMergeContactNumberBinding(constraintLayout, childView, group, imageView, linearLayout, recyclerView, checkBox, textView3, textView4);
                                                        setContentView(constraintLayout);
                                                        ActivityMergeContactNumberBinding activityMergeContactNumberBinding = this.binding;
                                                        // binding is assigned only in onCreate; this check
                                                        // and the identical ones in the other methods throw
                                                        // UninitializedPropertyAccessException if a method
                                                        // runs while it is still null.
                                                        if (activityMergeContactNumberBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Each SelectionClickListener gets this activity and
                                                        // a different index: 0 for the back button, 1 for
                                                        // select-all, 2 for the action button and 3 for
                                                        // cancel.
                                                        SelectionClickListener selectionClickListener = new SelectionClickListener(this, 0);
                                                        ((ImageView) activityMergeContactNumberBinding.backButton).setOnClickListener(selectionClickListener);
                                                        // Created once per activity instance; onPause later
                                                        // reassigns its items and calls refresh on this same
                                                        // adapter.
                                                        this.adapter = new ContactListAdapter2(this, this, new BindingFactory(this, 12));
                                                        ActivityMergeContactNumberBinding activityMergeContactNumberBinding2 = this.binding;
                                                        if (activityMergeContactNumberBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // A default LinearLayoutManager gives a vertical,
                                                        // single-column list.
                                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                                        ((RecyclerView) activityMergeContactNumberBinding2.contactsList).setLayoutManager(linearLayoutManager);
                                                        ActivityMergeContactNumberBinding activityMergeContactNumberBinding3 = this.binding;
                                                        if (activityMergeContactNumberBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ContactListAdapter2 contactListAdapter2 = this.adapter;
                                                        if (contactListAdapter2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
                                                            throw null;
                                                        }
                                                        ((RecyclerView) activityMergeContactNumberBinding3.contactsList).setAdapter(contactListAdapter2);
                                                        ActivityMergeContactNumberBinding activityMergeContactNumberBinding4 = this.binding;
                                                        if (activityMergeContactNumberBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        SelectionClickListener selectionClickListener2 = new SelectionClickListener(this, 1);
                                                        ((CheckBox) activityMergeContactNumberBinding4.selectAllCheckBox).setOnClickListener(selectionClickListener2);
                                                        ActivityMergeContactNumberBinding activityMergeContactNumberBinding5 = this.binding;
                                                        if (activityMergeContactNumberBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        SelectionClickListener selectionClickListener3 = new SelectionClickListener(this, 2);
                                                        ((TextView) activityMergeContactNumberBinding5.actionButton).setOnClickListener(selectionClickListener3);
                                                        ActivityMergeContactNumberBinding activityMergeContactNumberBinding6 = this.binding;
                                                        if (activityMergeContactNumberBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        SelectionClickListener selectionClickListener4 = new SelectionClickListener(this, 3);
                                                        ((TextView) activityMergeContactNumberBinding6.cancelButton).setOnClickListener(selectionClickListener4);
                                                        // With a null lifecycle owner the callback is not
                                                        // tied to this activity's lifecycle and stays
                                                        // registered with the dispatcher; true makes it
                                                        // enabled, so it handles back presses from the
                                                        // start.
                                                        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new UnnamedContactsCallback(this, 2));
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
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the ID
        // held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen ends selection mode and clears every selection
        if (selectionMode) {
            // Clears the selected flag on each contact object in place; the list itself is not
            // replaced.
            Iterator it = this.contacts.iterator();
            while (it.hasNext()) {
                ((ContactDetails) it.next()).setSelected(false);
            }
            ContactListAdapter2 contactListAdapter2 = this.adapter;
            if (contactListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
                throw null;
            }
            List list = this.contacts;
            // Throws if contacts is null; otherwise the adapter's items are set to the same list,
            // now with cleared flags, and refresh is called on it.
            Intrinsics.checkNotNullParameter(list, "newList");
            contactListAdapter2.items = list;
            contactListAdapter2.refresh();
            ActivityMergeContactNumberBinding activityMergeContactNumberBinding = this.binding;
            if (activityMergeContactNumberBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CheckBox) activityMergeContactNumberBinding.selectAllCheckBox).setChecked(false);
            ActivityMergeContactNumberBinding activityMergeContactNumberBinding2 = this.binding;
            if (activityMergeContactNumberBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CheckBox) activityMergeContactNumberBinding2.selectAllCheckBox).setVisibility(8);
            ActivityMergeContactNumberBinding activityMergeContactNumberBinding3 = this.binding;
            if (activityMergeContactNumberBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) activityMergeContactNumberBinding3.cancelButton).setVisibility(8);
            // Reset only after the views are restored; a later onPause with the flag already false
            // skips the whole block.
            selectionMode = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so permissions granted while the screen was paused take effect
        // on return, and each resume with permissions starts a new load.
        if (CallUtils.hasAllPermissions(this, CallUtils.contactPermissions)) {
            loadContacts();
            return;
        }
        ActivityMergeContactNumberBinding activityMergeContactNumberBinding = this.binding;
        if (activityMergeContactNumberBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) activityMergeContactNumberBinding.permissionLayout).setVisibility(0);
        ActivityMergeContactNumberBinding activityMergeContactNumberBinding2 = this.binding;
        if (activityMergeContactNumberBinding2 != null) {
            ((RecyclerView) activityMergeContactNumberBinding2.contactsList).setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Shows the list instead of the permission panel and starts the fetch on the IO dispatcher
     * inside the lifecycle scope, so the fetch is cancelled when the activity is destroyed.
     */
    public final void loadContacts() {
        ActivityMergeContactNumberBinding activityMergeContactNumberBinding = this.binding;
        if (activityMergeContactNumberBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) activityMergeContactNumberBinding.permissionLayout).setVisibility(8);
        ActivityMergeContactNumberBinding activityMergeContactNumberBinding2 = this.binding;
        if (activityMergeContactNumberBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) activityMergeContactNumberBinding2.contactsList).setVisibility(0);
        // Built on the calling thread before the launch and handed to the fetcher along with a
        // fresh empty ArrayList, so repeated loads never share a list.
        UnnamedContactsCallback unnamedContactsCallback = new UnnamedContactsCallback(this, 0);
        // CoroutineStart.DEFAULT schedules the body at once on Dispatchers.IO and nothing here
        // waits for it, so loadContacts returns before any contact has been fetched.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> UnnamedContactsFetcherKt.unnamedContactsFetcher(this, new ArrayList(), unnamedContactsCallback, continuation));
    }
}
