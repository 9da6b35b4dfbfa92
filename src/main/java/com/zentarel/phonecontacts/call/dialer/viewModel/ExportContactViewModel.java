/*
 * Backs the contact export screen. contacts holds the full list with selection flags, searchQuery
 * filters it, and exportState tracks an export run and is exposed read-only as exportStateFlow.
 * exportCount, isExporting and filteredContacts are all derived from contacts. exportEvents is a
 * SharedFlow with no replay or buffer, exposed read-only as exportFlow. exportContact gathers the
 * selected rows that are not headers and runs ExportContactsTask in viewModelScope.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.wrapper.w_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import app.data2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts;
import app.calls.jobs.ExportContactsTask;

import app.calls.jobs.ContactFilterSuspend;
import app.calls.jobs.ExportIdle;
import app.calls.jobs.IdleState;
import app.calls.jobs.MappingCollector;

public final class ExportContactViewModel extends ViewModel {
    public final AppHelper exporter;
    public final MutableStateFlow<List<ExportableContacts>> contacts;
    public final StateFlow exportCount;
    public final MutableSharedFlow exportEvents;
    public final SharedFlow exportFlow;
    public final MutableStateFlow searchQuery;
    public final MutableStateFlow exportState;
    public final StateFlow exportStateFlow;
    public final StateFlow isExporting;
    public final StateFlow filteredContacts;

    public ExportContactViewModel(AppHelper exporter) {
        this.exporter = exporter;
        MutableStateFlow createState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.contacts = createState;
        this.searchQuery = StateFlowKt.MutableStateFlow("");
        this.exportState = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.exportStateFlow = FlowKt.asStateFlow(this.exportState);
        // With replay 0 and buffer 0, an emit suspends until every subscriber has taken the value,
        // and a value emitted with no subscribers is lost.
        this.exportEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.exportFlow = FlowKt.asSharedFlow(this.exportEvents);
        // Built from contacts with selector 1; exportCount starts at 0.
        MappingCollector combined = new MappingCollector(createState, 1);
        // Eagerly keeps exportCount current even when nothing collects it, unlike the two
        // WhileSubscribed flows below.
        this.exportCount = FlowKt.stateIn(combined, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);
        w_2 combined2 = new w_2(this.contacts, 16);
        // isExporting starts as false and, like filteredContacts, stops its upstream 5 s after the
        // last collector leaves.
        this.isExporting = FlowKt.stateIn(combined2, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.FALSE);
        ContactFilterSuspend contactFilter = new ContactFilterSuspend(this, null, 0);
        // filteredContacts alone also depends on searchQuery and goes through ContactFilterSuspend,
        // which receives this view model.
        Flow combined3 = FlowKt.combine(this.contacts, this.searchQuery, contactFilter);
        this.filteredContacts = FlowKt.stateIn(combined3, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
    }

    /**
     * Exports the selected contacts (header rows left out) to the vCard file through
     * ExportContactsTask, in viewModelScope; its progress goes to exportState.
     */
    public final void exportContact() {
        List<ExportableContacts> selected = new ArrayList<>();
        // The selection is read once, at call time, from the list currently held in contacts.
        for (ExportableContacts contact : this.contacts.getValue()) {
            // Rows marked isAlphabeticIndex are skipped even when selected; for example, a
            // selected header A plus two selected contacts gives a list of two.
            if (contact.isSelected() && !contact.isAlphabeticIndex()) {
                selected.add(contact);
            }
        }
        // The task is created and launched even when the selection is empty.
        ExportContactsTask task = new ExportContactsTask(this, selected);
        // EmptyCoroutineContext adds nothing, so the task runs on viewModelScope's
        // Dispatchers.Main.immediate and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> task.invoke(continuation));
    }
}
