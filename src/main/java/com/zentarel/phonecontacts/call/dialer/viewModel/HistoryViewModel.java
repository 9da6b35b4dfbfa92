/*
 * Holds a contact's call-history state. filter, history and deleteState are mutable flows, and
 * filterFlow and historyFlow are read-only views of the first two. loadHistory runs
 * HistoryLoadSuspend for the given string on the IO dispatcher and returns its Boolean to the
 * suspended caller. spamCheckCall passes a single number to the repository's blockNumbers.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import calllog.CallLogRepository;

import app.contacts.ContactRepository;

import history.HistoryLoadSuspend;

public final class HistoryViewModel extends ViewModel {
    public final CallLogRepository callRepository;
    public final ContactRepository repository;
    public final MutableStateFlow deleteState;
    public final MutableStateFlow filter;
    public final MutableStateFlow history;
    public final MutableStateFlow deleteStateFlow;
    public final StateFlow filterFlow;
    public final StateFlow historyFlow;

    public HistoryViewModel(ContactRepository repository, CallLogRepository callRepository) {
        this.repository = repository;
        this.callRepository = callRepository;
        this.filter = StateFlowKt.MutableStateFlow(null);
        this.filterFlow = FlowKt.asStateFlow(this.filter);
        this.history = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.historyFlow = FlowKt.asStateFlow(this.history);
        this.deleteState = StateFlowKt.MutableStateFlow(null);
        // Unlike the other two, this one is not wrapped in asStateFlow: it is the same mutable
        // object as deleteState.
        this.deleteStateFlow = this.deleteState;
    }

    /**
     * In this Java form, the continuation is the caller's, and the return value may be
     * COROUTINE_SUSPENDED instead of the Boolean.
     */
    public final Object loadHistory(String str, Continuation<? super Boolean> continuation) {
        CallLogRepository callRepository = this.callRepository;
        // Throws NullPointerException here if the repository is null, before the block is built.
        callRepository.getClass();
        return BuildersKt.withContext(Dispatchers.getIO(), new HistoryLoadSuspend(callRepository, null, str), continuation);
    }

    /**
     * Blocks the number reported as spam; true when the provider took it. Runs a provider insert,
     * so call it off the main thread.
     */
    public final boolean spamCheckCall(String number) {
        // The number is wrapped in a one-element list, and the call runs on the caller's thread.
        return this.callRepository.blockNumbers(CollectionsKt.listOf(number));
    }
}
