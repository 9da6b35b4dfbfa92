/*
 * Lets the user choose contacts to import into the account named by the "accountName" and
 * "accountType" extras. onCreate wires the search field and buttons and gives the extras to
 * ActionClickListener on the action text. It sets up ContactListAdapter3 with a touch listener
 * that shares the AppBridge helper for selection. It then starts the
 * ImportSelectorLifecycleLauncherKt launcher in the lifecycle scope and seeds the
 * ImportContactViewModel with ContactConstants.defaultContacts. focusSearchBar focuses the search
 * field, shows the keyboard and tints the icon, but only while searchFocused is false.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.callbacks.CallbackLambda;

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

import app.dialer.ImportSelectorLifecycleLauncherKt;
import app.dialer.DefaultViewModelFactoryGetter;
import dialer.ViewModelStoreGetter;
import app.dialer.SearchTextWatcher;
import app.dialer.ActionClickListener;
import app.dialer.ImportSelectorComponentActivity;
import dialer.ImportSelectorClickListener;

import app.dialer.adapters.ContactListAdapter3;

import app.bridge2.AppBridge;

import app.dialer.dialogs.ContactDialog;

import app.contacts2.ContactConstants;
import app.contacts2.CallUtils;
import app.contacts2.RecyclerSelectionTouchListener;

import com.zentarel.phonecontacts.call.dialer.viewModel.ImportContactViewModel;

import app.databinding.CallScreenBinding2;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class ImportContactSelectorActivity

        extends ImportSelectorComponentActivity {

    public static final int DEFAULT_INDEX;
    public ContactDialog selectionHelper;
    /**
     * Guards focusSearchBar; nothing in this class sets it back to false.
     */
    public boolean searchFocused;
    /**
     * Built with this activity in the constructor and shared with the selection touch listener in
     * onCreate.
     */
    public final AppBridge accountHelper;
    public ContactListAdapter3 contactAdapter;
    private final ViewModelLazy viewModel;
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 8));

    static {
        DEFAULT_INDEX = 0;
    }

    public ImportContactSelectorActivity() {
        accountHelper  = new AppBridge((Object) this);
        // Resolves ImportContactViewModel from this activity's store on the first getViewModel
        // call.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ImportContactViewModel.class), new ViewModelStoreGetter(this, 6), new DefaultViewModelFactoryGetter(this), new ViewModelStoreGetter(this, 7));
    }

    public final CallScreenBinding2 getBinding() {
        return (CallScreenBinding2)this.binding.getValue();
    }

    public final ImportContactViewModel getViewModel() {
        return (ImportContactViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        String accountName = this.getIntent().getStringExtra("accountName");
        String accountType = this.getIntent().getStringExtra("accountType");

        CallScreenBinding2 binding2 = this.getBinding();
        binding2.searchContainer.setOnClickListener(new ImportSelectorClickListener(this, 0));
        binding2.searchEditText.setOnClickListener(new ImportSelectorClickListener(this, 1));
        binding2.searchEditText.addTextChangedListener(new SearchTextWatcher(this, 2));
        binding2.backButton.setOnClickListener(new ImportSelectorClickListener(this, 2));
        binding2.searchIcon.setOnClickListener(new ImportSelectorClickListener(this, 3));
        binding2.selectButton.setOnClickListener(new ImportSelectorClickListener(this, 4));
        // The action text carries the account extras to ActionClickListener, and either extra may
        // be null.
        binding2.actionText.setOnClickListener(new ActionClickListener(this, accountName, accountType, 1));
        this.contactAdapter = new ContactListAdapter3(this, new CallbackLambda(this, 8), (byte) 0);
        RecyclerView recyclerView = this.getBinding().rvImportContactList;

        // The touch listener needs the RecyclerView, the adapter and accountHelper, so it is built
        // after the adapter exists.
        RecyclerSelectionTouchListener recyclerSelectionTouchListener = new RecyclerSelectionTouchListener(recyclerView, this, this.contactAdapter, this.accountHelper);
        this.getBinding().rvImportContactList.addOnItemTouchListener(recyclerSelectionTouchListener);
        this.getBinding().rvImportContactList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView contactList = this.getBinding().rvImportContactList;
        contactList.setAdapter(this.contactAdapter);
        // Launched in the lifecycle scope, before the view model is seeded below, and cancelled
        // when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ImportSelectorLifecycleLauncherKt.importSelectorLifecycleLauncher(this, continuation));
        List importableContacts = ContactConstants.defaultContacts;
        ImportContactViewModel viewModel = this.getViewModel();
        // Seeds the view model with ContactConstants.defaultContacts on every create, replacing
        // the value it held before.
        viewModel._importableContacts.setValue(importableContacts);
    }

    public final void focusSearchBar() {
        if (!this.searchFocused) {
            this.searchFocused = true;
            EditText searchEditText = this.getBinding().searchEditText;
            // The field must be focusable in touch mode before requestFocus, or the request is
            // refused in touch mode.
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            // Places the cursor after the last character; for example, with "bo" typed the
            // selection index is 2.
            searchEditText.setSelection(searchEditText.getText().length());
            CallUtils.showKeyboard(this, searchEditText);
            // Tints the search icon to mark the bar as active; nothing in this class clears the
            // tint.
            getBinding().searchIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, 2131100572)));
        }

    }
}
