/*
 * Combines favourites, which starts as UiIdle.instance, with a search query through
 * ContactSyncCollector, and shares the result as favouriteList, which starts as ContactsEmpty.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import calllog.CallLogRepository;

import app.contacts2.UiIdle;

import kotlinx.coroutines.flow.FlowKt;

import app.calls.jobs.ContactSyncCollector;
import app.calls.jobs.ContactsEmpty;

public final class FavouriteViewModel extends ViewModel {
    public final CallLogRepository repository;
    public final MutableStateFlow query;
    public final MutableStateFlow favourites;
    public final StateFlow favouriteList;

    public FavouriteViewModel(CallLogRepository repository) {
        this.repository = repository;
        UiIdle state = UiIdle.instance;

        this.favourites = StateFlowKt.MutableStateFlow(state);
        // The query starts empty, so the first combined value is computed from UiIdle and an empty
        // string.
        this.query = StateFlowKt.MutableStateFlow("");
        ContactSyncCollector suspendLambda = new ContactSyncCollector(3, null);
        Flow combine = FlowKt.combine(this.favourites, this.query, suspendLambda);
        // Eagerly starts collecting at construction, so favouriteList follows favourites and query
        // even with no observer, until viewModelScope is cancelled.
        this.favouriteList = FlowKt.stateIn(combine, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), ContactsEmpty.INSTANCE);
    }
}
