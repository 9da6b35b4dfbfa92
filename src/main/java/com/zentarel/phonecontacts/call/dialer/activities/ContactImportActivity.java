/*
 * Lists the contact accounts an import can target and starts the import flow from its buttons.
 * onCreate attaches a MixedListAdapter whose account callbacks go through AppBridge and fills it
 * with one entry per device account plus a phone-storage entry. It also wires the back and action
 * buttons to ContactImportClickListener. The result of importLauncher is handled by
 * DateChangeAdapter with index 16.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.BindingFactory;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.ContactImportClickListener;

import app.dialer.adapters.MixedListAdapter;
import app.dialer.adapters.ContactAccountListener;

import app.databinding.ListScreenBinding;

import results.DateChangeAdapter;

import app.bridge2.AppBridge;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount;

public final class ContactImportActivity

        extends AppCompatActivity


{

    public static final int DEFAULT_INDEX;
    public MixedListAdapter accountDisplayAdapter;
    /**
     * Created on the first getValue by BindingFactory with index 5; getBinding casts it to
     * ListScreenBinding.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 5));
    public final ActivityResultLauncher importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DateChangeAdapter(this, 16));
    /** The account chosen in the list (AppBridge.onAccountSelected); the imported contacts go there. */
    public ContactAccount selectedAccount;

    static {
        DEFAULT_INDEX = 0;
    }

    public ContactImportActivity() {
    }

    public final ListScreenBinding getBinding() {
        return (ListScreenBinding)this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        this.accountDisplayAdapter = new MixedListAdapter((Context)this, (ContactAccountListener)(new AppBridge((Object) this)));
        RecyclerView accountList = this.getBinding().accountList;
        accountList.setLayoutManager(new LinearLayoutManager(this));
        accountList.setAdapter(this.accountDisplayAdapter);
        // The device's accounts, then the phone's own storage (no account), as the account dialog lists them.
        java.util.ArrayList<ContactAccount> accounts = new java.util.ArrayList<>();
        for (android.accounts.Account account : android.accounts.AccountManager.get(this).getAccounts()) {
            // The account name fills both the second and third arguments; the phone-storage entry
            // below puts "Phone Storage" in the third.
            accounts.add(new ContactAccount(account.type, account.name, account.name, false));
        }
        // Type and name are null here. With no device accounts, this is the only entry in the
        // list.
        accounts.add(new ContactAccount(null, null, "Phone Storage", false));
        // The list is handed over after the layout manager and adapter are attached, so the
        // entries show at once.
        this.accountDisplayAdapter.setAccounts(accounts);
        this.getBinding().backIcon.setOnClickListener(new ContactImportClickListener(this, 0));
        this.getBinding().actionButton.setOnClickListener(new ContactImportClickListener(this, 1));
    }
}
