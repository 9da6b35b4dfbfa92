package com.zentarel.phonecontacts.call.dialer.viewModel;

import B6.t_2;

import E6.d_2;

import X6.I_2;
import X6.z_2;

import app.dialer.collectors.M_2;
import app.dialer.collectors.S_2;
import app.dialer.collectors.f0_2;

import androidx.lifecycle.ViewModel;

import calllog.CallLogRepository;

import app.contacts.ContactRepository;

import history.HistoryLoadSuspend;

public final class HistoryViewModel extends ViewModel {
    public final CallLogRepository callRepository;
    public final ContactRepository repository;
    public final f0_2 deleteState;
    public final f0_2 filter;
    public final f0_2 history;
    public final f0_2 deleteStateFlow;
    public final M_2 filterFlow;
    public final M_2 historyFlow;

    public HistoryViewModel(ContactRepository repository, CallLogRepository callRepository) {
        this.repository = repository;
        this.callRepository = callRepository;
        // filter and deleteState start null, so readers must handle null.
        this.filter = S_2.b(null);
        this.filterFlow = new M_2(this.filter);
        this.history = S_2.b(t_2.E);
        this.historyFlow = new M_2(this.history);
        this.deleteState = S_2.b(null);
        // The same object as deleteState, not a copy.
        this.deleteStateFlow = this.deleteState;
    }

    /**
     * Suspends with the caller's continuation and returns the load result. history is not assigned
     * here.
     */
    public final Object loadHistory(String str, d_2 continuation) {
        CallLogRepository callRepository = this.callRepository;
        // A null repository throws NullPointerException here, before any load starts.
        callRepository.getClass();
        return z_2.x(continuation, I_2.b, new HistoryLoadSuspend(callRepository, null, str));
    }
}
