package com.zentarel.phonecontacts.call.dialer.viewModel;

import app.dialer.collectors.M_2;
import app.dialer.collectors.S_2;
import app.dialer.collectors.V;
import app.dialer.collectors.f0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import calllog.CallLogRepository;

import favourites.FavouritesIdle;

import flows.CombinedFlow;

import app.calls.jobs.ContactSyncCollector;
import app.calls.jobs.ContactsEmpty;

public final class FavouriteViewModel extends ViewModel {
    public final CallLogRepository repository;
    public final f0_2 query;
    public final f0_2 favourites;
    public final M_2 favouriteList;

    /**
     * favouriteList combines favourites, which starts as FavouritesIdle, with query, which starts
     * empty.
     */
    public FavouriteViewModel(CallLogRepository repository) {
        this.repository = repository;
        FavouritesIdle state = FavouritesIdle.INSTANCE;

        this.favourites = S_2.b(state);
        this.query = S_2.b("");
        // This collector gets no reference to this view model, unlike the filters in the other
        // view models here.
        ContactSyncCollector suspendLambda = new ContactSyncCollector(3, null);
        CombinedFlow combine = new CombinedFlow(this.favourites, this.query, suspendLambda, 22);
        this.favouriteList = S_2.m(combine, ViewModelKt.getViewModelScope(this), V.b, ContactsEmpty.INSTANCE);
    }
}
