package com.zentarel.phonecontacts.call.dialer.viewModel;

import X6.I_2;
import X6.z_2;

import app.dialer.collectors.M_2;
import app.dialer.collectors.S_2;
import app.dialer.collectors.V;
import app.dialer.collectors.f0_2;
import app.dialer.collectors.g_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.databinding.CallWorker;

import calllog.CallLogRepository;

import com.google.android.gms.internal.measurement.K1_2;

import filter.CallFilter;

import java.util.LinkedHashMap;

import app.calls.jobs.CallLogFilterSuspend;
import app.calls.jobs.LoadFilteredCallLogTask;
import app.calls.jobs.UnloadedResult;

/**
 * Call logs are built from the selected account, the filter and the search text through
 * CallLogFilterSuspend.
 */
public final class CallLogViewModel extends ViewModel {
    public final f0_2 filterState;
    public final f0_2 searchText;
    public final f0_2 selectedAccount;
    public final CallWorker repository;
    public final CallLogRepository dataSource;
    public final M_2 callLogs;

    public CallLogViewModel(CallWorker repository, CallLogRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        // Starts with the ALL filter, an empty search and no account selected.
        this.filterState = S_2.b(CallFilter.ALL);
        this.searchText = S_2.b("");
        this.selectedAccount = S_2.b(null);
        CallLogFilterSuspend filterSuspend = new CallLogFilterSuspend(this, null);
        g_2[] flows = new g_2[]{this.selectedAccount, this.filterState, this.searchText};
        this.callLogs = S_2.m(new K1_2(7, flows, filterSuspend), ViewModelKt.getViewModelScope(this), V.b, UnloadedResult.INSTANCE);
    }

    /**
     * Both caches are emptied before the reload starts, so the reload cannot be answered from old
     * entries. The cache must be a LinkedHashMap, or the cast throws.
     */
    public final void clearLog() {
        CallWorker repository = this.repository;
        repository.cachedValue = null;
        ((LinkedHashMap) repository.cache).clear();
        // The reload runs in viewModelScope, so it is cancelled when this view model is cleared.
        z_2.q(ViewModelKt.getViewModelScope(this), I_2.b, null, new LoadFilteredCallLogTask(this, null), 2);
    }
}
