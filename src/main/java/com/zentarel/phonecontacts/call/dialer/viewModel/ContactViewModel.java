package com.zentarel.phonecontacts.call.dialer.viewModel;

import androidx.datastore.preferences.protobuf.i_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.contacts.ContactRepository;

import java.util.List;

import l6.a_2;

public final class ContactViewModel extends ViewModel {
    public List contactList;
    public final ContactRepository contacts;
    public final MutableLiveData contactsLiveData;
    public final MutableLiveData loadingLiveData;
    public final a_2 resources;

    public ContactViewModel(ContactRepository repository) {
        this.contacts = repository;
        this.contactsLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.resources = new a_2(0);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        a_2 closeableStore = this.resources;
        // F is checked without the lock on the fast path. It is checked again inside the lock
        // because another thread may have set it in between.
        if (!closeableStore.F) {
            i_2 autoCloseable;
            synchronized (closeableStore) {
                if (closeableStore.F) {
                    return;
                }
                autoCloseable = (i_2) closeableStore.G;
                // G is read and set to null while the lock is held, so two concurrent onCleared
                // calls cannot both take the same object.
                closeableStore.G = null;
            }
            // This runs after the lock is released, so threads waiting on the store are not held
            // up by it.
            a_2.c(autoCloseable);
        }
    }
}
