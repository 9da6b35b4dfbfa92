/*
 * Flow collector for HistoryViewModel whose kind picks the target. With 0 it writes each emitted
 * ContactDetails into viewModel.filter; with any other value it writes each emitted List into
 * viewModel.history. emit returns Unit right away and never suspends.
 */
package app.calls.jobs;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class HistoryFlowCollector implements FlowCollector {
    public final int kind;
    public final HistoryViewModel viewModel;

    public HistoryFlowCollector(HistoryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object emit(@org.jetbrains.annotations.Nullable Object value, @org.jetbrains.annotations.NotNull Continuation continuation) {
        // The casts depend on kind matching the flow being collected; a mismatch throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ContactDetails phone = (ContactDetails) value;
                this.viewModel.filter.setValue(phone);
                return Unit.INSTANCE;
            default:
                List list = (List) value;
                this.viewModel.history.setValue(list);
                return Unit.INSTANCE;
        }
    }
}
