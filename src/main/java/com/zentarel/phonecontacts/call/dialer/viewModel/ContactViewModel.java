/*
 * Holds state for contact screens: the ContactRepository, plus LiveData for the contact list, a
 * loading flag and call history. Any Rx Disposable added to resources is disposed in onCleared.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.contacts.ContactRepository;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ContactViewModel extends ViewModel {
    /**
     * This is a plain field, not LiveData, so writing to it notifies no observer.
     */
    public List contactList;
    public final ContactRepository contacts;
    public final MutableLiveData contactsLiveData;
    public final MutableLiveData loadingLiveData;
    public final CompositeDisposable resources;
    /** Call history of one number, loaded by jobs.LoadCallHistoryJob. */
    public final MutableLiveData callHistory = new MutableLiveData<>();

    public ContactViewModel(ContactRepository repository) {
        this.contacts = repository;
        this.contactsLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.resources = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Once disposed, the CompositeDisposable immediately disposes anything added to it
        // afterwards.
        this.resources.dispose();
    }
}
