/*
 * Shows a contact list that has a selection mode. onCreate builds the binding, creates
 * ContactListAdapter2 over the contacts field, and wires the click and back handlers. onResume
 * either starts loading contacts through showContacts or shows the no-permission layout. invoke is
 * the Function0 hook that matches the select-all checkbox and its label to the static
 * isSelectionMode flag and to each contact's selected state. onPause leaves selection mode and
 * clears every selection. These methods share the binding, the adapter, the contacts list and
 * isSelectionMode, and they read the binding without null checks, so all of them must run after
 * onCreate.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import kotlin.Unit;

import listbinding.ActivityBinding;

import kotlin.jvm.functions.Function0;

import results.DateChangeAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.util.Log;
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

import kotlin.collections.EmptyList;
import app.contacts2.CallUtils;
import app.dialer.LocalizedBaseActivity;
import app.dialer.NoNumberClickListener;
import app.dialer.ContactSaveCoroutine;
import app.dialer.NoNumberListUpdater;
import app.dialer.adapters.ContactListAdapter2;
import app.dialer.adapters.ItemActionListener;

import androidx.activity.OnBackPressedDispatcherKt;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoNumberActivity extends LocalizedBaseActivity implements ItemActionListener, Function0 {
    public ActivityBinding binding;
    public ContactListAdapter2 adapter;
    /**
     * Static, so the flag is shared by every instance of this activity and outlives the instance
     * that set it; onPause resets it to false.
     */
    public static boolean isSelectionMode;
    /**
     * Starts as Kotlin's empty list, so the adapter, invoke and onPause have a list to iterate
     * before any contacts are loaded.
     */
    public List contacts = EmptyList.INSTANCE;

    public final ActivityResultLauncher permissionLauncher;

    /**
     * The launcher is registered during construction because the Activity Result API requires
     * registration before the activity reaches STARTED. Its results go to DateChangeAdapter with
     * selector 20.
     */
    public NoNumberActivity() {
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new DateChangeAdapter(this, 20));
        this.permissionLauncher = launcher;
    }

    /**
     * Refreshes the header controls from the selection state and returns Unit, as Function0
     * requires. In selection mode the checkbox and label are shown (0 is View.VISIBLE); otherwise
     * both are hidden (8 is View.GONE).
     */
    @Override
    public final Object invoke() {
        if (isSelectionMode) {
            ActivityBinding privacyPolicyActivity = this.binding;
            ActivityBinding activityBinding = privacyPolicyActivity;
            ((CheckBox) activityBinding.primaryControl).setVisibility(0);
            ActivityBinding privacyPolicyActivity2 = this.binding;
            ActivityBinding activityBinding2 = privacyPolicyActivity2;
            ((TextView) activityBinding2.labelText).setVisibility(0);
            Iterable contactList = (Iterable) this.contacts;
            // z starts true and becomes false at the first unselected contact, so the checkbox
            // ends up checked only when every contact is selected. With three contacts, two of
            // them selected, the loop stops at the unselected one and the box is unchecked. With
            // an empty list the loop never runs and the box is checked.
            boolean z = true;
            Iterator iterator = contactList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                ContactDetails it = (ContactDetails) next;

                if (!it.isSelected()) {
                    z = false;
                    break;
                }
            }
            ActivityBinding privacyPolicyActivity3 = this.binding;
            ActivityBinding contactListAdapter22 = privacyPolicyActivity3;
            ((CheckBox) contactListAdapter22.primaryControl).setChecked(z);
        } else {
            ActivityBinding privacyPolicyActivity4 = this.binding;
            ActivityBinding activityBinding3 = privacyPolicyActivity4;
            ((CheckBox) activityBinding3.primaryControl).setVisibility(8);
            ActivityBinding privacyPolicyActivity5 = this.binding;
            ActivityBinding activityBinding4 = privacyPolicyActivity5;
            ((TextView) activityBinding4.labelText).setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // i tracks the ID currently being looked up, so the exception at the end names the view
        // that was missing.
        View inflate = getLayoutInflater().inflate(2131558443, null, false);
        int i = 2131361961;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361961);
        if (checkBox != null) {
            i = 2131362119;
            Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362119);
            if (group != null) {
                i = 2131362185;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362185);
                if (imageView != null) {
                    i = 2131362199;
                    // imageView2, linearLayout, textView and textView2 must all be present in the
                    // layout, but none of them is kept in the binding.
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362199);
                    if (imageView2 != null) {
                        i = 2131362257;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362257);
                        if (linearLayout != null) {
                            i = 2131362275;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362275);
                            if (linearLayout2 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                i = 2131362459;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362459);
                                if (textView != null) {
                                    i = 2131362460;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362460);
                                    if (textView2 != null) {
                                        i = 2131362581;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362581);
                                        if (recyclerView != null) {
                                            i = 2131362762;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362762);
                                            if (textView3 != null) {
                                                i = 2131362840;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362840);
                                                if (textView4 != null) {
                                                    // The binding is created only after every lookup
                                                    // succeeded, and the root ConstraintLayout becomes
                                                    // the content view.
                                                    this.binding = new ActivityBinding(constraintLayout, checkBox, group, imageView, linearLayout2, recyclerView, textView3, textView4);
                                                    setContentView(constraintLayout);
                                                    Log.d("NoNumberActivity", "onCreate: ");
                                                    ActivityBinding privacyPolicyActivity3 = this.binding;

                                                    ActivityBinding contactListAdapter22 = privacyPolicyActivity3;
                                                    ((ImageView) contactListAdapter22.iconButton).setOnClickListener(new NoNumberClickListener(this, 0));
                                                    // The adapter wraps the current contacts list, which
                                                    // is still empty here, and receives the activity in
                                                    // three of its four arguments. The activity
                                                    // implements both ItemActionListener and Function0.
                                                    this.adapter = new ContactListAdapter2(this, this.contacts, this, this);
                                                    ActivityBinding callLogsAdapter2 = this.binding;
                                                    ActivityBinding activityBinding = callLogsAdapter2;
                                                    RecyclerView recyclerView2 = (RecyclerView) activityBinding.recyclerView;
                                                    // A 200-pixel bottom padding with clipping turned
                                                    // off lets the last rows scroll up past the bottom
                                                    // edge, drawing into the padding instead of being
                                                    // cut off there.
                                                    recyclerView2.setPadding(0, 0, 0, 200);
                                                    recyclerView2.setClipToPadding(false);
                                                    recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                                                    ContactListAdapter2 contactListAdapter23 = this.adapter;
                                                    // adapter was assigned just above, so this check
                                                    // passes here.
                                                    if (contactListAdapter23 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        contactListAdapter23 = null;
                                                    }
                                                    recyclerView2.setAdapter(contactListAdapter23);
                                                    ActivityBinding callLogsAdapter22 = this.binding;
                                                    ActivityBinding activityBinding2 = callLogsAdapter22;
                                                    ((TextView) activityBinding2.actionText).setOnClickListener(new NoNumberClickListener(this, 1));
                                                    ActivityBinding callLogsAdapter23 = this.binding;
                                                    ActivityBinding activityBinding3 = callLogsAdapter23;
                                                    ((TextView) activityBinding3.labelText).setOnClickListener(new NoNumberClickListener(this, 2));
                                                    ActivityBinding callLogsAdapter24 = this.binding;
                                                    ActivityBinding callLogsAdapter25 = callLogsAdapter24;
                                                    ((CheckBox) callLogsAdapter25.primaryControl).setOnClickListener(new NoNumberClickListener(this, 3));
                                                    // The back callback is enabled and not tied to a
                                                    // lifecycle owner, so back presses go to
                                                    // NoNumberListUpdater with selector 2.
                                                    OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new NoNumberListUpdater(this, 2));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    /**
     * Leaving the screen ends selection mode. Every contact is deselected, the adapter is given
     * the same list and refreshed, and the select-all checkbox is unchecked and hidden along with
     * its label. Outside selection mode nothing changes.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (isSelectionMode) {
            List list = (List) this.contacts;
            for (Object obj : list) {
                ((ContactDetails) obj).setSelected(false);
            }
            ContactListAdapter2 contactListAdapter22 = this.adapter;
            if (contactListAdapter22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                contactListAdapter22 = null;
            }
            ContactListAdapter2 contactListAdapter23 = contactListAdapter22;
            List newList = this.contacts;
            // Throws if contacts were null; the field starts as a non-null empty list.
            Intrinsics.checkNotNullParameter(newList, "newList");
            contactListAdapter23.items = newList;
            contactListAdapter23.refresh();
            ActivityBinding privacyPolicyActivity = this.binding;
            ActivityBinding activityBinding = privacyPolicyActivity;
            ((CheckBox) activityBinding.primaryControl).setChecked(false);
            ActivityBinding privacyPolicyActivity2 = this.binding;
            ActivityBinding activityBinding2 = privacyPolicyActivity2;
            ((CheckBox) activityBinding2.primaryControl).setVisibility(8);
            ActivityBinding privacyPolicyActivity3 = this.binding;
            ActivityBinding privacyPolicyActivity4 = privacyPolicyActivity3;
            ((TextView) privacyPolicyActivity4.labelText).setVisibility(8);
            // The flag is reset last, after the views already show the non-selection state.
            isSelectionMode = false;
        }
    }

    /**
     * Checked on every resume, so if the contact permissions are granted elsewhere and the user
     * returns, the list loads. Without them, the no-permission layout takes the list's place.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (CallUtils.hasAllPermissions(this, CallUtils.contactPermissions)) {
            showContacts();
            return;
        }
        ActivityBinding privacyPolicyActivity = this.binding;
        ActivityBinding privacyPolicyActivity2 = privacyPolicyActivity;
        ((LinearLayout) privacyPolicyActivity2.noPermissionLayout).setVisibility(0);
        ActivityBinding privacyPolicyActivity3 = this.binding;
        ActivityBinding callLogsAdapter2 = privacyPolicyActivity3;
        ((RecyclerView) callLogsAdapter2.recyclerView).setVisibility(8);
    }

    /**
     * Swaps the no-permission layout for the list and starts a coroutine on the IO dispatcher in
     * the activity's lifecycle scope, which is cancelled when the activity is destroyed.
     * ContactSaveCoroutine receives the activity, a new empty ArrayList and a NoNumberListUpdater
     * with selector 0. Each call, which means each resume with permissions, starts another load.
     */
    public final void showContacts() {
        ActivityBinding privacyPolicyActivity = this.binding;
        ActivityBinding privacyPolicyActivity2 = privacyPolicyActivity;
        ((LinearLayout) privacyPolicyActivity2.noPermissionLayout).setVisibility(8);
        ActivityBinding privacyPolicyActivity3 = this.binding;
        ActivityBinding privacyPolicyActivity4 = privacyPolicyActivity3;
        ((RecyclerView) privacyPolicyActivity4.recyclerView).setVisibility(0);
        NoNumberListUpdater kFunction = new NoNumberListUpdater(this, 0);
        ArrayList arrayList = new ArrayList();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ContactSaveCoroutine(this, arrayList, kFunction).run(continuation));
    }
}
