/*
 * Turns dialer input into a suggestion list. The typed text in input is passed through
 * distinctUntilChanged and combined with dialerState through z_2. The result is shared as
 * suggestions, which starts as an empty list.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import app.dialer.collectors.z_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.contacts.ContactRepository;

import kotlinx.coroutines.flow.StateFlowKt;
import java.util.List;

public final class DialerViewModel extends ViewModel {
    public final ContactRepository repository;
    public final MutableStateFlow input;
    public final MutableStateFlow inputFlow;
    public final MutableStateFlow dialerState;
    public final StateFlow<List<Object>> suggestions;

    public DialerViewModel(ContactRepository repository) {
        this.repository = repository;
        this.dialerState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.input = StateFlowKt.MutableStateFlow("");
        // inputFlow is the same object as input, so a write through either is seen by both.
        this.inputFlow = this.input;
        Flow distinct = FlowKt.distinctUntilChanged(this.inputFlow);
        z_2 suggestLambda = new z_2(this, null, 3);
        Flow combined = FlowKt.combine(this.dialerState, distinct, suggestLambda);
        // With WhileSubscribed(5000, Long.MAX_VALUE), a collector that returns within 5 s resumes
        // without restarting the upstream. Long.MAX_VALUE means the last list is kept and never
        // reset to the empty initial value.
        this.suggestions = FlowKt.stateIn(combined, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
    }
}
