package com.zentarel.phonecontacts.call.dialer.activities;

import lazyinit.LazyHolder;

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

import lambdas.DateChangeAdapter;

import app.bridge2.AppBridge;

import contract.ResultContract;
import result.ResultLauncher;

/**
 * Lists accounts for contact import; clicks and the launcher result are handled by callbacks bound
 * to this activity.
 */
public final class ContactImportActivity

        extends AppCompatActivity


{

    public static final int DEFAULT_INDEX;
    public MixedListAdapter accountDisplayAdapter;
    /**
     * The binding is built on the first getBinding() call, which onCreate makes before
     * setContentView.
     */
    public final LazyHolder binding = new LazyHolder(new BindingFactory(this, 5));
    /**
     * Registered during construction, before the activity starts, as the result API requires.
     */
    public final ResultLauncher importLauncher = (ResultLauncher) registerForActivityResult(new ResultContract(4), new DateChangeAdapter(this, 16));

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
        accountList.setLayoutManager(new LinearLayoutManager(1));
        accountList.setAdapter(this.accountDisplayAdapter);
        this.getBinding().backIcon.setOnClickListener(new ContactImportClickListener(this, 0));
        this.getBinding().actionButton.setOnClickListener(new ContactImportClickListener(this, 1));
    }
}
