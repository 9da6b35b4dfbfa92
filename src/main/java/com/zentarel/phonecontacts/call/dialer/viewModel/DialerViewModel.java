package com.zentarel.phonecontacts.call.dialer.viewModel;

import B6.t_2;

import app.dialer.collectors.M_2;
import app.dialer.collectors.S_2;
import app.dialer.collectors.V;
import app.dialer.collectors.f0_2;
import app.dialer.collectors.g_2;
import app.dialer.collectors.z_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.contacts.ContactRepository;

import flows.CombinedFlow;

public final class DialerViewModel extends ViewModel {
    public final ContactRepository repository;
    public final f0_2 input;
    public final f0_2 inputFlow;
    public final f0_2 dialerState;
    public final M_2 suggestions;

    public DialerViewModel(ContactRepository repository) {
        this.repository = repository;
        // dialerState and suggestions both start from the same t_2.E value.
        this.dialerState = S_2.b(t_2.E);
        this.input = S_2.b("");
        // The same object as input, not a copy, so a write through either one is seen through
        // both.
        this.inputFlow = this.input;
        g_2 distinct = S_2.f(this.inputFlow);
        z_2 suggestLambda = new z_2(this, null, 3);
        CombinedFlow combined = new CombinedFlow(this.dialerState, distinct, suggestLambda, 22);
        // Suggestions come from dialerState and input and are bound to viewModelScope, so they
        // stop with this view model.
        this.suggestions = S_2.m(combined, ViewModelKt.getViewModelScope(this), V.a(), t_2.E);
    }
}
