/*
 * Exposes the call log as callLogs, a StateFlow that is recomputed whenever the selected account,
 * the filter or the search text changes. The three MutableStateFlows are combined through
 * CallLogFilterSuspend, which receives this view model. The result is shared eagerly in
 * viewModelScope, starting from UnloadedResult. clearLog empties the CallWorker's cachedValue and
 * cache, then reloads through LoadFilteredCallLogTask on the IO dispatcher.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.databinding.CallWorker;

import calllog.CallLogRepository;

import kotlinx.coroutines.flow.StateFlowKt;

import app.calls.model.CallFilter;

import java.util.LinkedHashMap;

import app.calls.jobs.CallLogFilterSuspend;
import app.calls.jobs.LoadFilteredCallLogTask;
import app.calls.jobs.UnloadedResult;

public final class CallLogViewModel extends ViewModel {
    public final MutableStateFlow filterState;
    public final MutableStateFlow searchText;
    public final MutableStateFlow selectedAccount;
    public final CallWorker repository;
    public final CallLogRepository dataSource;
    public final StateFlow callLogs;

    public CallLogViewModel(CallWorker repository, CallLogRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        // The starting inputs are CallFilter.ALL, an empty search and a null account, so combine
        // emits once at the start with these values.
        this.filterState = StateFlowKt.MutableStateFlow(CallFilter.ALL);
        this.searchText = StateFlowKt.MutableStateFlow("");
        this.selectedAccount = StateFlowKt.MutableStateFlow(null);
        CallLogFilterSuspend filterSuspend = new CallLogFilterSuspend(this, null);
        Flow[] flows = new Flow[]{this.selectedAccount, this.filterState, this.searchText};
        // CallLogFilterSuspend receives the inputs in the order account, filter, search. Eagerly
        // starts collecting at construction and keeps running until viewModelScope is cancelled.
        this.callLogs = FlowKt.stateIn(FlowKt.combine(flows[0], flows[1], flows[2], filterSuspend), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), UnloadedResult.INSTANCE);
    }

    public final void clearLog() {
        CallWorker repository = this.repository;
        // Both the single cached value and the map are cleared before the reload is launched, so
        // the task starts from an empty cache.
        repository.cachedValue = null;
        ((LinkedHashMap) repository.cache).clear();
        // The reload runs on Dispatchers.IO and is cancelled with viewModelScope; clearLog itself
        // returns at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new LoadFilteredCallLogTask(this).invoke(continuation));
    }
}
