package com.zentarel.phonecontacts.call.dialer.viewModel;

import B6.t_2;

import app.dialer.collectors.L_2;
import app.dialer.collectors.M_2;
import app.dialer.collectors.Q_2;
import app.dialer.collectors.S_2;
import app.dialer.collectors.V;
import app.dialer.collectors.f0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.wrapper.w_2;

import flows.CombinedFlow;

import app.data2.AppHelper;

import app.calls.jobs.ContactFilterSuspend;
import jobs.ExportIdle;
import app.calls.jobs.MappingCollector;

public final class ExportContactViewModel extends ViewModel {
    public final AppHelper exporter;
    public final f0_2 contacts;
    public final M_2 exportCount;
    public final Q_2 exportEvents;
    public final L_2 exportFlow;
    public final f0_2 exportName;
    public final f0_2 exportState;
    public final M_2 exportStateFlow;
    public final M_2 isExporting;
    public final M_2 selectedCount;

    public ExportContactViewModel(AppHelper exporter) {
        this.exporter = exporter;
        f0_2 createState = S_2.b(t_2.E);
        // contacts and createState are one object, so every derived value below reads the same
        // contact state.
        this.contacts = createState;
        this.exportName = S_2.b("");
        this.exportState = S_2.b(ExportIdle.INSTANCE);
        this.exportStateFlow = new M_2(this.exportState);
        this.exportEvents = S_2.a();
        this.exportFlow = new L_2(this.exportEvents);
        // exportCount and isExporting are built from contacts alone, and both are bound to
        // viewModelScope.
        MappingCollector combined = new MappingCollector(createState, 1);
        this.exportCount = S_2.m(combined, ViewModelKt.getViewModelScope(this), V.b, 0);
        w_2 combined2 = new w_2(this.contacts, 16);
        this.isExporting = S_2.m(combined2, ViewModelKt.getViewModelScope(this), V.a(), Boolean.FALSE);
        ContactFilterSuspend contactFilter = new ContactFilterSuspend(this, null, 0);
        // selectedCount alone also depends on exportName and goes through ContactFilterSuspend,
        // which receives this view model.
        CombinedFlow combined3 = new CombinedFlow(this.contacts, this.exportName, contactFilter, 22);
        this.selectedCount = S_2.m(combined3, ViewModelKt.getViewModelScope(this), V.a(), t_2.E);
    }
}
