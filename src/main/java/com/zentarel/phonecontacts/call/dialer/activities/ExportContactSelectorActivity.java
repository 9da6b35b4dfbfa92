/*
 * Lets the user pick contacts from one account and save them as a vCard file. onCreate reads the
 * "accountName" and "accountType" extras, wires the buttons and the search field, and sets up
 * ContactListAdapter3 on the contact list. It then starts ExportContactSelectorLifecycleCollector
 * with those extras in the lifecycle scope. The ExportContactViewModel is resolved lazily.
 * pickFileLauncher opens a document picker for text/x-vcard, and its result goes to
 * ExportFileSaver.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.BindingFactory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.ViewModelStoreGetter;
import app.dialer.SearchTextWatcher;
import app.dialer.ExportFileSaver;
import app.dialer.ExportContactSelectorClickListener;
import app.dialer.ExportContactSelectorLifecycleCollector;
import app.dialer.DefaultFactoryProvider;
import app.dialer.ExportSelectorComponentActivity;

import app.dialer.adapters.ContactListAdapter3;

import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;

import androidx.activity.result.contract.ActivityResultContracts;

import app.dialer.dialogs.ContactDialog;

import java.io.File;

import app.contacts2.CallUtils;

import app.databinding.CallScreenBinding2;

import app.callbacks.CallbackLambda;

import kotlin.jvm.internal.Reflection;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

public final class ExportContactSelectorActivity extends ExportSelectorComponentActivity {

    public static final int DEFAULT_INDEX;
    public ContactDialog exportHelper;
    public File exportFile;
    /**
     * Guards focusSearchBar; nothing in this class sets it back to false, so the focusing steps
     * run at most once per instance.
     */
    public boolean searchFocused;
    private final Lazy binding = LazyKt.lazy(new BindingFactory(this, 7));
    public ContactListAdapter3 contactAdapter;
    private final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ExportContactViewModel.class), new ViewModelStoreGetter(this, 4), new DefaultFactoryProvider(this), new ViewModelStoreGetter(this, 5));
    /**
     * Registered at construction; the CreateDocument contract asks for a new document of type
     * text/x-vcard, and the chosen Uri, or null on cancel, goes to ExportFileSaver.
     */
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("text/x-vcard"), new ExportFileSaver(this));

    static {
        DEFAULT_INDEX = 0;
    }

    public final CallScreenBinding2 getBinding() {
        return (CallScreenBinding2)this.binding.getValue();
    }

    public final ExportContactViewModel getViewModel() {
        return (ExportContactViewModel)this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        // Either extra may be absent, in which case null is passed on to the collector.
        String accountName = this.getIntent().getStringExtra("accountName");
        String accountType = this.getIntent().getStringExtra("accountType");

        CallScreenBinding2 binding2 = this.getBinding();
        binding2.selectButton.setOnClickListener(new ExportContactSelectorClickListener( this, 0));
        binding2.backButton.setOnClickListener(new ExportContactSelectorClickListener( this, 1));
        binding2.searchIcon.setOnClickListener(new ExportContactSelectorClickListener(  this, 2));
        EditText searchEditText = binding2.searchEditText;
        searchEditText.addTextChangedListener(new SearchTextWatcher( this, 1));
        binding2.searchContainer.setOnClickListener(new ExportContactSelectorClickListener( this, 3));
        searchEditText.setOnClickListener(new ExportContactSelectorClickListener( this, 4));

        // The header and the action label show the same string.
        getBinding().headerText.setText(this.getString(2131886217));
        getBinding().actionText.setText(this.getString(2131886217));
        getBinding().actionText.setOnClickListener(new ExportContactSelectorClickListener(this, 5));

        this.contactAdapter = new ContactListAdapter3(this, new CallbackLambda(this, 7));
        getBinding().rvImportContactList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = getBinding().rvImportContactList;
        recyclerView.setAdapter(this.contactAdapter);
        // The collector receives the account extras and runs in the lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ExportContactSelectorLifecycleCollector(this, accountName, accountType).collect(continuation));
    }

    /**
     * Focuses the search field, opens the keyboard and tints the search icon, but only on the
     * first call while searchFocused is false.
     */
    public final void focusSearchBar() {
        if (!this.searchFocused) {
            this.searchFocused = true;
            EditText searchEditText = this.getBinding().searchEditText;
            // The field must be focusable in touch mode before requestFocus, or the request is
            // refused in touch mode.
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            // Places the cursor after the last character; for example, with "ann" typed the
            // selection index is 3.
            searchEditText.setSelection(searchEditText.getText().length());
            CallUtils.showKeyboard(this, searchEditText);
            // Tints the search icon to mark the bar as active; nothing in this class clears the
            // tint.
            getBinding().searchIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, 2131100572)));
        }

    }
}
