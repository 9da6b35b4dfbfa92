/*
 * Resumption frame for ContactsViewModel.hasUnblockedNumbers. It keeps the view model, the label
 * and the result. On resumption it records the result, sets the label's high bit and calls
 * hasUnblockedNumbers again with itself, so that method continues from its saved state.
 */
package app.calls.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel;

public final class FetchContactsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ContactsViewModel viewModel;

    public FetchContactsContinuation(ContactsViewModel contactsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = contactsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit flags re-entry after resumption
        this.label |= 0x80000000;
        return this.viewModel.hasUnblockedNumbers(this);
    }
}
